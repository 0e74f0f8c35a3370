package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback2 extends Callback {

    /**
     * Created in onViewCreate; onAttach and onDetach rely on that having run first, or loader is
     * null.
     */
    public LoadingDrawable loader;

    @Override
    public int onCreateView() {
        return 2131361969;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the reload event, so tapping the loading page does not reload.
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
        ImageView ivLogo = view.findViewById(2131165540);
        loader = new LoadingDrawable(context, ivLogo);
        loader.setColors(new int[]{ToastUtils.getColorAttr(context, 2130968618)});
        loader.setSize(0);
        loader.setAlpha(255);
        loader.setStartEndTrim(0, 0.8f);
        ivLogo.setImageDrawable(loader);
    }
}
