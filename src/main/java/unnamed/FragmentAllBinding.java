/*
 * Inflates or wraps the fragment_all layout and holds its two filter labels, its refresh layout
 * and its list. inflate hands the new root to bind, which checks each view in a fixed order and
 * throws on the first one missing. A binding that gets built therefore has every field non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.R;

/**
 * Binding for fragment_all: the intention and follow-status filters over a refreshable list.
 */
public final class FragmentAllBinding {
    public final LinearLayout rootView;
    public final TextView tvIntention;
    public final TextView tvFollowStatus;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentAllBinding(LinearLayout rootView, TextView tvIntention, TextView tvFollowStatus, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvIntention = tvIntention;
        this.tvFollowStatus = tvFollowStatus;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching lets the root take its layout params from parent.
     * It is added to parent only on request, so parent may be null only when attachToParent is
     * false.
     */
    public static FragmentAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run tvIntention, tvFollowStatus, refreshLayout, recyclerView, and the exception
     * names the first id absent. The root must be a LinearLayout for the final cast.
     */
    public static FragmentAllBinding bind(View rootView) {
        String missingId;
        TextView tvIntention = rootView.findViewById(R.id.tvIntention);
        if (tvIntention != null) {
            TextView tvFollowStatus = rootView.findViewById(R.id.tvFollowStatus);
            if (tvFollowStatus != null) {
                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        return new FragmentAllBinding((LinearLayout) rootView, tvIntention, tvFollowStatus, refreshLayout, recyclerView);
                    }
                    missingId = "recyclerView";
                } else {
                    missingId = "refreshLayout";
                }
            } else {
                missingId = "tvFollowStatus";
            }
        } else {
            missingId = "tvIntention";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
