/*
 * Binds the views of a result dialog layout by id, keeping the two buttons, the image and the
 * result list for callers.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

/**
 * View binding for a result dialog with a list and OK/cancel buttons.
 */
public final class ResultDialogBinding2 {
  public final Button btnCancel;

  public final Button btnOk;

  public final ImageView imageView;

  public final RecyclerView rvResult;

  /**
   * The root and the inner rootView are accepted but not stored.
   */
  public ResultDialogBinding2(LinearLayout rootView, Button btnCancel,
      Button btnOk, ImageView imageView, LinearLayout rootView2,
      RecyclerView rvResult) {
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imageView = imageView;
    this.rvResult = rvResult;
  }

  /**
   * Checks each of the five ids in order and stops at the first absent one, throwing a
   * NullPointerException with its name. The root is cast to LinearLayout only after every lookup
   * succeeds.
   */
  public static ResultDialogBinding2 bind(View rootView) {
    String missingId;
    missingId: {
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        missingId = "btnCancel";
        break missingId;
      }
      Button btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        missingId = "btnOk";
        break missingId;
      }
      // The layout id is imageview in lower case, and that spelling is what a failure reports,
      // while the field is named imageView.
      ImageView imageView = rootView.findViewById(R.id.imageview);
      if (imageView == null) {
        missingId = "imageview";
        break missingId;
      }
      LinearLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        missingId = "rootView";
        break missingId;
      }
      RecyclerView rvResult = rootView.findViewById(R.id.rvResult);
      if (rvResult == null) {
        missingId = "rvResult";
        break missingId;
      }
      return new ResultDialogBinding2((LinearLayout) rootView, btnCancel, btnOk, imageView,
          rootView2, rvResult);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
