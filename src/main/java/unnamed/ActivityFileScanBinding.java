/*
 * Holds the views of the file scan layout, each found once by id. inflate builds the layout with
 * no parent and hands it to bind. bind looks up each required view in turn and either returns a
 * binding over them or throws NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.R;

/**
 * Views of the file scan screen.
 */
public final class ActivityFileScanBinding {
  public final LinearLayout rootView;

  public final ImageButton back;

  public final TextView title;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public ActivityFileScanBinding(LinearLayout rootView, ImageButton back, TextView title,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFileScanBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root is attached nowhere, so the caller must add getRoot()
    // to a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_file_scan, null, false));
  }

  public static ActivityFileScanBinding bind(View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labelled block and skips the return, leaving missingId
    // holding the id name of that lookup for the exception.
    missingId: {
      missingId = "backBtn";
      ImageButton back = rootView.findViewById(R.id.backBtn);
      if (back == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView title = rootView.findViewById(R.id.titleTV);
      if (title == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityFileScanBinding((LinearLayout) rootView, back, title, refreshLayout,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
