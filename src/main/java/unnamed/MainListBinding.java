/*
 * Gives typed access to the views of the main_list layout. inflate creates the layout and passes
 * its root to bind. bind finds each of seven required ids, fails with a NullPointerException
 * naming the first absent one, and only then builds the binding around the root cast to
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.R;

/**
 * View binding for the main list layout.
 */
public final class MainListBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout btnAccess;

  public final LinearLayout btnDial;

  public final LinearLayout btnFloat;

  public final LinearLayout btnSetting;

  public final RecyclerView recyclerview;

  public final SmartRefreshLayout refreshLayout;

  /**
   * bgSettings is a required argument but is not kept; the other views become fields.
   */
  public MainListBinding(ConstraintLayout rootView, View bgSettings,
      LinearLayout btnAccess, LinearLayout btnDial,
      LinearLayout btnFloat, LinearLayout btnSetting,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnDial = btnDial;
    this.btnFloat = btnFloat;
    this.btnSetting = btnSetting;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to produce
   * LayoutParams from, and nothing is attached.
   */
  public static MainListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Passing true would return
    // parent, and bind would then search and cast the wrong view. Adding the root afterwards gives
    // the same attachment while keeping the root in hand.
    View root = inflater.inflate(R.layout.main_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainListBinding bind(View rootView) {
    String missingId;
    missingId: {
      // bgSettings is looked up only so that a layout lacking it fails here.
      View bgSettings = rootView.findViewById(R.id.bgSettings);
      if (bgSettings == null) {
        missingId = "bgSettings";
        break missingId;
      }
      LinearLayout btnAccess = rootView.findViewById(R.id.btnAccess);
      if (btnAccess == null) {
        missingId = "btnAccess";
        break missingId;
      }
      LinearLayout btnDial = rootView.findViewById(R.id.btnDial);
      if (btnDial == null) {
        missingId = "btnDial";
        break missingId;
      }
      LinearLayout btnFloat = rootView.findViewById(R.id.btnFloat);
      if (btnFloat == null) {
        missingId = "btnFloat";
        break missingId;
      }
      LinearLayout btnSetting = rootView.findViewById(R.id.btnSetting);
      if (btnSetting == null) {
        missingId = "btnSetting";
        break missingId;
      }
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }
      return new MainListBinding((ConstraintLayout) rootView, bgSettings, btnAccess, btnDial,
          btnFloat, btnSetting, recyclerview, refreshLayout);
    }
    // This line is reachable only through a break, so missingId is always set. A layout without
    // btnDial gives a message ending in btnDial.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
