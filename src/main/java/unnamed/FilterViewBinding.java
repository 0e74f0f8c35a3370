/*
 * Collects typed references to the views of the filter_view layout, including buttons, two
 * horizontal lists, ConstraintLayout groups, a twelve-key pad, a RecyclerView and a refresh
 * container. inflate creates the layout and passes it to bind. bind finds each required child by
 * ID in a fixed order, throws a NullPointerException naming the first one absent, and only then
 * builds the binding, so every exposed field is non-null. The root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.view.BtnIconText;
import org.yy.dial.view.horizontallistview.HorizontalListView;
import org.yy.dial.R;

public final class FilterViewBinding {
  /**
   * The layout root, cast from the view passed to bind. getRoot returns this view, and a caller
   * adds it to a hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageButton, unlike the ImageView fields below. A view with this ID that is a plain
   * ImageView fails the typed lookup in bind.
   */
  @NonNull
  public final ImageButton backBtn;

  /**
   * A plain View reference, so callers can only use View operations on it, such as visibility or
   * click listeners.
   */
  @NonNull
  public final View bgFilterShadow;

  @NonNull
  public final TextView btnDelete;

  /**
   * Typed as the project's BtnIconText, the same as btnSetting. A layout that puts a different
   * class on this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final BtnIconText btnFilter;

  @NonNull
  public final TextView btnMulExport;

  @NonNull
  public final TextView btnMultipleCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final BtnIconText btnSetting;

  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView dialBtn;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field whatever subclass
   * the layout uses.
   */
  @NonNull
  public final TextView edit;

  @NonNull
  public final HorizontalListView filterListDate;

  @NonNull
  public final HorizontalListView filterListStatus;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references. Callers
   * therefore show or hide a section by toggling these Group fields, such as groupDate,
   * groupFilter, jianpanLayout and the layout* groups, rather than toggling the views one by one.
   */
  @NonNull
  public final Group groupDate;

  @NonNull
  public final Group groupFilter;

  @NonNull
  public final ImageView ivAllSelected;

  @NonNull
  public final Group jianpanLayout;

  @NonNull
  public final ImageView jpBtn;

  @NonNull
  public final ImageView jpShowBtn;

  /**
   * The keypad fields are named by digit but found through the IDs num0 to num9, numJin and
   * numXin. keypadHash comes from numJin and keypadStar from numXin, so a layout edit must keep
   * those IDs.
   */
  @NonNull
  public final TextView keypad0;

  @NonNull
  public final TextView keypad1;

  @NonNull
  public final TextView keypad2;

  @NonNull
  public final TextView keypad3;

  @NonNull
  public final TextView keypad4;

  @NonNull
  public final TextView keypad5;

  @NonNull
  public final TextView keypad6;

  @NonNull
  public final TextView keypad7;

  @NonNull
  public final TextView keypad8;

  @NonNull
  public final TextView keypad9;

  @NonNull
  public final TextView keypadHash;

  @NonNull
  public final TextView keypadStar;

  @NonNull
  public final Group layoutChooseMode;

  /**
   * A plain View, unlike the Group fields around it, so hiding it affects only that one view and
   * not a set of referenced views.
   */
  @NonNull
  public final View layoutFilter;

  @NonNull
  public final Group layoutInput;

  @NonNull
  public final Group layoutMultipleAction;

  /**
   * Found under the lowercase ID recyclerview, not recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang refresh library, found by the refreshLayout ID. It is a
   * separate view from recyclerView and is exposed on its own.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllSelected;

  /**
   * tvDateEnd and tvDateStart are separate views found by their own IDs. Writing a date range
   * means setting both.
   */
  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvSelectedTip;

  /**
   * Takes every view bind found, in bind's argument order. That order differs from the field
   * declarations: the layout* groups come before the keypad views here. Code that calls this
   * constructor directly must follow the signature, not the field list.
   */
  public FilterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull View bgFilterShadow, @NonNull View bgHeader, @NonNull View bgMultipleAction,
      @NonNull TextView btnDelete, @NonNull BtnIconText btnFilter, @NonNull TextView btnMulExport,
      @NonNull TextView btnMultipleCancel, @NonNull TextView btnOk, @NonNull TextView btnPaste,
      @NonNull TextView btnReset, @NonNull BtnIconText btnSetting,
      @NonNull ImageView btnTakePhoto, @NonNull ImageView deleteBtn, @NonNull View dialBg,
      @NonNull ImageView dialBtn, @NonNull TextView edit,
      @NonNull HorizontalListView filterListDate, @NonNull HorizontalListView filterListStatus,
      @NonNull Group groupDate, @NonNull Group groupFilter, @NonNull ImageView ivAllSelected,
      @NonNull Group jianpanLayout, @NonNull ImageView jpBtn, @NonNull ImageView jpShowBtn,
      @NonNull Group layoutChooseMode, @NonNull View layoutFilter, @NonNull Group layoutInput,
      @NonNull Group layoutMultipleAction, @NonNull TextView keypad0, @NonNull TextView keypad1,
      @NonNull TextView keypad2, @NonNull TextView keypad3, @NonNull TextView keypad4,
      @NonNull TextView keypad5, @NonNull TextView keypad6, @NonNull TextView keypad7,
      @NonNull TextView keypad8, @NonNull TextView keypad9, @NonNull TextView keypadHash,
      @NonNull TextView keypadStar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View titleBg, @NonNull TextView titleTV,
      @NonNull TextView tvAllSelected, @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart,
      @NonNull TextView tvSelectedTip, @NonNull View viewBtnDivider,
      @NonNull View viewBtnDividerH, @NonNull View viewDateDivider) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgFilterShadow = bgFilterShadow;
    this.btnDelete = btnDelete;
    this.btnFilter = btnFilter;
    this.btnMulExport = btnMulExport;
    this.btnMultipleCancel = btnMultipleCancel;
    this.btnOk = btnOk;
    this.btnPaste = btnPaste;
    this.btnReset = btnReset;
    this.btnSetting = btnSetting;
    this.btnTakePhoto = btnTakePhoto;
    this.deleteBtn = deleteBtn;
    this.dialBtn = dialBtn;
    this.edit = edit;
    this.filterListDate = filterListDate;
    this.filterListStatus = filterListStatus;
    this.groupDate = groupDate;
    this.groupFilter = groupFilter;
    this.ivAllSelected = ivAllSelected;
    this.jianpanLayout = jianpanLayout;
    this.jpBtn = jpBtn;
    this.jpShowBtn = jpShowBtn;
    this.layoutChooseMode = layoutChooseMode;
    this.layoutFilter = layoutFilter;
    this.layoutInput = layoutInput;
    this.layoutMultipleAction = layoutMultipleAction;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.keypadHash = keypadHash;
    this.keypadStar = keypadStar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllSelected = tvAllSelected;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvSelectedTip = tvSelectedTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView, because LayoutInflater would otherwise
    // return the parent instead of this layout's root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores a name in missingId before its lookup and breaks out of the labelled block
    // if the lookup returns null. For example, if backBtn and bgFilterShadow are found but
    // bgHeader is not, the break leaves missingId as "bgHeader", the exception message ends in
    // "bgHeader", and no later lookups run.
    missingId: {
      missingId = "backBtn";
      // The variable a lookup is assigned to fixes its result type. A view with the right ID but
      // an incompatible class makes bind fail with ClassCastException, not with the missing-view
      // exception.
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "bgFilterShadow";
      View bgFilterShadow = rootView.findViewById(R.id.bgFilterShadow);
      if (bgFilterShadow == null) {
        break missingId;
      }

      missingId = "bgHeader";
      View bgHeader = rootView.findViewById(R.id.bgHeader);
      if (bgHeader == null) {
        break missingId;
      }

      missingId = "bgMultipleAction";
      View bgMultipleAction = rootView.findViewById(R.id.bgMultipleAction);
      if (bgMultipleAction == null) {
        break missingId;
      }

      missingId = "btnDelete";
      TextView btnDelete = rootView.findViewById(R.id.btnDelete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "btnFilter";
      // Checked against BtnIconText here, so a BtnIconText missing from the layout and a wrong
      // class on this ID give different exceptions: NullPointerException and ClassCastException.
      BtnIconText btnFilter = rootView.findViewById(R.id.btnFilter);
      if (btnFilter == null) {
        break missingId;
      }

      missingId = "btnMulExport";
      TextView btnMulExport = rootView.findViewById(R.id.btnMulExport);
      if (btnMulExport == null) {
        break missingId;
      }

      missingId = "btnMultipleCancel";
      TextView btnMultipleCancel = rootView.findViewById(R.id.btnMultipleCancel);
      if (btnMultipleCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      TextView btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "btnPaste";
      TextView btnPaste = rootView.findViewById(R.id.btnPaste);
      if (btnPaste == null) {
        break missingId;
      }

      missingId = "btnReset";
      TextView btnReset = rootView.findViewById(R.id.btnReset);
      if (btnReset == null) {
        break missingId;
      }

      missingId = "btnSetting";
      BtnIconText btnSetting = rootView.findViewById(R.id.btnSetting);
      if (btnSetting == null) {
        break missingId;
      }

      missingId = "btnTakePhoto";
      ImageView btnTakePhoto = rootView.findViewById(R.id.btnTakePhoto);
      if (btnTakePhoto == null) {
        break missingId;
      }

      missingId = "deleteBtn";
      ImageView deleteBtn = rootView.findViewById(R.id.deleteBtn);
      if (deleteBtn == null) {
        break missingId;
      }

      missingId = "dialBg";
      View dialBg = rootView.findViewById(R.id.dialBg);
      if (dialBg == null) {
        break missingId;
      }

      missingId = "dialBtn";
      ImageView dialBtn = rootView.findViewById(R.id.dialBtn);
      if (dialBtn == null) {
        break missingId;
      }

      missingId = "edit";
      TextView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      missingId = "filterListDate";
      HorizontalListView filterListDate = rootView.findViewById(R.id.filterListDate);
      if (filterListDate == null) {
        break missingId;
      }

      missingId = "filterListStatus";
      HorizontalListView filterListStatus = rootView.findViewById(R.id.filterListStatus);
      if (filterListStatus == null) {
        break missingId;
      }

      missingId = "groupDate";
      // Group lookups succeed only if the layout declares a Group with that ID. A Group that has
      // no referenced views still passes this check.
      Group groupDate = rootView.findViewById(R.id.groupDate);
      if (groupDate == null) {
        break missingId;
      }

      missingId = "groupFilter";
      Group groupFilter = rootView.findViewById(R.id.groupFilter);
      if (groupFilter == null) {
        break missingId;
      }

      missingId = "ivAllSelected";
      ImageView ivAllSelected = rootView.findViewById(R.id.ivAllSelected);
      if (ivAllSelected == null) {
        break missingId;
      }

      missingId = "jianpanLayout";
      Group jianpanLayout = rootView.findViewById(R.id.jianpanLayout);
      if (jianpanLayout == null) {
        break missingId;
      }

      missingId = "jpBtn";
      ImageView jpBtn = rootView.findViewById(R.id.jpBtn);
      if (jpBtn == null) {
        break missingId;
      }

      missingId = "jpShowBtn";
      ImageView jpShowBtn = rootView.findViewById(R.id.jpShowBtn);
      if (jpShowBtn == null) {
        break missingId;
      }

      missingId = "layoutChooseMode";
      Group layoutChooseMode = rootView.findViewById(R.id.layoutChooseMode);
      if (layoutChooseMode == null) {
        break missingId;
      }

      missingId = "layoutFilter";
      View layoutFilter = rootView.findViewById(R.id.layoutFilter);
      if (layoutFilter == null) {
        break missingId;
      }

      missingId = "layoutInput";
      Group layoutInput = rootView.findViewById(R.id.layoutInput);
      if (layoutInput == null) {
        break missingId;
      }

      missingId = "layoutMultipleAction";
      Group layoutMultipleAction = rootView.findViewById(R.id.layoutMultipleAction);
      if (layoutMultipleAction == null) {
        break missingId;
      }

      // From here on, the reported name is the layout ID rather than the field name: a missing
      // keypad0 is reported as "num0".
      missingId = "num0";
      TextView keypad0 = rootView.findViewById(R.id.num0);
      if (keypad0 == null) {
        break missingId;
      }

      missingId = "num1";
      TextView keypad1 = rootView.findViewById(R.id.num1);
      if (keypad1 == null) {
        break missingId;
      }

      missingId = "num2";
      TextView keypad2 = rootView.findViewById(R.id.num2);
      if (keypad2 == null) {
        break missingId;
      }

      missingId = "num3";
      TextView keypad3 = rootView.findViewById(R.id.num3);
      if (keypad3 == null) {
        break missingId;
      }

      missingId = "num4";
      TextView keypad4 = rootView.findViewById(R.id.num4);
      if (keypad4 == null) {
        break missingId;
      }

      missingId = "num5";
      TextView keypad5 = rootView.findViewById(R.id.num5);
      if (keypad5 == null) {
        break missingId;
      }

      missingId = "num6";
      TextView keypad6 = rootView.findViewById(R.id.num6);
      if (keypad6 == null) {
        break missingId;
      }

      missingId = "num7";
      TextView keypad7 = rootView.findViewById(R.id.num7);
      if (keypad7 == null) {
        break missingId;
      }

      missingId = "num8";
      TextView keypad8 = rootView.findViewById(R.id.num8);
      if (keypad8 == null) {
        break missingId;
      }

      missingId = "num9";
      TextView keypad9 = rootView.findViewById(R.id.num9);
      if (keypad9 == null) {
        break missingId;
      }

      // If absent, this is reported as numJin even though the field is keypadHash. The next step
      // reports numXin for keypadStar.
      missingId = "numJin";
      TextView keypadHash = rootView.findViewById(R.id.numJin);
      if (keypadHash == null) {
        break missingId;
      }

      missingId = "numXin";
      TextView keypadStar = rootView.findViewById(R.id.numXin);
      if (keypadStar == null) {
        break missingId;
      }

      // The error text uses the lowercase ID recyclerview, which differs from the field name
      // recyclerView.
      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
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

      missingId = "tvAllSelected";
      TextView tvAllSelected = rootView.findViewById(R.id.tvAllSelected);
      if (tvAllSelected == null) {
        break missingId;
      }

      missingId = "tvDateEnd";
      TextView tvDateEnd = rootView.findViewById(R.id.tvDateEnd);
      if (tvDateEnd == null) {
        break missingId;
      }

      missingId = "tvDateStart";
      TextView tvDateStart = rootView.findViewById(R.id.tvDateStart);
      if (tvDateStart == null) {
        break missingId;
      }

      missingId = "tvSelectedTip";
      TextView tvSelectedTip = rootView.findViewById(R.id.tvSelectedTip);
      if (tvSelectedTip == null) {
        break missingId;
      }

      missingId = "viewBtnDivider";
      View viewBtnDivider = rootView.findViewById(R.id.viewBtnDivider);
      if (viewBtnDivider == null) {
        break missingId;
      }

      missingId = "viewBtnDividerH";
      View viewBtnDividerH = rootView.findViewById(R.id.viewBtnDividerH);
      if (viewBtnDividerH == null) {
        break missingId;
      }

      missingId = "viewDateDivider";
      View viewDateDivider = rootView.findViewById(R.id.viewDateDivider);
      if (viewDateDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups. A root of another type passes every
      // presence check and then fails here with ClassCastException.
      return new FilterViewBinding((ConstraintLayout) rootView, backBtn, bgFilterShadow, bgHeader,
          bgMultipleAction, btnDelete, btnFilter, btnMulExport, btnMultipleCancel, btnOk, btnPaste,
          btnReset, btnSetting, btnTakePhoto, deleteBtn, dialBg, dialBtn, edit, filterListDate,
          filterListStatus, groupDate, groupFilter, ivAllSelected, jianpanLayout, jpBtn, jpShowBtn,
          layoutChooseMode, layoutFilter, layoutInput, layoutMultipleAction, keypad0, keypad1,
          keypad2, keypad3, keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadHash,
          keypadStar, recyclerView, refreshLayout, titleBg, titleTV, tvAllSelected, tvDateEnd,
          tvDateStart, tvSelectedTip, viewBtnDivider, viewBtnDividerH, viewDateDivider);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
