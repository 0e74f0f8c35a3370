/*
 * Supplies a LoadSir loading state whose logo image shows an animated LoadingDrawable that runs
 * only while the state is attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kingja.loadsir.callback.Callback;

import org.yy.dial.R;

public class LoadingCallback2 extends Callback {

    /**
     * Created in onViewCreate. onAttach and onDetach dereference it, so they depend on
     * onViewCreate having run first.
     */
    public LoadingDrawable loader;

    @Override
    public int onCreateView() {
        return R.layout.loading_callback2;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        loader.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loader.stop();
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        loader = new LoadingDrawable(context, ivLogo);
        // A single colour, resolved from the loading_indicator resource with the given context.
        loader.setColors(new int[]{ToastUtils.getColor(context, R.color.loading_indicator)});
        loader.setSize(0);
        loader.setAlpha(255);
        loader.setStartEndTrim(0, 0.8f);
        ivLogo.setImageDrawable(loader);
    }
}
