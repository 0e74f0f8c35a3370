/*
 * Wraps the views of the choose_dialog layout so callers get typed references instead of repeated
 * lookups. An instance comes from inflate, which creates the layout, or from bind, which takes a
 * root that is already inflated. bind finds each required child by ID and throws if one is absent,
 * so every field of a returned binding is non-null. bind casts the root to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.view.ChooseItem;
import org.yy.dial.R;

public final class ChooseDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ChooseItem itemLines;

  @NonNull
  public final ChooseItem itemSingleOrHalf;

  public ChooseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ChooseItem itemLines, @NonNull ChooseItem itemSingleOrHalf,
      @NonNull View titleBg, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.itemLines = itemLines;
    this.itemSingleOrHalf = itemSingleOrHalf;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, because LayoutInflater returns the
    // parent rather than the new root when it attaches. Passing parent still gives the root layout
    // params from it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to each view's name before that view is looked up, so a break leaves the
    // name of the first absent view. For example, if itemLines is missing, the message ends in
    // "itemLines" and the later views are never checked.
    missingId: {
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "itemLines";
      ChooseItem itemLines = rootView.findViewById(R.id.itemLines);
      if (itemLines == null) {
        break missingId;
      }

      missingId = "itemSingleOrHalf";
      ChooseItem itemSingleOrHalf = rootView.findViewById(R.id.itemSingleOrHalf);
      if (itemSingleOrHalf == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      return new ChooseDialogBinding((ConstraintLayout) rootView, backBtn, itemLines,
          itemSingleOrHalf, titleBg, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
