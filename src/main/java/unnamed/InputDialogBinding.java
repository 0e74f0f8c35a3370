/*
 * Holds the title, the content field and the cancel and ok buttons of an input dialog, all found
 * by bind inside a LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * Views of the input dialog. There is no inflate, so callers pass an already inflated root.
 */
public final class InputDialogBinding {
  public final Button btnCancel;

  public final Button btnOk;

  public final EditText etContent;

  public final TextView tvTitle;

  public InputDialogBinding(LinearLayout rootView, Button btnCancel, Button btnOk,
      EditText etContent, TextView tvTitle) {
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Lookups run btnCancel, btnOk, etContent, tvTitle, with each id stored before its search, so
   * the exception names the first one absent. Only when all four exist is the root cast to
   * LinearLayout, which throws for any other type.
   */
  public static InputDialogBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "etContent";
      EditText etContent = rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new InputDialogBinding((LinearLayout) rootView, btnCancel, btnOk, etContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
