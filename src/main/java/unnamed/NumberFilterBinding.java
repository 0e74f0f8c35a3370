/*
 * Holds typed references to the views of the number_filter layout: back and clear buttons, two
 * method choices with their images and texts, a next button, two Groups and result texts. inflate
 * builds the tree and passes its root to bind. bind checks each child id in a fixed order and
 * throws a NullPointerException naming the first one missing. On success, the constructor keeps
 * the views that callers reach through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import org.yy.dial.view.BtnIconText;
import org.yy.dial.R;

public final class NumberFilterBinding {
  public final ConstraintLayout rootView;

  /**
   * The back control is an ImageButton here, like backBtn in choose_dialog2, but it is looked up
   * separately in each layout.
   */
  public final ImageButton backButton;

  public final BtnIconText clearNumbersButton;

  /**
   * fileButton and pcButton are plain Views, so any clickable view class in the layout satisfies
   * the lookup.
   */
  public final View fileButton;

  public final Button nextButton;

  public final View pcButton;

  /**
   * methodGroup and resultGroup are ConstraintLayout Groups. Setting visibility on one changes
   * every view it references, which lets callers switch between the method area and the result
   * area with one call each.
   */
  public final Group methodGroup;

  public final Group resultGroup;

  /**
   * filterOkImage and numberOkImage are plain ImageViews.
   */
  public final ImageView filterOkImage;

  public final ImageView numberOkImage;

  public final TextView filterResultText;

  public final TextView parseText;

  /**
   * Arguments are positional and several share a type: four ImageViews and five TextViews. A
   * swapped pair in the call from bind would compile but bind the wrong view to a field.
   */
  public NumberFilterBinding(ConstraintLayout rootView,
      ImageButton backButton, BtnIconText clearNumbersButton,
      View fileButton, Button nextButton, View pcButton,
      Group methodGroup, Group resultGroup, ImageView fileImage, ImageView pcImage,
      ImageView filterOkImage, ImageView numberOkImage, TextView fileText, TextView pcText,
      View titleBg, TextView titleText, TextView filterResultText,
      TextView parseText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearNumbersButton = clearNumbersButton;
    this.fileButton = fileButton;
    this.nextButton = nextButton;
    this.pcButton = pcButton;
    this.methodGroup = methodGroup;
    this.resultGroup = resultGroup;
    this.filterOkImage = filterOkImage;
    this.numberOkImage = numberOkImage;
    this.filterResultText = filterResultText;
    this.parseText = parseText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NumberFilterBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root uses the inflater's default layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static NumberFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it when asked. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.number_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NumberFilterBinding bind(View rootView) {
    String missingId;
    // Every step records the id in missingId before its lookup, so breaking out of this labeled
    // block always leaves the name of the first absent view for the message below.
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnClearNumbers";
      // btnClearNumbers must be a BtnIconText. A child of another class throws ClassCastException
      // at this assignment, not a NullPointerException.
      BtnIconText clearNumbersButton = rootView.findViewById(R.id.btnClearNumbers);
      if (clearNumbersButton == null) {
        break missingId;
      }

      missingId = "btnFile";
      View fileButton = rootView.findViewById(R.id.btnFile);
      if (fileButton == null) {
        break missingId;
      }

      missingId = "btnNext";
      // btnNext is looked up as Button, so the layout must declare a Button or subclass under that
      // id.
      Button nextButton = rootView.findViewById(R.id.btnNext);
      if (nextButton == null) {
        break missingId;
      }

      missingId = "btnPc";
      View pcButton = rootView.findViewById(R.id.btnPc);
      if (pcButton == null) {
        break missingId;
      }

      missingId = "groupMethod";
      Group methodGroup = rootView.findViewById(R.id.groupMethod);
      if (methodGroup == null) {
        break missingId;
      }

      missingId = "groupResult";
      Group resultGroup = rootView.findViewById(R.id.groupResult);
      if (resultGroup == null) {
        break missingId;
      }

      missingId = "imgFile";
      // imgFile, imgPc, textFile, textPc, titleBg and titleTV must exist for bind to succeed, even
      // though only the values passed through the constructor decide which become fields.
      ImageView fileImage = rootView.findViewById(R.id.imgFile);
      if (fileImage == null) {
        break missingId;
      }

      missingId = "imgPc";
      ImageView pcImage = rootView.findViewById(R.id.imgPc);
      if (pcImage == null) {
        break missingId;
      }

      missingId = "ivFilterOk";
      ImageView filterOkImage = rootView.findViewById(R.id.ivFilterOk);
      if (filterOkImage == null) {
        break missingId;
      }

      missingId = "ivNumberOk";
      ImageView numberOkImage = rootView.findViewById(R.id.ivNumberOk);
      if (numberOkImage == null) {
        break missingId;
      }

      missingId = "textFile";
      TextView fileText = rootView.findViewById(R.id.textFile);
      if (fileText == null) {
        break missingId;
      }

      missingId = "textPc";
      TextView pcText = rootView.findViewById(R.id.textPc);
      if (pcText == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      // The layout id titleTV is stored in a local named titleText; the message uses the id, not
      // the local name.
      TextView titleText = rootView.findViewById(R.id.titleTV);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvFilterResult";
      TextView filterResultText = rootView.findViewById(R.id.tvFilterResult);
      if (filterResultText == null) {
        break missingId;
      }

      missingId = "tvParse";
      TextView parseText = rootView.findViewById(R.id.tvParse);
      if (parseText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and argument order must match the constructor
      // parameter list exactly.
      return new NumberFilterBinding((ConstraintLayout) rootView, backButton, clearNumbersButton,
          fileButton, nextButton, pcButton, methodGroup, resultGroup, fileImage, pcImage,
          filterOkImage, numberOkImage, fileText, pcText, titleBg, titleText, filterResultText,
          parseText);
    }
    // Example: if every id up to groupResult is found but imgFile is not, missingId holds
    // "imgFile" and the message ends with that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
