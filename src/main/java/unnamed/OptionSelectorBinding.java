/*
 * Finds the two TextViews of the option toggle inside a LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

/**
 * View binding for the two-option toggle.
 */
public final class OptionSelectorBinding {
    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    /**
     * Only the two option views are kept as fields. The root is taken for the same signature as
     * the other bindings.
     */
    public OptionSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView first,
            @NonNull TextView second) {
        this.first = first;
        this.second = second;
    }

    @NonNull
    public static OptionSelectorBinding bind(@NonNull View rootView) {
        // Looks up first and then second. The label records which ID was tried last, so the thrown
        // NullPointerException names the first missing view. A root that is not a LinearLayout
        // throws ClassCastException.
        String missingId;
        missingId: {
            missingId = "first";
            TextView first = rootView.findViewById(R.id.first);
            if (first == null) {
                break missingId;
            }

            missingId = "second";
            TextView second = rootView.findViewById(R.id.second);
            if (second == null) {
                break missingId;
            }

            return new OptionSelectorBinding((LinearLayout) rootView, first, second);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
