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

/**
 * Holds views from the number-filter layout. bind requires eighteen views but only the twelve
 * declared here are kept.
 */
public final class NumberFilterBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final BtnIconText clearNumbersButton;

  public final View fileButton;

  public final Button nextButton;

  public final View pcButton;

  public final Group methodGroup;

  public final Group resultGroup;

  public final ImageView filterOkImage;

  public final ImageView numberOkImage;

  public final TextView filterResultText;

  public final TextView parseText;

  /**
   * fileImage, pcImage, fileText, pcText, titleBg and titleText are accepted but not stored. bind
   * still fails if any of them is absent.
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
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static NumberFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand makes inflate return the layout root rather than the
    // parent, which bind needs for its cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131361841, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NumberFilterBinding bind(View rootView) {
    // missingId always holds the name of the lookup in progress. A break skips the return, so the
    // exception names the first missing view in this order, even when several are missing.
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(2131165255);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnClearNumbers";
      BtnIconText clearNumbersButton = rootView.findViewById(2131165292);
      if (clearNumbersButton == null) {
        break missingId;
      }

      missingId = "btnFile";
      View fileButton = rootView.findViewById(2131165311);
      if (fileButton == null) {
        break missingId;
      }

      missingId = "btnNext";
      Button nextButton = rootView.findViewById(2131165327);
      if (nextButton == null) {
        break missingId;
      }

      missingId = "btnPc";
      View pcButton = rootView.findViewById(2131165334);
      if (pcButton == null) {
        break missingId;
      }

      missingId = "groupMethod";
      Group methodGroup = rootView.findViewById(2131165460);
      if (methodGroup == null) {
        break missingId;
      }

      missingId = "groupResult";
      Group resultGroup = rootView.findViewById(2131165462);
      if (resultGroup == null) {
        break missingId;
      }

      missingId = "imgFile";
      ImageView fileImage = rootView.findViewById(2131165478);
      if (fileImage == null) {
        break missingId;
      }

      missingId = "imgPc";
      ImageView pcImage = rootView.findViewById(2131165479);
      if (pcImage == null) {
        break missingId;
      }

      missingId = "ivFilterOk";
      ImageView filterOkImage = rootView.findViewById(2131165530);
      if (filterOkImage == null) {
        break missingId;
      }

      missingId = "ivNumberOk";
      ImageView numberOkImage = rootView.findViewById(2131165537);
      if (numberOkImage == null) {
        break missingId;
      }

      missingId = "textFile";
      TextView fileText = rootView.findViewById(2131165724);
      if (fileText == null) {
        break missingId;
      }

      missingId = "textPc";
      TextView pcText = rootView.findViewById(2131165725);
      if (pcText == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(2131165732);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleText = rootView.findViewById(2131165734);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvFilterResult";
      TextView filterResultText = rootView.findViewById(2131165819);
      if (filterResultText == null) {
        break missingId;
      }

      missingId = "tvParse";
      TextView parseText = rootView.findViewById(2131165868);
      if (parseText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NumberFilterBinding((ConstraintLayout) rootView, backButton, clearNumbersButton,
          fileButton, nextButton, pcButton, methodGroup, resultGroup, fileImage, pcImage,
          filterOkImage, numberOkImage, fileText, pcText, titleBg, titleText, filterResultText,
          parseText);
    }
    // Reached only through a break above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
