/*
 * Finds the four views of the message edit form and holds typed references to them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.yy.dial.R;

public final class MessageEditBinding {
    public final LinearLayout rootView;

    public final Button cancelButton;

    public final Button saveButton;

    public final EditText titleEdit;

    public final EditText contentEdit;

    public MessageEditBinding(LinearLayout rootView, Button cancelButton, Button saveButton, EditText titleEdit, EditText contentEdit) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
    }

    /**
     * Looks up the views in a fixed order. The labeled block records the ID of each lookup before
     * it runs, so the first null breaks out and the exception names that ID. For example, a layout
     * without editTitle fails with "Missing required view with ID: editTitle", and editContent is
     * never looked up.
     */
    public static MessageEditBinding bind(View rootView) {
        String missingId;
        missingId: {
            missingId = "btnCancel";
            Button cancelButton = rootView.findViewById(R.id.btnCancel);
            if (cancelButton == null) {
                break missingId;
            }

            missingId = "btnSave";
            Button saveButton = rootView.findViewById(R.id.btnSave);
            if (saveButton == null) {
                break missingId;
            }

            missingId = "editTitle";
            EditText titleEdit = rootView.findViewById(R.id.editTitle);
            if (titleEdit == null) {
                break missingId;
            }

            missingId = "editContent";
            EditText contentEdit = rootView.findViewById(R.id.editContent);
            if (contentEdit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child view was found.
            return new MessageEditBinding((LinearLayout) rootView, cancelButton, saveButton, titleEdit, contentEdit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
