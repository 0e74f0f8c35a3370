/*
 * Gives a list screen typed access to the views of recycler_screen. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up six views in order
 * and throws on the first one missing, and the constructor then keeps five of them.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for recycler_screen: a back button, a title, an add button (hidden unless a screen shows
 * it), a list and a refresh layout under a ConstraintLayout root. bind also requires a title
 * background.
 */
public final class RecyclerScreenBinding {
    public final ConstraintLayout rootView;
    public final ImageButton backBtn;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleTV;
    public final TextView addBtn;

    public RecyclerScreenBinding(ConstraintLayout rootView, ImageButton backBtn, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View titleBg, TextView titleTV, TextView addBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTV = titleTV;
        this.addBtn = addBtn;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * With a null parent, LayoutInflater does not turn the root's layout_ attributes from the XML
     * into LayoutParams, so the caller must size the root itself.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, then added by hand, so
        // attachToParent true with a null parent throws at addView. The root is already in the
        // parent when bind runs, so a missing view leaves it added.
        View root = inflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerScreenBinding bind(View rootView) {
        String missingId;
        ImageButton backBtn = rootView.findViewById(R.id.back_btn);
        if (backBtn != null) {
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    View titleBg = rootView.findViewById(R.id.title_bg);
                    if (titleBg != null) {
                        // The id title_t_v is reported as titleTV when it is missing.
                        TextView titleTV = rootView.findViewById(R.id.title_t_v);
                        if (titleTV != null) {
                            TextView addBtn = rootView.findViewById(R.id.add_btn);
                            if (addBtn != null) {
                                // The root is cast to ConstraintLayout only after all six lookups
                                // succeed, so a root of another class fails with
                                // ClassCastException rather than a missing-view message.
                                return new RecyclerScreenBinding((ConstraintLayout) rootView, backBtn, recyclerView, refreshLayout, titleBg, titleTV, addBtn);
                            }
                            missingId = "addBtn";
                        } else {
                            missingId = "titleTV";
                        }
                    } else {
                        missingId = "titleBg";
                    }
                } else {
                    missingId = "refreshLayout";
                }
            } else {
                missingId = "recyclerView";
            }
        } else {
            missingId = "backBtn";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
