/*
 * Dismiss listener kept with one UnknownFragment; it only touches that fragment's binding, which
 * must be in place when the popup goes away.
 */
package unnamed;

import android.content.DialogInterface;

import org.yy.dial.dial.auto.unknown.UnknownFragment;

/**
 * Closes the wechatFilter header of UnknownFragment when its popup goes.
 */
public class StatusDismissListener implements DialogInterface.OnDismissListener {
    public UnknownFragment fragment;

    public StatusDismissListener(UnknownFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called for every dismissal, whether by a choice, the back key or a touch outside.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.binding.wechatFilter.setFiltering(false);
    }
}
