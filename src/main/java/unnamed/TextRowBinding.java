/*
 * Binds the views of a text row layout by id, keeping its title, text and tvMust views for
 * callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * View binding for a row layout with a title, a text and a marker view.
 */
public final class TextRowBinding {
  public final TextView text;

  public final TextView title;

  public final TextView tvMust;

  /**
   * The two layouts and the row image are accepted but not stored.
   */
  public TextRowBinding(RelativeLayout rootView, RelativeLayout rootView2, ImageView row,
      TextView text, TextView title, TextView tvMust) {
    this.text = text;
    this.title = title;
    this.tvMust = tvMust;
  }

  public static TextRowBinding bind(View rootView) {
    String missingId;
    missingId: {
      // Checked first. findViewById also returns rootView itself when the root carries this id, so
      // the id may sit on the root.
      RelativeLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        missingId = "rootView";
        break missingId;
      }
      ImageView row = rootView.findViewById(R.id.row);
      if (row == null) {
        missingId = "row";
        break missingId;
      }
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        missingId = "text";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      TextView tvMust = rootView.findViewById(R.id.tvMust);
      if (tvMust == null) {
        missingId = "tvMust";
        break missingId;
      }
      // The root is cast to RelativeLayout only after all five lookups succeed. A missing id
      // instead ends in the NullPointerException below, which names it.
      return new TextRowBinding((RelativeLayout) rootView, rootView2, row, text, title, tvMust);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
