/*
 * Wraps an already inflated info_edit root, finding its title label, its two edit fields and its
 * two buttons. bind checks them one at a time, so a built binding holds no null view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * Binding for info_edit, the dialog that writes one Info.
 */
public final class InfoEditBinding {
    public final TextView titleText;
    public final EditText titleEdit;
    public final EditText valueEdit;
    public final Button cancelButton;
    public final Button okButton;

    public InfoEditBinding(TextView titleText, EditText titleEdit, EditText valueEdit, Button cancelButton, Button okButton) {
        this.titleText = titleText;
        this.titleEdit = titleEdit;
        this.valueEdit = valueEdit;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    /**
     * The exception names the layout id, not the field: a missing titleText reports title,
     * titleEdit reports editTitle and valueEdit reports editValue. Lookups run in field order. The
     * root is never cast, so a root of any View type works.
     */
    public static InfoEditBinding bind(View rootView) {
        String missingId;
        TextView titleText = rootView.findViewById(R.id.title);
        if (titleText != null) {
            EditText titleEdit = rootView.findViewById(R.id.editTitle);
            if (titleEdit != null) {
                EditText valueEdit = rootView.findViewById(R.id.editValue);
                if (valueEdit != null) {
                    Button cancelButton = rootView.findViewById(R.id.btnCancel);
                    if (cancelButton != null) {
                        Button okButton = rootView.findViewById(R.id.btnOk);
                        if (okButton != null) {
                            return new InfoEditBinding(titleText, titleEdit, valueEdit, cancelButton, okButton);
                        }
                        missingId = "btnOk";
                    } else {
                        missingId = "btnCancel";
                    }
                } else {
                    missingId = "editValue";
                }
            } else {
                missingId = "editTitle";
            }
        } else {
            missingId = "title";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
