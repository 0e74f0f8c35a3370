/*
 * Appends the accepted number to the dialog's items and redraws the whole list; duplicates and
 * empty strings are added as given.
 */
package unnamed;

/**
 * Adds the number typed in InputDialog to StringListDialog's list.
 */
public class ConfirmListener implements ItemCallback<String> {
    public final StringListDialog dialog;

    public ConfirmListener(StringListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(String number) {
        dialog.items.add(number);
        dialog.adapter.notifyDataSetChanged();
    }
}
