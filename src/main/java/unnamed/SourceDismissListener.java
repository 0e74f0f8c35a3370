/*
 * Dismiss hook tied to the UnknownFragment it was built with; that fragment's binding must still
 * exist when the popup closes.
 */
package unnamed;

import android.content.DialogInterface;

import org.yy.dial.dial.auto.unknown.UnknownFragment;

/**
 * Closes the callStateFilter header of UnknownFragment when its popup goes.
 */
public class SourceDismissListener implements DialogInterface.OnDismissListener {
    public UnknownFragment fragment;

    public SourceDismissListener(UnknownFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fires on any dismissal, whichever way the dialog was closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.binding.callStateFilter.setFiltering(false);
    }
}
