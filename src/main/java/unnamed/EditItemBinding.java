/*
 * Binds the views of an editable item row by id and keeps the label and edit text views for
 * callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * View binding for an editable item row with a label text and an arrow.
 */
public final class EditItemBinding {
  public final TextView edit;

  public final TextView text;

  /**
   * Only edit and text are kept; the root, the arrow image and the inner rootView are accepted but
   * not stored.
   */
  public EditItemBinding(RelativeLayout rootView, TextView edit,
      ImageView ivArrow, RelativeLayout rootView2, TextView text) {
    this.edit = edit;
    this.text = text;
  }

  /**
   * Looks up the four ids in turn, and the first one not found ends the labelled block so that the
   * later ids are not checked. findViewById also matches rootView itself, so the rootView id may
   * sit on the root. The root is cast to RelativeLayout only after every lookup succeeds.
   */
  public static EditItemBinding bind(View rootView) {
    String missingId;
    missingId: {
      TextView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        missingId = "edit";
        break missingId;
      }
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        missingId = "ivArrow";
        break missingId;
      }
      RelativeLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        missingId = "rootView";
        break missingId;
      }
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        missingId = "text";
        break missingId;
      }
      return new EditItemBinding((RelativeLayout) rootView, edit, ivArrow, rootView2, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
