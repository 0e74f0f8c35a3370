/*
 * Dismiss hook held with the UnknownFragment it was built with; that fragment's binding must still
 * exist when the popup closes.
 */
package unnamed;

import android.content.DialogInterface;

import org.yy.dial.dial.auto.unknown.UnknownFragment;

/**
 * Closes the markFilter header of UnknownFragment when its popup goes.
 */
public class TypeDismissListener implements DialogInterface.OnDismissListener {
    public UnknownFragment fragment;

    public TypeDismissListener(UnknownFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fires on any dismissal, however the dialog was closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.binding.markFilter.setFiltering(false);
    }
}
