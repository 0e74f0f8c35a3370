/*
 * Binds the call settings screen. inflate builds the tree from R.layout.call_settings, and bind
 * resolves every required id under its root, in a fixed order, into typed references. All
 * twenty-six lookups must succeed before the binding is constructed; the first null aborts with an
 * exception naming that id. Several exposed views are the app's own widgets (ContentItem,
 * ChooseItem, SwitchView). Each lookup requires the view carrying that id to be of the declared
 * type.
 */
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
import org.yy.dial.R;

public final class CallSettingsBinding {
  /**
   * Root of the whole settings tree, returned by getRoot and handed to whatever hosts the screen.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * etConnected, etEnd and etStart are read from ids of the same names. Their declared type
   * ContentItem is what the generic findViewById result is assigned to in bind.
   */
  @NonNull
  public final ContentItem etConnected;

  @NonNull
  public final ContentItem etEnd;

  @NonNull
  public final ContentItem etStart;

  /**
   * The two ChooseItem fields come from itemAnsweredHangupDuration and itemHangupDuration. Both
   * must exist in the layout, or bind throws before any field is set.
   */
  @NonNull
  public final ChooseItem itemAnsweredHangupDuration;

  /**
   * Held only as a plain View, so callers get general View methods such as click listeners or
   * visibility, not a narrower widget type.
   */
  @NonNull
  public final View itemFix;

  @NonNull
  public final ChooseItem itemHangupDuration;

  /**
   * The five SwitchView toggles are looked up in bind after the layout and title views. A missing
   * toggle is reported under its own field name.
   */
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
   * Takes every looked-up view in the order bind found them, and stores only those exposed as
   * fields. Callers normally go through bind rather than calling this directly.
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
    // Inflates without a container, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the view is attached below only when
    // asked. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.call_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to the next name before each lookup, and a null result breaks out of this
    // labeled block with that name still held. With several ids absent, only the first in this
    // sequence is reported.
    missingId: {
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "etConnected";
      // findViewById is generic, so a view with this id that is not a ContentItem fails with
      // ClassCastException at this assignment rather than returning null.
      ContentItem etConnected = rootView.findViewById(R.id.etConnected);
      if (etConnected == null) {
        break missingId;
      }

      missingId = "etEnd";
      ContentItem etEnd = rootView.findViewById(R.id.etEnd);
      if (etEnd == null) {
        break missingId;
      }

      missingId = "etStart";
      ContentItem etStart = rootView.findViewById(R.id.etStart);
      if (etStart == null) {
        break missingId;
      }

      missingId = "itemAnsweredHangupDuration";
      ChooseItem itemAnsweredHangupDuration = rootView.findViewById(R.id.itemAnsweredHangupDuration);
      if (itemAnsweredHangupDuration == null) {
        break missingId;
      }

      missingId = "itemFix";
      // Any View type satisfies this lookup, matching the plain View type of the itemFix field.
      View itemFix = rootView.findViewById(R.id.itemFix);
      if (itemFix == null) {
        break missingId;
      }

      missingId = "itemHangupDuration";
      ChooseItem itemHangupDuration = rootView.findViewById(R.id.itemHangupDuration);
      if (itemHangupDuration == null) {
        break missingId;
      }

      missingId = "layoutAnsweredHangup";
      View layoutAnsweredHangup = rootView.findViewById(R.id.layoutAnsweredHangup);
      if (layoutAnsweredHangup == null) {
        break missingId;
      }

      missingId = "layoutHangup";
      View layoutHangup = rootView.findViewById(R.id.layoutHangup);
      if (layoutHangup == null) {
        break missingId;
      }

      missingId = "layoutNotify";
      View layoutNotify = rootView.findViewById(R.id.layoutNotify);
      if (layoutNotify == null) {
        break missingId;
      }

      missingId = "layoutRecorder";
      // layoutRecorder and layoutSpeaker must be RelativeLayout instances, while
      // layoutAnsweredHangup, layoutHangup and layoutNotify only need to be some View.
      RelativeLayout layoutRecorder = rootView.findViewById(R.id.layoutRecorder);
      if (layoutRecorder == null) {
        break missingId;
      }

      missingId = "layoutSpeaker";
      RelativeLayout layoutSpeaker = rootView.findViewById(R.id.layoutSpeaker);
      if (layoutSpeaker == null) {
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

      missingId = "toggleAnsweredHangup";
      // From here the five toggles must be SwitchView instances; a different widget under one of
      // these ids throws ClassCastException instead of the missing-id exception.
      SwitchView toggleAnsweredHangup = rootView.findViewById(R.id.toggleAnsweredHangup);
      if (toggleAnsweredHangup == null) {
        break missingId;
      }

      missingId = "toggleHangup";
      SwitchView toggleHangup = rootView.findViewById(R.id.toggleHangup);
      if (toggleHangup == null) {
        break missingId;
      }

      missingId = "toggleNotify";
      SwitchView toggleNotify = rootView.findViewById(R.id.toggleNotify);
      if (toggleNotify == null) {
        break missingId;
      }

      missingId = "toggleRecorder";
      SwitchView toggleRecorder = rootView.findViewById(R.id.toggleRecorder);
      if (toggleRecorder == null) {
        break missingId;
      }

      missingId = "toggleSpeaker";
      SwitchView toggleSpeaker = rootView.findViewById(R.id.toggleSpeaker);
      if (toggleSpeaker == null) {
        break missingId;
      }

      missingId = "tvAnsweredHangup";
      // The remaining TextView lookups must all succeed even though none of them is exposed as a
      // field.
      TextView tvAnsweredHangup = rootView.findViewById(R.id.tvAnsweredHangup);
      if (tvAnsweredHangup == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView tvContact = rootView.findViewById(R.id.tvContact);
      if (tvContact == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = rootView.findViewById(R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvFix";
      TextView tvFix = rootView.findViewById(R.id.tvFix);
      if (tvFix == null) {
        break missingId;
      }

      missingId = "tvHangup";
      TextView tvHangup = rootView.findViewById(R.id.tvHangup);
      if (tvHangup == null) {
        break missingId;
      }

      missingId = "tvNotify";
      TextView tvNotify = rootView.findViewById(R.id.tvNotify);
      if (tvNotify == null) {
        break missingId;
      }

      missingId = "tvRecorder";
      TextView tvRecorder = rootView.findViewById(R.id.tvRecorder);
      if (tvRecorder == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast then requires the root itself
      // to be a ConstraintLayout.
      return new CallSettingsBinding((ConstraintLayout) rootView, backBtn, etConnected, etEnd,
          etStart, itemAnsweredHangupDuration, itemFix, itemHangupDuration, layoutAnsweredHangup,
          layoutHangup, layoutNotify, layoutRecorder, layoutSpeaker, titleBg, titleTV,
          toggleAnsweredHangup, toggleHangup, toggleNotify, toggleRecorder, toggleSpeaker,
          tvAnsweredHangup, tvContact, tvError, tvFix, tvHangup, tvNotify, tvRecorder);
    }
    // Reached only through a break. For example, if tvError alone is absent, the message ends with
    // "tvError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
