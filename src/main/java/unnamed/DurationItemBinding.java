/*
 * Holds typed references to the three text views of the duration_item layout, whose root must be a
 * ConstraintLayout. inflate creates the layout and hands it to bind. bind looks up content, timeTV
 * and tvDuration in that order and throws a NullPointerException naming the first one missing, so
 * every field of a returned binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.R;

public final class DurationItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tvDuration;

  public DurationItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView timeTV, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.content = content;
    this.timeTV = timeTV;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so the binding's root is this layout and
    // not the parent. Passing parent still lets the root take layout params from it. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "timeTV";
      TextView timeTV = rootView.findViewById(R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new DurationItemBinding((ConstraintLayout) rootView, content, timeTV, tvDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
