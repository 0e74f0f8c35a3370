/*
 * Binds a website dialog's content from an existing view; there is no inflate method. bind
 * requires four ids under the root, and a root that is a LinearLayout. Only the OK button, the
 * website layout and its text view are exposed.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

public final class WebsiteDialogBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout layoutWebsite;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Callers normally reach this through bind, which has already checked every id.
   */
  public WebsiteDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout layoutWebsite, @NonNull LinearLayout rootView2,
      @NonNull TextView tvWebsite) {
    this.btnOk = btnOk;
    this.layoutWebsite = layoutWebsite;
    this.tvWebsite = tvWebsite;
  }

  @NonNull
  public static WebsiteDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "layoutWebsite";
      LinearLayout layoutWebsite = rootView.findViewById(R.id.layoutWebsite);
      if (layoutWebsite == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also checks the view it is called on, so the root itself carrying the id
      // rootView satisfies this lookup.
      LinearLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "tvWebsite";
      TextView tvWebsite = rootView.findViewById(R.id.tvWebsite);
      if (tvWebsite == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must also be a LinearLayout or this
      // cast throws.
      return new WebsiteDialogBinding((LinearLayout) rootView, btnOk, layoutWebsite, rootView2,
          tvWebsite);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
