/*
 * Checks that the result dialog's close button, image, inner rootView and result list exist, and
 * keeps three of them for callers. Only bind is offered; the caller must inflate the layout itself
 * and pass its root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

public final class ResultDialogBinding {
  public final ImageView closeButton;

  public final ImageView imageView;

  public final RecyclerView resultList;

  /**
   * The two LinearLayout parameters are the view handed to bind and the child found by the
   * rootView id; only closeButton, imageView and resultList are kept.
   */
  public ResultDialogBinding(LinearLayout rootView, ImageView closeButton,
      ImageView imageView, LinearLayout rootView1,
      RecyclerView resultList) {
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.resultList = resultList;
  }

  public static ResultDialogBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "btnClose";
      ImageView closeButton = rootView.findViewById(R.id.btnClose);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "imageview";
      ImageView imageView = rootView.findViewById(R.id.imageview);
      if (imageView == null) {
        break missingId;
      }

      missingId = "rootView";
      // View.findViewById also matches the view it is called on. If the root itself carries the id
      // rootView, this lookup returns the root rather than a child.
      LinearLayout rootView1 = rootView.findViewById(R.id.rootView);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "rvResult";
      RecyclerView resultList = rootView.findViewById(R.id.rvResult);
      if (resultList == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ResultDialogBinding((LinearLayout) rootView, closeButton, imageView, rootView1,
          resultList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
