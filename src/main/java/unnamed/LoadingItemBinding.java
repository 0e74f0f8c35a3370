/*
 * Holds the four views of one status row, found once by bind. A built binding always has all four
 * non-null, since bind throws rather than return a partial one.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

/**
 * View binding for a status row: a progress spinner and a result icon in one container, and a
 * text.
 */
public final class LoadingItemBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView text;

    /**
     * The root is accepted but not kept; only the four children are stored.
     */
    public LoadingItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView icon, @NonNull ProgressBar progress, @NonNull TextView text) {
        this.container = container;
        this.icon = icon;
        this.progress = progress;
        this.text = text;
    }

    /**
     * Lookups run container, icon, progress, text, and missingId is set before each, so the
     * message names the first one absent. The root must be a LinearLayout, or the final cast
     * throws ClassCastException after all four views are found.
     */
    @NonNull
    public static LoadingItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "container";
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "icon";
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "progress";
            ProgressBar progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "text";
            TextView text = rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            return new LoadingItemBinding((LinearLayout) rootView, container, icon, progress, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
