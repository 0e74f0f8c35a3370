/*
 * Holds typed references to the views of the filter_page layout: three FilterItem controls above a
 * RecyclerView inside a SmartRefreshLayout. inflate builds the tree and passes its root to bind.
 * bind checks each child id in a fixed order and throws a NullPointerException naming the first
 * one missing, so the binding is only ever built with every field non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.view.FilterItem;
import org.yy.dial.R;

public final class FilterPageBinding {
  public final ConstraintLayout rootView;

  public final FilterItem callStateFilter;

  public final FilterItem markFilter;

  public final FilterItem wechatFilter;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public FilterPageBinding(ConstraintLayout rootView,
      FilterItem callStateFilter, FilterItem markFilter,
      FilterItem wechatFilter, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.callStateFilter = callStateFilter;
    this.markFilter = markFilter;
    this.wechatFilter = wechatFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FilterPageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets default layout parameters from the
    // inflater.
    return inflate(inflater, null, false);
  }

  public static FilterPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so that the attach happens only through the addView below; bind then always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.filter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterPageBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup so that a break carries out the id of the missing view.
    // Example: with no filterWechat child, the first two lookups pass and the message ends with
    // "filterWechat".
    missingId: {
      missingId = "filterCallState";
      FilterItem callStateFilter = rootView.findViewById(R.id.filterCallState);
      if (callStateFilter == null) {
        break missingId;
      }

      missingId = "filterMark";
      FilterItem markFilter = rootView.findViewById(R.id.filterMark);
      if (markFilter == null) {
        break missingId;
      }

      missingId = "filterWechat";
      FilterItem wechatFilter = rootView.findViewById(R.id.filterWechat);
      if (wechatFilter == null) {
        break missingId;
      }

      missingId = "recyclerview";
      // The layout id is lower-case recyclerview, which is also the text reported if it is
      // missing.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The casts from findViewById happen at each assignment, so a child of the wrong class
      // throws ClassCastException before this point. The root cast here requires a
      // ConstraintLayout.
      return new FilterPageBinding((ConstraintLayout) rootView, callStateFilter, markFilter,
          wechatFilter, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
