/*
 * Binds the item_sync layout, which needs two text views under a ConstraintLayout root. inflate
 * adds the root to the parent only when asked and then calls bind. bind checks tv_sync before
 * tv_title and throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SyncItemBinding {
    public final ConstraintLayout rootView;
    public final TextView tvSync;
    public final TextView tvTitle;

    public SyncItemBinding(ConstraintLayout rootView, TextView tvSync, TextView tvTitle) {
        this.rootView = rootView;
        this.tvSync = tvSync;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static SyncItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by the addView below,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SyncItemBinding bind(View rootView) {
        String missingId;
        TextView tvSync = rootView.findViewById(R.id.tv_sync);

        if (tvSync != null) {
            TextView tvTitle = rootView.findViewById(R.id.tv_title);

            if (tvTitle != null) {
                return new SyncItemBinding((ConstraintLayout) rootView, tvSync, tvTitle);
            }
            missingId = "tvTitle";
        } else {
            missingId = "tvSync";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
