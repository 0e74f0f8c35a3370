/*
 * Gives LoadSir the layout id it inflates for the empty state.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;

import org.yy.dial.R;

/**
 * Empty page for LoadSir, shown when a list has nothing to show.
 */
public class EmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.callback_empty;
    }
}
