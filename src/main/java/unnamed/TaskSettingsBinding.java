/*
 * Gives typed access to the views of the task_settings layout, from the back button and source
 * buttons to the filter toggles and progress bar. inflate creates the layout and passes its root
 * to bind. bind finds all 31 required ids in a fixed order and, only when every one is present,
 * builds the binding around the root cast to ConstraintLayout. The first absent id stops the
 * search and is reported in a NullPointerException. Two of the looked-up views, titleBg and
 * titleTV, are required but not kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.dial.view.BtnIconText;
import org.yy.dial.view.ChooseItem;
import org.yy.dial.view.InputItem;
import org.yy.dial.view.LoadingItem;
import org.yy.dial.view.OptionSelector;
import org.yy.dial.view.SwitchView;
import org.yy.dial.R;

/**
 * View binding for the task settings layout.
 */
public final class TaskSettingsBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  public final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final BtnIconText btnClearNumbers;

  /**
   * btnFile, btnPc, btnPhoto and btnWrite are typed as plain View, so any view class in the layout
   * satisfies them. Typed fields such as btnNext require that exact class or a subclass.
   */
  public final View btnFile;

  public final Button btnNext;

  public final View btnPc;

  public final View btnPhoto;

  public final BtnIconText btnSetting;

  public final View btnWrite;

  /**
   * The img and text fields share the File, Pc, Photo and Write suffixes of the four plain-View
   * buttons.
   */
  public final ImageView imgFile;

  public final ImageView imgPc;

  public final ImageView imgPhoto;

  public final ImageView imgWrite;

  /**
   * Six fields use the project's LoadingItem view; the binding holds the references and sets
   * nothing on them.
   */
  public final LoadingItem itemFilterRecords;

  public final LoadingItem itemFilterRepeat;

  public final LoadingItem itemFilterSelf;

  public final OptionSelector itemOptionTask;

  public final LoadingItem itemParse;

  public final LoadingItem itemResult;

  /**
   * itemTaskChoose and itemTaskInput have different view classes, ChooseItem and InputItem, so
   * swapping them in the constructor call would not compile.
   */
  public final ChooseItem itemTaskChoose;

  public final InputItem itemTaskInput;

  public final LoadingItem itemTaskMethod;

  public final ProgressBar progressBar;

  public final TextView textFile;

  public final TextView textPc;

  public final TextView textPhoto;

  public final TextView textWrite;

  /**
   * The three SwitchView toggles share the Records, Repeat and Self suffixes of three of the
   * LoadingItem filter fields.
   */
  public final SwitchView toggleFilterRecords;

  public final SwitchView toggleFilterRepeat;

  public final SwitchView toggleFilterSelf;

  /**
   * Takes 32 arguments: rootView first, then the ids in alphabetical order, which is the order
   * bind passes them. Many neighbours share a type, such as six LoadingItem, five TextView and
   * five View parameters, so swapped arguments still compile and bind the wrong views. Keep this
   * order in step with bind.
   */
  public TaskSettingsBinding(ConstraintLayout rootView, ImageButton backBtn,
      BtnIconText btnClearNumbers, View btnFile, Button btnNext,
      View btnPc, View btnPhoto, BtnIconText btnSetting,
      View btnWrite, ImageView imgFile, ImageView imgPc,
      ImageView imgPhoto, ImageView imgWrite,
      LoadingItem itemFilterRecords, LoadingItem itemFilterRepeat,
      LoadingItem itemFilterSelf, OptionSelector itemOptionTask,
      LoadingItem itemParse, LoadingItem itemResult,
      ChooseItem itemTaskChoose, InputItem itemTaskInput,
      LoadingItem itemTaskMethod, ProgressBar progressBar,
      TextView textFile, TextView textPc, TextView textPhoto,
      TextView textWrite, View titleBg, TextView titleTV,
      SwitchView toggleFilterRecords, SwitchView toggleFilterRepeat,
      SwitchView toggleFilterSelf) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnClearNumbers = btnClearNumbers;
    this.btnFile = btnFile;
    this.btnNext = btnNext;
    this.btnPc = btnPc;
    this.btnPhoto = btnPhoto;
    this.btnSetting = btnSetting;
    this.btnWrite = btnWrite;
    this.imgFile = imgFile;
    this.imgPc = imgPc;
    this.imgPhoto = imgPhoto;
    this.imgWrite = imgWrite;
    this.itemFilterRecords = itemFilterRecords;
    this.itemFilterRepeat = itemFilterRepeat;
    this.itemFilterSelf = itemFilterSelf;
    this.itemOptionTask = itemOptionTask;
    this.itemParse = itemParse;
    this.itemResult = itemResult;
    this.itemTaskChoose = itemTaskChoose;
    this.itemTaskInput = itemTaskInput;
    this.itemTaskMethod = itemTaskMethod;
    this.progressBar = progressBar;
    this.textFile = textFile;
    this.textPc = textPc;
    this.textPhoto = textPhoto;
    this.textWrite = textWrite;
    this.toggleFilterRecords = toggleFilterRecords;
    this.toggleFilterRepeat = toggleFilterRepeat;
    this.toggleFilterSelf = toggleFilterSelf;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes without a parent to build LayoutParams
   * from, and nothing is attached.
   */
  public static TaskSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaskSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate returns parent instead of the layout
    // root, and bind would search and cast the wrong view. Attaching with addView afterwards keeps
    // the root in hand.
    View root = inflater.inflate(R.layout.task_settings, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor's parameters, so a failure names the earliest
   * missing id in that order even when several are absent.
   */
  public static TaskSettingsBinding bind(View rootView) {
    String missingId;
    missingId: {
      // findViewById is generic, so the assignment casts. A view with this id but of another class
      // throws ClassCastException here rather than the missing-id NullPointerException.
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        missingId = "backBtn";
        break missingId;
      }

      BtnIconText btnClearNumbers = rootView.findViewById(R.id.btnClearNumbers);
      if (btnClearNumbers == null) {
        missingId = "btnClearNumbers";
        break missingId;
      }

      View btnFile = rootView.findViewById(R.id.btnFile);
      if (btnFile == null) {
        missingId = "btnFile";
        break missingId;
      }

      Button btnNext = rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        missingId = "btnNext";
        break missingId;
      }

      View btnPc = rootView.findViewById(R.id.btnPc);
      if (btnPc == null) {
        missingId = "btnPc";
        break missingId;
      }

      View btnPhoto = rootView.findViewById(R.id.btnPhoto);
      if (btnPhoto == null) {
        missingId = "btnPhoto";
        break missingId;
      }

      BtnIconText btnSetting = rootView.findViewById(R.id.btnSetting);
      if (btnSetting == null) {
        missingId = "btnSetting";
        break missingId;
      }

      View btnWrite = rootView.findViewById(R.id.btnWrite);
      if (btnWrite == null) {
        missingId = "btnWrite";
        break missingId;
      }

      ImageView imgFile = rootView.findViewById(R.id.imgFile);
      if (imgFile == null) {
        missingId = "imgFile";
        break missingId;
      }

      ImageView imgPc = rootView.findViewById(R.id.imgPc);
      if (imgPc == null) {
        missingId = "imgPc";
        break missingId;
      }

      ImageView imgPhoto = rootView.findViewById(R.id.imgPhoto);
      if (imgPhoto == null) {
        missingId = "imgPhoto";
        break missingId;
      }

      ImageView imgWrite = rootView.findViewById(R.id.imgWrite);
      if (imgWrite == null) {
        missingId = "imgWrite";
        break missingId;
      }

      LoadingItem itemFilterRecords = rootView.findViewById(R.id.itemFilterRecords);
      if (itemFilterRecords == null) {
        missingId = "itemFilterRecords";
        break missingId;
      }

      LoadingItem itemFilterRepeat = rootView.findViewById(R.id.itemFilterRepeat);
      if (itemFilterRepeat == null) {
        missingId = "itemFilterRepeat";
        break missingId;
      }

      LoadingItem itemFilterSelf = rootView.findViewById(R.id.itemFilterSelf);
      if (itemFilterSelf == null) {
        missingId = "itemFilterSelf";
        break missingId;
      }

      OptionSelector itemOptionTask = rootView.findViewById(R.id.itemOptionTask);
      if (itemOptionTask == null) {
        missingId = "itemOptionTask";
        break missingId;
      }

      LoadingItem itemParse = rootView.findViewById(R.id.itemParse);
      if (itemParse == null) {
        missingId = "itemParse";
        break missingId;
      }

      LoadingItem itemResult = rootView.findViewById(R.id.itemResult);
      if (itemResult == null) {
        missingId = "itemResult";
        break missingId;
      }

      ChooseItem itemTaskChoose = rootView.findViewById(R.id.itemTaskChoose);
      if (itemTaskChoose == null) {
        missingId = "itemTaskChoose";
        break missingId;
      }

      InputItem itemTaskInput = rootView.findViewById(R.id.itemTaskInput);
      if (itemTaskInput == null) {
        missingId = "itemTaskInput";
        break missingId;
      }

      LoadingItem itemTaskMethod = rootView.findViewById(R.id.itemTaskMethod);
      if (itemTaskMethod == null) {
        missingId = "itemTaskMethod";
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      TextView textFile = rootView.findViewById(R.id.textFile);
      if (textFile == null) {
        missingId = "textFile";
        break missingId;
      }

      TextView textPc = rootView.findViewById(R.id.textPc);
      if (textPc == null) {
        missingId = "textPc";
        break missingId;
      }

      TextView textPhoto = rootView.findViewById(R.id.textPhoto);
      if (textPhoto == null) {
        missingId = "textPhoto";
        break missingId;
      }

      TextView textWrite = rootView.findViewById(R.id.textWrite);
      if (textWrite == null) {
        missingId = "textWrite";
        break missingId;
      }

      // titleBg and titleTV are looked up only so that a layout lacking them fails to bind. Their
      // values go to the constructor, which drops them.
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }

      SwitchView toggleFilterRecords = rootView.findViewById(R.id.toggleFilterRecords);
      if (toggleFilterRecords == null) {
        missingId = "toggleFilterRecords";
        break missingId;
      }

      SwitchView toggleFilterRepeat = rootView.findViewById(R.id.toggleFilterRepeat);
      if (toggleFilterRepeat == null) {
        missingId = "toggleFilterRepeat";
        break missingId;
      }

      SwitchView toggleFilterSelf = rootView.findViewById(R.id.toggleFilterSelf);
      if (toggleFilterSelf == null) {
        missingId = "toggleFilterSelf";
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all 31 lookups succeed, so a root of another
      // class fails with ClassCastException only in a layout that has every id.
      return new TaskSettingsBinding((ConstraintLayout) rootView, backBtn, btnClearNumbers,
          btnFile, btnNext, btnPc, btnPhoto, btnSetting, btnWrite, imgFile, imgPc, imgPhoto,
          imgWrite, itemFilterRecords, itemFilterRepeat, itemFilterSelf, itemOptionTask, itemParse,
          itemResult, itemTaskChoose, itemTaskInput, itemTaskMethod, progressBar, textFile, textPc,
          textPhoto, textWrite, titleBg, titleTV, toggleFilterRecords, toggleFilterRepeat,
          toggleFilterSelf);
    }
    // This line is reachable only through a break, so missingId is always set. A layout without
    // itemParse gives a message ending in itemParse.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
