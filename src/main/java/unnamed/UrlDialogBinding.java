/*
 * Checks that the URL dialog's cancel and ok buttons, delay and URL inputs and the rootView id
 * exist, then keeps the buttons and inputs for callers. Only bind is offered, so the caller
 * inflates the layout and passes its root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.yy.dial.R;

public final class UrlDialogBinding {
  public final Button cancelButton;

  public final Button okButton;

  /**
   * delayEdit is a plain EditText; any parsing or range check of the delay it holds happens in the
   * caller.
   */
  public final EditText delayEdit;

  public final EditText urlEdit;

  public UrlDialogBinding(LinearLayout rootView, Button cancelButton,
      Button okButton, EditText delayEdit, EditText urlEdit,
      LinearLayout rootView1) {
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.delayEdit = delayEdit;
    this.urlEdit = urlEdit;
  }

  /**
   * Lookups run in a fixed order and stop at the first null. The thrown message names that id, for
   * example "btnOk" when the cancel button exists but the ok button does not.
   */
  public static UrlDialogBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button cancelButton = rootView.findViewById(R.id.btnCancel);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button okButton = rootView.findViewById(R.id.btnOk);
      if (okButton == null) {
        break missingId;
      }

      missingId = "editDelay";
      EditText delayEdit = rootView.findViewById(R.id.editDelay);
      if (delayEdit == null) {
        break missingId;
      }

      missingId = "editUrl";
      EditText urlEdit = rootView.findViewById(R.id.editUrl);
      if (urlEdit == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also matches the view it is called on, so this lookup succeeds when the root
      // itself carries the rootView id.
      LinearLayout rootView1 = rootView.findViewById(R.id.rootView);
      if (rootView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new UrlDialogBinding((LinearLayout) rootView, cancelButton, okButton, delayEdit,
          urlEdit, rootView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
