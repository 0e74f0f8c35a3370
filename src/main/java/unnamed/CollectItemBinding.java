/*
 * Binds one collect_item row and exposes each of its views. Only the three-argument inflate
 * exists, so callers always state a parent (possibly null) and whether to attach. bind resolves
 * nine ids under the row's root in a fixed order. A missing id aborts with an exception naming it,
 * and wrong view types fail with ClassCastException. Every looked-up view is kept as a field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.R;

public final class CollectItemBinding {
  /**
   * Root of one row, returned by getRoot and used as the view placed into a list or container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectIV;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final TextView otherTV;

  /**
   * Must be a RatingBar in the layout, so callers can set a rating value directly on it.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView statusTV;

  /**
   * tvExtral is bound from the id of the same spelling; renaming one side without the other makes
   * bind throw.
   */
  @NonNull
  public final TextView tvExtral;

  @NonNull
  public final TextView tvInfo;

  /**
   * Unlike most bindings here, every constructor argument is stored, so all nine looked-up views
   * are reachable from a binding.
   */
  public CollectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collectIV,
      @NonNull ImageView ivChoose, @NonNull TextView nameTV, @NonNull TextView numberTV,
      @NonNull TextView otherTV, @NonNull RatingBar ratingBar, @NonNull TextView statusTV,
      @NonNull TextView tvExtral, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.collectIV = collectIV;
    this.ivChoose = ivChoose;
    this.nameTV = nameTV;
    this.numberTV = numberTV;
    this.otherTV = otherTV;
    this.ratingBar = ratingBar;
    this.statusTV = statusTV;
    this.tvExtral = tvExtral;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the row root. Attaching happens below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its id name, and a null result breaks out with that name, so the
    // exception reports the first missing id in this order.
    missingId: {
      missingId = "collectIV";
      ImageView collectIV = rootView.findViewById(R.id.collectIV);
      if (collectIV == null) {
        break missingId;
      }

      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(R.id.ivChoose);
      if (ivChoose == null) {
        break missingId;
      }

      missingId = "nameTV";
      TextView nameTV = rootView.findViewById(R.id.nameTV);
      if (nameTV == null) {
        break missingId;
      }

      missingId = "numberTV";
      TextView numberTV = rootView.findViewById(R.id.numberTV);
      if (numberTV == null) {
        break missingId;
      }

      missingId = "otherTV";
      TextView otherTV = rootView.findViewById(R.id.otherTV);
      if (otherTV == null) {
        break missingId;
      }

      missingId = "ratingBar";
      // findViewById is generic, so a view with this id that is not a RatingBar throws
      // ClassCastException at this assignment.
      RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "statusTV";
      TextView statusTV = rootView.findViewById(R.id.statusTV);
      if (statusTV == null) {
        break missingId;
      }

      missingId = "tvExtral";
      TextView tvExtral = rootView.findViewById(R.id.tvExtral);
      if (tvExtral == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout even after every child lookup has
      // succeeded.
      return new CollectItemBinding((ConstraintLayout) rootView, collectIV, ivChoose, nameTV,
          numberTV, otherTV, ratingBar, statusTV, tvExtral, tvInfo);
    }
    // Reached only through a break. For example, if nameTV is missing, the message ends with
    // "nameTV".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
