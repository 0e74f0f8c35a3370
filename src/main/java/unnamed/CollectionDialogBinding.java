/*
 * Looks up the refresh layout, list and empty-text views of a picker layout by ID and keeps typed
 * references to them. bind checks each ID in turn and throws a NullPointerException naming the
 * first one absent. The root passed in must be a LinearLayout, or the cast throws.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.R;

/**
 * Views of the task picker dialog. There is no inflate, so callers pass an already inflated root.
 */
public final class CollectionDialogBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  public CollectionDialogBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, TextView emptyView) {
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public static CollectionDialogBinding bind(View rootView) {
    String missingId;
    // The labeled block lets each failed lookup break out, skipping the constructor, with
    // missingId already naming the absent view for the throw below.
    missingId: {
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

      missingId = "emptyView";
      TextView emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      return new CollectionDialogBinding((LinearLayout) rootView, refreshLayout, recyclerView,
          emptyView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
