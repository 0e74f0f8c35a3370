/*
 * Finds the icon and text views of an inflated filter header row and keeps them, so callers reach
 * them without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

/**
 * View binding for the filter header row: a text and an arrow icon.
 */
public final class FilterItemBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public FilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.icon = icon;
        this.text = text;
    }

    /**
     * Looks up icon, then text, and sets missingId before each lookup, so the exception names the
     * first id that is absent. Only when both are found is the root cast to LinearLayout, which
     * throws ClassCastException for any other root type.
     */
    @NonNull
    public static FilterItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "icon";
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "text";
            TextView text = rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            return new FilterItemBinding((LinearLayout) rootView, icon, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
