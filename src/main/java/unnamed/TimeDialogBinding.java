/*
 * Binds the four views of time_dialog from a root that is already inflated; there is no inflate
 * method here, so the caller supplies the view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.yy.dial.R;
import org.yy.dial.view.ChooseItem;

/**
 * Binding for time_dialog: a reminder's text and time.
 */
public final class TimeDialogBinding {
    public final EditText etTitle;
    public final ChooseItem itemTime;
    public final Button btnCancel;
    public final Button btnOk;

    public TimeDialogBinding(EditText etTitle, ChooseItem itemTime, Button btnCancel, Button btnOk) {
        this.etTitle = etTitle;
        this.itemTime = itemTime;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    /**
     * Checks the ids in the order etTitle, itemTime, btnCancel, btnOk, each nested inside the
     * previous success, so the exception names the first one missing.
     */
    public static TimeDialogBinding bind(View rootView) {
        String missingId;
        // A view with this id but of another class throws ClassCastException at the assignment
        // instead of reaching the null check.
        EditText etTitle = rootView.findViewById(R.id.etTitle);
        if (etTitle != null) {
            ChooseItem itemTime = rootView.findViewById(R.id.itemTime);
            if (itemTime != null) {
                Button btnCancel = rootView.findViewById(R.id.btnCancel);
                if (btnCancel != null) {
                    Button btnOk = rootView.findViewById(R.id.btnOk);
                    if (btnOk != null) {
                        // Returned only when all four views were found.
                        return new TimeDialogBinding(etTitle, itemTime, btnCancel, btnOk);
                    }
                    missingId = "btnOk";
                } else {
                    missingId = "btnCancel";
                }
            } else {
                missingId = "itemTime";
            }
        } else {
            missingId = "etTitle";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
