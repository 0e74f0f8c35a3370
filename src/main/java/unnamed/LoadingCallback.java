package unnamed;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Loading page for LoadSir. onAttach adds nothing beyond the superclass.
 */
public class LoadingCallback extends Callback {

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public int onCreateView() {
        return 2131361959;
    }
}
