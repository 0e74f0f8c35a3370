/*
 * Receives an Info result, records it in the dialog's infos list and then adds a row for it.
 */
package unnamed;

import org.yy.dial.bean.Info;

/**
 * Adds the Info written in InfoEditDialog to the customer being edited and shows its row.
 */
public class AddInfoCallback implements ItemCallback<Info> {
    public final CustomEditDialog dialog;

    public AddInfoCallback(CustomEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Info info) {
        dialog.infos.add(info);
        dialog.addInfoItem(info);
    }
}
