/*
 * Holds typed references to the views of the mine layout, mostly IconBtn entries plus avatar,
 * status and cloud texts and images. inflate builds the tree and passes its root to bind. bind
 * looks up every required child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. It then passes all the found views, in order, to the constructor, which
 * keeps some of them as the public fields callers use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import org.yy.dial.view.BtnIconText;
import org.yy.dial.view.IconBtn;
import org.yy.dial.R;

public final class MineBinding {
  public final ConstraintLayout rootView;

  public final View moreSettingBg;

  public final IconBtn aboutButton;

  public final IconBtn accessButton;

  /**
   * buyButton is a TextView, while buyOuterButton and cloudButton are plain Views, so click
   * handling on them relies only on View methods.
   */
  public final TextView buyButton;

  public final View buyOuterButton;

  public final View cloudButton;

  public final IconBtn contactButton;

  public final IconBtn dialSettingButton;

  public final IconBtn floatButton;

  public final IconBtn helpButton;

  public final IconBtn msgButton;

  public final IconBtn privacyButton;

  public final IconBtn rateButton;

  public final IconBtn shareButton;

  public final IconBtn uiButton;

  /**
   * avatarImage and vipImage are plain ImageViews, so callers can fill them with the app's image
   * helpers or set resources directly.
   */
  public final ImageView avatarImage;

  public final ImageView vipImage;

  public final View titleBg;

  public final TextView cloudDescText;

  public final TextView cloudOpenText;

  public final TextView userDescText;

  public final TextView userNameText;

  /**
   * The parameters arrive in the same order as the lookups in bind. Several are of the same type,
   * so two swapped IconBtn or TextView arguments would compile but put the wrong view behind a
   * field.
   */
  public MineBinding(ConstraintLayout rootView, View moreSettingBg,
      View serviceBg, IconBtn aboutButton, IconBtn accessButton,
      TextView buyButton, View buyOuterButton, View cloudButton,
      IconBtn contactButton, IconBtn dialSettingButton,
      IconBtn floatButton, IconBtn helpButton, IconBtn msgButton,
      IconBtn privacyButton, IconBtn rateButton, IconBtn shareButton,
      IconBtn uiButton, BtnIconText userInfoButton,
      ImageView avatarImage, ImageView cloudImage, ImageView vipImage,
      FrameLayout adContainer, Group cloudLayout, View titleBg,
      TextView cloudDescText, TextView cloudOpenText,
      TextView cloudTitleText, TextView moreSettingText,
      TextView serviceText, TextView userDescText,
      TextView userNameText) {
    this.rootView = rootView;
    this.moreSettingBg = moreSettingBg;
    this.aboutButton = aboutButton;
    this.accessButton = accessButton;
    this.buyButton = buyButton;
    this.buyOuterButton = buyOuterButton;
    this.cloudButton = cloudButton;
    this.contactButton = contactButton;
    this.dialSettingButton = dialSettingButton;
    this.floatButton = floatButton;
    this.helpButton = helpButton;
    this.msgButton = msgButton;
    this.privacyButton = privacyButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.uiButton = uiButton;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.titleBg = titleBg;
    this.cloudDescText = cloudDescText;
    this.cloudOpenText = cloudOpenText;
    this.userDescText = userDescText;
    this.userNameText = userNameText;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is what a fragment or activity places
   * on screen.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here. The layout is inflated without attaching, so a
   * non-null parent only supplies layout parameters. The addView below performs the attach, and
   * with attachToParent true a null parent makes it throw.
   */
  public static MineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineBinding bind(View rootView) {
    String missingId;
    // Each block sets missingId first, then breaks out of this label if the lookup returns null.
    // The throw at the end runs only after such a break. Checks stop at the first absence, so only
    // one missing id is ever reported.
    missingId: {
      missingId = "bgMoreSetting";
      // Declared as plain View, this lookup accepts a child of any class. Typed lookups such as
      // IconBtn below throw ClassCastException at the assignment if the layout holds a different
      // class.
      View moreSettingBg = rootView.findViewById(R.id.bgMoreSetting);
      if (moreSettingBg == null) {
        break missingId;
      }

      missingId = "bgService";
      // bind requires this view to exist even though no public field exposes it. Removing it from
      // the layout still makes bind throw, and the same holds for userInfoButton, cloudImage,
      // adContainer, cloudLayout and the other texts kept only as arguments.
      View serviceBg = rootView.findViewById(R.id.bgService);
      if (serviceBg == null) {
        break missingId;
      }

      missingId = "btnAbout";
      IconBtn aboutButton = rootView.findViewById(R.id.btnAbout);
      if (aboutButton == null) {
        break missingId;
      }

      missingId = "btnAccess";
      IconBtn accessButton = rootView.findViewById(R.id.btnAccess);
      if (accessButton == null) {
        break missingId;
      }

      missingId = "btnBuy";
      TextView buyButton = rootView.findViewById(R.id.btnBuy);
      if (buyButton == null) {
        break missingId;
      }

      missingId = "btnBuyOuter";
      View buyOuterButton = rootView.findViewById(R.id.btnBuyOuter);
      if (buyOuterButton == null) {
        break missingId;
      }

      missingId = "btnCloud";
      View cloudButton = rootView.findViewById(R.id.btnCloud);
      if (cloudButton == null) {
        break missingId;
      }

      missingId = "btnContact";
      IconBtn contactButton = rootView.findViewById(R.id.btnContact);
      if (contactButton == null) {
        break missingId;
      }

      missingId = "btnDialSetting";
      IconBtn dialSettingButton = rootView.findViewById(R.id.btnDialSetting);
      if (dialSettingButton == null) {
        break missingId;
      }

      missingId = "btnFloat";
      IconBtn floatButton = rootView.findViewById(R.id.btnFloat);
      if (floatButton == null) {
        break missingId;
      }

      missingId = "btnHelp";
      IconBtn helpButton = rootView.findViewById(R.id.btnHelp);
      if (helpButton == null) {
        break missingId;
      }

      missingId = "btnMsg";
      IconBtn msgButton = rootView.findViewById(R.id.btnMsg);
      if (msgButton == null) {
        break missingId;
      }

      missingId = "btnPrivacy";
      IconBtn privacyButton = rootView.findViewById(R.id.btnPrivacy);
      if (privacyButton == null) {
        break missingId;
      }

      missingId = "btnRate";
      IconBtn rateButton = rootView.findViewById(R.id.btnRate);
      if (rateButton == null) {
        break missingId;
      }

      missingId = "btnShare";
      IconBtn shareButton = rootView.findViewById(R.id.btnShare);
      if (shareButton == null) {
        break missingId;
      }

      missingId = "btnUi";
      IconBtn uiButton = rootView.findViewById(R.id.btnUi);
      if (uiButton == null) {
        break missingId;
      }

      missingId = "btnUserInfo";
      // btnUserInfo must be a BtnIconText rather than an IconBtn; a layout change between the two
      // classes shows up here as ClassCastException.
      BtnIconText userInfoButton = rootView.findViewById(R.id.btnUserInfo);
      if (userInfoButton == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView avatarImage = rootView.findViewById(R.id.ivAvatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "ivCloud";
      ImageView cloudImage = rootView.findViewById(R.id.ivCloud);
      if (cloudImage == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView vipImage = rootView.findViewById(R.id.ivVip);
      if (vipImage == null) {
        break missingId;
      }

      missingId = "layoutAdContainer";
      // layoutAdContainer is looked up as a FrameLayout, so the layout must declare it as
      // FrameLayout or a subclass of it.
      FrameLayout adContainer = rootView.findViewById(R.id.layoutAdContainer);
      if (adContainer == null) {
        break missingId;
      }

      missingId = "layoutCloud";
      // layoutCloud is a ConstraintLayout Group, a helper that controls the visibility of the
      // views it references.
      Group cloudLayout = rootView.findViewById(R.id.layoutCloud);
      if (cloudLayout == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "tvCloudDes";
      TextView cloudDescText = rootView.findViewById(R.id.tvCloudDes);
      if (cloudDescText == null) {
        break missingId;
      }

      missingId = "tvCloudOpen";
      TextView cloudOpenText = rootView.findViewById(R.id.tvCloudOpen);
      if (cloudOpenText == null) {
        break missingId;
      }

      missingId = "tvCloudTitle";
      TextView cloudTitleText = rootView.findViewById(R.id.tvCloudTitle);
      if (cloudTitleText == null) {
        break missingId;
      }

      missingId = "tvMoreSetting";
      TextView moreSettingText = rootView.findViewById(R.id.tvMoreSetting);
      if (moreSettingText == null) {
        break missingId;
      }

      missingId = "tvService";
      TextView serviceText = rootView.findViewById(R.id.tvService);
      if (serviceText == null) {
        break missingId;
      }

      missingId = "tvUserDes";
      TextView userDescText = rootView.findViewById(R.id.tvUserDes);
      if (userDescText == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView userNameText = rootView.findViewById(R.id.tvUserName);
      if (userNameText == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters one for one. The root cast
      // requires the layout's root to be a ConstraintLayout.
      return new MineBinding((ConstraintLayout) rootView, moreSettingBg, serviceBg, aboutButton,
          accessButton, buyButton, buyOuterButton, cloudButton, contactButton, dialSettingButton,
          floatButton, helpButton, msgButton, privacyButton, rateButton, shareButton, uiButton,
          userInfoButton, avatarImage, cloudImage, vipImage, adContainer, cloudLayout, titleBg,
          cloudDescText, cloudOpenText, cloudTitleText, moreSettingText, serviceText, userDescText,
          userNameText);
    }
    // Example: if btnRate is absent, every earlier lookup succeeds, missingId holds "btnRate", and
    // the message reads "Missing required view with ID: btnRate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
