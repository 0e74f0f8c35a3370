/*
 * Binds a small two-text layout: inflate creates it from title_des and passes the root to bind.
 * bind looks up desTV and then titleTV and throws naming the first one missing; otherwise it
 * returns both as final references, plus the root for getRoot.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleDesBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView desTV;

    @NonNull
    public final TextView titleTV;

    public TitleDesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTV,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.desTV = desTV;
        this.titleTV = titleTV;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleDesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand, so the returned root is
        // the new view and not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.title_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleDesBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by name.
        String missingId;
        missingId: {
            missingId = "desTV";
            TextView desTV = rootView.findViewById(R.id.desTV);
            if (desTV == null) {
                break missingId;
            }

            missingId = "titleTV";
            TextView titleTV = rootView.findViewById(R.id.titleTV);
            if (titleTV == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws.
            return new TitleDesBinding((ConstraintLayout) rootView, desTV, titleTV);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
