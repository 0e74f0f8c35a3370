/*
 * Joins the chosen numbers with ";" and stores them on the dialog's customer, so ["138", "139"]
 * becomes "138;139".
 */
package unnamed;

import java.util.List;

/**
 * Stores the numbers edited in StringListDialog as the customer's ";"-joined extra numbers.
 */
public class OthersCallback implements StringListDialog.ItemSelectListener {
    public final CustomEditDialog dialog;

    public OthersCallback(CustomEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void select(List<String> items) {
        dialog.custom.setOthers(String.join(";", items));
    }
}
