/*
 * Holds typed references to the prefix settings screen: a back button, plus two groups that each
 * pair a RecyclerView with an add button. inflate creates the layout and bind resolves the five
 * views, in order, from any root that is a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

public final class PrefixSettingBinding {
    public final LinearLayout rootView;

    public final ImageButton backBtn;

    public final RecyclerView prefixRecycler;

    public final Button addPrefixButton;

    public final RecyclerView otherPrefixRecycler;

    public final Button addOtherPrefixButton;

    public PrefixSettingBinding(LinearLayout rootView, ImageButton backBtn, RecyclerView prefixRecycler, Button addPrefixButton, RecyclerView otherPrefixRecycler, Button addOtherPrefixButton) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.prefixRecycler = prefixRecycler;
        this.addPrefixButton = addPrefixButton;
        this.otherPrefixRecycler = otherPrefixRecycler;
        this.addOtherPrefixButton = addOtherPrefixButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Layout parameters on the root are then not resolved against a
     * container until the caller adds the view somewhere.
     */
    public static PrefixSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrefixSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand when asked. This keeps the returned
        // root as the layout's own LinearLayout, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.prefix_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves backBtn, prefixRecycler, addPrefixButton, otherPrefixRecycler and
     * addOtherPrefixButton in that order. Before each lookup, missingId is set to that view's
     * name. If a view is missing, for example otherPrefixRecycler, the break leaves the block with
     * that name, and the NullPointerException reports it without looking up addOtherPrefixButton.
     */
    public static PrefixSettingBinding bind(View rootView) {
        String missingId;
        missingId: {
            missingId = "backBtn";
            ImageButton backBtn = rootView.findViewById(R.id.backBtn);
            if (backBtn == null) {
                break missingId;
            }

            missingId = "prefixRecycler";
            RecyclerView prefixRecycler = rootView.findViewById(R.id.prefixRecycler);
            if (prefixRecycler == null) {
                break missingId;
            }

            missingId = "addPrefixButton";
            Button addPrefixButton = rootView.findViewById(R.id.addPrefixButton);
            if (addPrefixButton == null) {
                break missingId;
            }

            missingId = "otherPrefixRecycler";
            RecyclerView otherPrefixRecycler = rootView.findViewById(R.id.otherPrefixRecycler);
            if (otherPrefixRecycler == null) {
                break missingId;
            }

            missingId = "addOtherPrefixButton";
            Button addOtherPrefixButton = rootView.findViewById(R.id.addOtherPrefixButton);
            if (addOtherPrefixButton == null) {
                break missingId;
            }

            // This is reached only when all five views are non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new PrefixSettingBinding((LinearLayout) rootView, backBtn, prefixRecycler, addPrefixButton, otherPrefixRecycler, addOtherPrefixButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
