package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Result dialog views. There is no inflate or getRoot, and neither root argument is stored, so
 * callers keep the root themselves.
 */
public final class ResultDialogBinding {
  public final ImageView closeButton;

  public final ImageView imageView;

  public final RecyclerView resultList;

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
      ImageView closeButton = rootView.findViewById(2131165294);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "imageview";
      ImageView imageView = rootView.findViewById(2131165476);
      if (imageView == null) {
        break missingId;
      }

      missingId = "rootView";
      // View.findViewById also matches the view it is called on, so this may return rootView
      // itself.
      LinearLayout rootView1 = rootView.findViewById(2131165655);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "rvResult";
      RecyclerView resultList = rootView.findViewById(2131165661);
      if (resultList == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or the cast throws.
      return new ResultDialogBinding((LinearLayout) rootView, closeButton, imageView, rootView1,
          resultList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
