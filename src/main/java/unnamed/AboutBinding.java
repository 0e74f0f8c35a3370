/*
 * Wraps the about screen's view tree and gives typed references to its views. Both inflate
 * overloads build the tree from R.layout.about and pass its root to bind. bind looks up each
 * required id under that root. It then either builds the binding or throws, naming the first id it
 * could not find. The fields are final and set once in the constructor, so a binding always refers
 * to the tree it was bound from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.R;

public final class AboutBinding {
  /**
   * Root of the bound tree. getRoot returns it, and it is the view a caller places into a window
   * or container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView versionTV;

  /**
   * Callers normally reach this through bind, which has already checked that every view exists.
   * Only the references exposed as fields are kept.
   */
  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button btnCopy, @NonNull ImageView ivPic, @NonNull View titleBg,
      @NonNull TextView titleTV, @NonNull TextView tvLabel, @NonNull TextView tvOfficial,
      @NonNull TextView versionTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCopy = btnCopy;
    this.ivPic = ivPic;
    this.versionTV = versionTV;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the id it is about to check before the lookup. A null result breaks out of
    // the labeled block with that name still set, so the exception below reports the first missing
    // id in this order.
    missingId: {
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "btnCopy";
      Button btnCopy = rootView.findViewById(R.id.btnCopy);
      if (btnCopy == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.ivPic);
      if (ivPic == null) {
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

      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(R.id.tvLabel);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvOfficial";
      TextView tvOfficial = rootView.findViewById(R.id.tvOfficial);
      if (tvOfficial == null) {
        break missingId;
      }

      missingId = "versionTV";
      TextView versionTV = rootView.findViewById(R.id.versionTV);
      if (versionTV == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new AboutBinding((ConstraintLayout) rootView, backBtn, btnCopy, ivPic, titleBg,
          titleTV, tvLabel, tvOfficial, versionTV);
    }
    // Reached only through a break. For example, if btnCopy is absent, missingId holds "btnCopy"
    // and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
