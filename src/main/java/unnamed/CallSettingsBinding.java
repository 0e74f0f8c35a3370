package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.view.ChooseItem;
import org.yy.dial.view.ContentItem;
import org.yy.dial.view.SwitchView;

/**
 * Thirteen fields are kept: the root, backBtn, the three ContentItem views, the two ChooseItem
 * views, itemFix and the five SwitchView toggles.
 */
public final class CallSettingsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ContentItem etConnected;

  @NonNull
  public final ContentItem etEnd;

  @NonNull
  public final ContentItem etStart;

  @NonNull
  public final ChooseItem itemAnsweredHangupDuration;

  /**
   * itemFix is held as a plain View, so any view type carrying its id satisfies bind().
   */
  @NonNull
  public final View itemFix;

  @NonNull
  public final ChooseItem itemHangupDuration;

  @NonNull
  public final SwitchView toggleAnsweredHangup;

  @NonNull
  public final SwitchView toggleHangup;

  @NonNull
  public final SwitchView toggleNotify;

  @NonNull
  public final SwitchView toggleRecorder;

  @NonNull
  public final SwitchView toggleSpeaker;

  /**
   * The 27 parameters follow bind()'s lookup order; the five layout views, titleBg, titleTV and
   * the seven tv text views are accepted but not stored, so they cannot be reached from this
   * binding.
   */
  public CallSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ContentItem etConnected, @NonNull ContentItem etEnd, @NonNull ContentItem etStart,
      @NonNull ChooseItem itemAnsweredHangupDuration, @NonNull View itemFix,
      @NonNull ChooseItem itemHangupDuration, @NonNull View layoutAnsweredHangup,
      @NonNull View layoutHangup, @NonNull View layoutNotify, @NonNull RelativeLayout layoutRecorder,
      @NonNull RelativeLayout layoutSpeaker, @NonNull View titleBg, @NonNull TextView titleTV,
      @NonNull SwitchView toggleAnsweredHangup, @NonNull SwitchView toggleHangup,
      @NonNull SwitchView toggleNotify, @NonNull SwitchView toggleRecorder,
      @NonNull SwitchView toggleSpeaker, @NonNull TextView tvAnsweredHangup,
      @NonNull TextView tvContact, @NonNull TextView tvError, @NonNull TextView tvFix,
      @NonNull TextView tvHangup, @NonNull TextView tvNotify, @NonNull TextView tvRecorder) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etConnected = etConnected;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.itemAnsweredHangupDuration = itemAnsweredHangupDuration;
    this.itemFix = itemFix;
    this.itemHangupDuration = itemHangupDuration;
    this.toggleAnsweredHangup = toggleAnsweredHangup;
    this.toggleHangup = toggleHangup;
    this.toggleNotify = toggleNotify;
    this.toggleRecorder = toggleRecorder;
    this.toggleSpeaker = toggleSpeaker;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the file are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attach during inflate: that would return the parent, and bind() would then search and
    // cast the wrong view.
    View root = inflater.inflate(2131361821, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    // Twenty-six lookups run in this fixed order; missingId is updated before each, so the
    // exception names the first one absent.
    missingId: {
      missingId = "backBtn";
      // The ids for backBtn, titleBg and titleTV match those looked up in AboutBinding and
      // RequestListBinding.
      ImageButton backBtn = (ImageButton) rootView.findViewById(2131165255);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "etConnected";
      // ContentItem, ChooseItem and SwitchView casts fail with ClassCastException, not the
      // missing-view message, when the id belongs to another type.
      ContentItem etConnected = (ContentItem) rootView.findViewById(2131165423);
      if (etConnected == null) {
        break missingId;
      }

      missingId = "etEnd";
      ContentItem etEnd = (ContentItem) rootView.findViewById(2131165424);
      if (etEnd == null) {
        break missingId;
      }

      missingId = "etStart";
      ContentItem etStart = (ContentItem) rootView.findViewById(2131165428);
      if (etStart == null) {
        break missingId;
      }

      missingId = "itemAnsweredHangupDuration";
      ChooseItem itemAnsweredHangupDuration = (ChooseItem) rootView.findViewById(2131165488);
      if (itemAnsweredHangupDuration == null) {
        break missingId;
      }

      missingId = "itemFix";
      View itemFix = rootView.findViewById(2131165494);
      if (itemFix == null) {
        break missingId;
      }

      missingId = "itemHangupDuration";
      ChooseItem itemHangupDuration = (ChooseItem) rootView.findViewById(2131165495);
      if (itemHangupDuration == null) {
        break missingId;
      }

      missingId = "layoutAnsweredHangup";
      // layoutAnsweredHangup, layoutHangup and layoutNotify are plain Views, while layoutRecorder
      // and layoutSpeaker must be RelativeLayouts.
      View layoutAnsweredHangup = rootView.findViewById(2131165553);
      if (layoutAnsweredHangup == null) {
        break missingId;
      }

      missingId = "layoutHangup";
      View layoutHangup = rootView.findViewById(2131165567);
      if (layoutHangup == null) {
        break missingId;
      }

      missingId = "layoutNotify";
      View layoutNotify = rootView.findViewById(2131165579);
      if (layoutNotify == null) {
        break missingId;
      }

      missingId = "layoutRecorder";
      RelativeLayout layoutRecorder = (RelativeLayout) rootView.findViewById(2131165583);
      if (layoutRecorder == null) {
        break missingId;
      }

      missingId = "layoutSpeaker";
      RelativeLayout layoutSpeaker = (RelativeLayout) rootView.findViewById(2131165585);
      if (layoutSpeaker == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(2131165732);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTV = (TextView) rootView.findViewById(2131165734);
      if (titleTV == null) {
        break missingId;
      }

      missingId = "toggleAnsweredHangup";
      SwitchView toggleAnsweredHangup = (SwitchView) rootView.findViewById(2131165738);
      if (toggleAnsweredHangup == null) {
        break missingId;
      }

      missingId = "toggleHangup";
      SwitchView toggleHangup = (SwitchView) rootView.findViewById(2131165749);
      if (toggleHangup == null) {
        break missingId;
      }

      missingId = "toggleNotify";
      SwitchView toggleNotify = (SwitchView) rootView.findViewById(2131165751);
      if (toggleNotify == null) {
        break missingId;
      }

      missingId = "toggleRecorder";
      SwitchView toggleRecorder = (SwitchView) rootView.findViewById(2131165752);
      if (toggleRecorder == null) {
        break missingId;
      }

      missingId = "toggleSpeaker";
      SwitchView toggleSpeaker = (SwitchView) rootView.findViewById(2131165753);
      if (toggleSpeaker == null) {
        break missingId;
      }

      missingId = "tvAnsweredHangup";
      TextView tvAnsweredHangup = (TextView) rootView.findViewById(2131165764);
      if (tvAnsweredHangup == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView tvContact = (TextView) rootView.findViewById(2131165784);
      if (tvContact == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = (TextView) rootView.findViewById(2131165814);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvFix";
      TextView tvFix = (TextView) rootView.findViewById(2131165820);
      if (tvFix == null) {
        break missingId;
      }

      missingId = "tvHangup";
      TextView tvHangup = (TextView) rootView.findViewById(2131165825);
      if (tvHangup == null) {
        break missingId;
      }

      missingId = "tvNotify";
      TextView tvNotify = (TextView) rootView.findViewById(2131165856);
      if (tvNotify == null) {
        break missingId;
      }

      missingId = "tvRecorder";
      TextView tvRecorder = (TextView) rootView.findViewById(2131165889);
      if (tvRecorder == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; only this cast can fail after all lookups
      // succeed.
      return new CallSettingsBinding((ConstraintLayout) rootView, backBtn, etConnected, etEnd,
          etStart, itemAnsweredHangupDuration, itemFix, itemHangupDuration, layoutAnsweredHangup,
          layoutHangup, layoutNotify, layoutRecorder, layoutSpeaker, titleBg, titleTV,
          toggleAnsweredHangup, toggleHangup, toggleNotify, toggleRecorder, toggleSpeaker,
          tvAnsweredHangup, tvContact, tvError, tvFix, tvHangup, tvNotify, tvRecorder);
    }
    // Reached only through a break, so missingId is never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
