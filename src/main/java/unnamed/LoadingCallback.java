/*
 * Supplies the loading_callback layout as a LoadSir loading page. onAttach adds nothing beyond the
 * library's default behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import org.yy.dial.R;

public class LoadingCallback extends Callback {

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public int onCreateView() {
        return R.layout.loading_callback;
    }
}
