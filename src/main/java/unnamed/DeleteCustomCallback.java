/*
 * Runs when the delete is confirmed. The item passed in is ignored, and the list captured at
 * construction goes to the fragment's presenter, which deletes it on a worker.
 */
package unnamed;

import org.yy.dial.bean.Custom;
import org.yy.dial.custom.CustomFragment;

import java.util.List;

/**
 * The confirmed delete of the customers picked in CustomFragment.
 */
public class DeleteCustomCallback implements ItemCallback<Object> {
    public final CustomFragment fragment;
    public final List<Custom> customs;

    public DeleteCustomCallback(CustomFragment fragment, List<Custom> customs) {
        this.fragment = fragment;
        this.customs = customs;
    }

    @Override
    public void onResult(Object item) {
        fragment.presenter.delete(customs);
    }
}
