/*
 * Inflates or wraps the fragment_star layout and holds its refresh layout and its list. bind
 * throws on the first missing view, so a built binding never holds null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.dial.R;

/**
 * Binding for fragment_star: a refreshable list.
 */
public final class FragmentStarBinding {
    public final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentStarBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is attached by hand only when asked, after being inflated against parent to get its
     * layout params; a null parent therefore needs attachToParent false.
     */
    public static FragmentStarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * refreshLayout is looked up before recyclerView, so when both are absent the message names
     * refreshLayout. A root that is not a LinearLayout fails at the cast.
     */
    public static FragmentStarBinding bind(View rootView) {
        String missingId;
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                return new FragmentStarBinding((LinearLayout) rootView, refreshLayout, recyclerView);
            }
            missingId = "recyclerView";
        } else {
            missingId = "refreshLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
