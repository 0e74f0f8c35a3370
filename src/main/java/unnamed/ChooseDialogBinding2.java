/*
 * Holds typed references to the views of the choose_dialog2 layout. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id in a fixed order. bind
 * throws a NullPointerException naming the first id it cannot find. Callers reach the root, the
 * back button and the item chooser through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.view.ChooseItem;
import org.yy.dial.R;

public final class ChooseDialogBinding2 {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final ChooseItem itemChooser;

  public ChooseDialogBinding2(ConstraintLayout rootView,
      ImageButton backButton, ChooseItem itemChooser,
      View titleBg, TextView titleTV) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.itemChooser = itemChooser;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChooseDialogBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseDialogBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching. The attach
    // is done just below, so bind always receives the inflated root itself. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.choose_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseDialogBinding2 bind(View rootView) {
    String missingId;
    // Each step records the id before looking it up. A break from this labeled block therefore
    // leaves missingId naming the absent view, and the throw below runs only after such a break.
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "itemParse";
      ChooseItem itemChooser = rootView.findViewById(R.id.itemParse);
      if (itemChooser == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChooseDialogBinding2((ConstraintLayout) rootView, backButton, itemChooser,
          titleBg, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
