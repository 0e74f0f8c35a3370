/*
 * Holds typed references to the views of a task row: rename and reset labels, a more icon, a name
 * and a progress line. inflate always inflates without attaching, then adds the root itself only
 * when asked. bind looks up all five views, so a layout missing any of them fails when the binding
 * is created rather than when a view is first used. Rows in a RecyclerView pass attachToParent
 * false, because the list attaches rows itself.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Typed references to the views of a task row in the tasks list.
 */
public final class CollectionItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnRename;

    @NonNull
    public final TextView btnReset;

    @NonNull
    public final ImageView btnTaskMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgress;

    /**
     * The constructor does no checks; bind is the path that guarantees every field is non-null.
     */
    public CollectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRename,
            @NonNull TextView btnReset, @NonNull ImageView btnTaskMore, @NonNull TextView tvName,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.btnRename = btnRename;
        this.btnReset = btnReset;
        this.btnTaskMore = btnTaskMore;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent to build the root's layout params, so the
        // row is sized against the parent.
        View root = inflater.inflate(R.layout.collection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves it naming the first absent
        // ID for the exception message.
        missingId: {
            missingId = "btn_rename";
            TextView btnRename = rootView.findViewById(R.id.btn_rename);
            if (btnRename == null) {
                break missingId;
            }

            missingId = "btn_reset";
            TextView btnReset = rootView.findViewById(R.id.btn_reset);
            if (btnReset == null) {
                break missingId;
            }

            missingId = "btn_task_more";
            ImageView btnTaskMore = rootView.findViewById(R.id.btn_task_more);
            if (btnTaskMore == null) {
                break missingId;
            }

            missingId = "tv_name";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tv_progress";
            TextView tvProgress = rootView.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new CollectionItemBinding((ConstraintLayout) rootView, btnRename, btnReset,
                    btnTaskMore, tvName, tvProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
