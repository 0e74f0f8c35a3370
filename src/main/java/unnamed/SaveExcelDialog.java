/*
 * Asks for a required task name and offers the spreadsheet's file name, without its extension, as
 * the starting text. The name is passed to a DeleteCallback, and the window's gravity can be
 * changed after construction.
 */
package unnamed;

import android.content.Context;

/**
 * Asks the name of the task that the parsed file's numbers are saved in; the file's name without
 * its ending is offered.
 */
public class SaveExcelDialog extends InputDialog {

    public SaveExcelDialog(Context context, int title, final DeleteCallback<String> listener, String fileName) {
        // The regex removes only the last extension: "list.xlsx" becomes "list", "a.b.xls" becomes
        // "a.b", a name with no dot stays as it is, and ".xls" alone becomes empty.
        super(context, title, new ItemCallback<String>() {
            @Override
            public void onResult(String name) {
                listener.onCallback(name);
            }
        }, fileName.replaceFirst("\\.[^.]*$", ""));
        setAllowEmpty(false);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }
}
