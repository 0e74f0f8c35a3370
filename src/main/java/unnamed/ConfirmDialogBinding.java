/*
 * Binds the two buttons of a layout whose root is a LinearLayout. Only bind is offered, so the
 * caller must inflate or find the root first. bind checks five child IDs in a fixed order and
 * throws a NullPointerException that names the first one it cannot find.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

public final class ConfirmDialogBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  public ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull FrameLayout container, @NonNull LinearLayout rootLayout,
      @NonNull TextView title) {
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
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

      missingId = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also matches the view it is called on. If the passed root itself carries the
      // rootView ID, this lookup returns the root.
      LinearLayout rootLayout = rootView.findViewById(R.id.rootView);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // lookups succeeded.
      return new ConfirmDialogBinding((LinearLayout) rootView, btnCancel, btnOk, container,
          rootLayout, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
