/*
 * Binds an input row from a view that already exists; there is no inflate method here. bind
 * requires four ids to resolve under the given root, and a root that is a RelativeLayout. Only the
 * edit field and the two labels are exposed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

public final class InputItemBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvMust;

  /**
   * Callers normally reach this through bind, which has already checked every id.
   */
  public InputItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
      @NonNull RelativeLayout rootView2, @NonNull TextView text, @NonNull TextView tvMust) {
    this.edit = edit;
    this.text = text;
    this.tvMust = tvMust;
  }

  @NonNull
  public static InputItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "edit";
      EditText edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also checks the view it is called on, so a root that itself carries the id
      // rootView satisfies this lookup.
      RelativeLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "tvMust";
      TextView tvMust = rootView.findViewById(R.id.tvMust);
      if (tvMust == null) {
        break missingId;
      }

      // Reached only when all four ids resolved. The root must be a RelativeLayout or this cast
      // throws.
      return new InputItemBinding((RelativeLayout) rootView, edit, rootView2, text, tvMust);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
