/*
 * Finds the single rate button of the rate dialog layout and wraps it with its LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.yy.dial.R;

public final class RateDialogBinding {
    public final LinearLayout rootView;

    public final Button btnRate;

    public RateDialogBinding(LinearLayout rootView, Button btnRate) {
        this.rootView = rootView;
        this.btnRate = btnRate;
    }

    public static RateDialogBinding bind(View rootView) {
        String missingId;
        missingId: {
            missingId = "btnRate";
            Button btnRate = rootView.findViewById(R.id.btnRate);
            if (btnRate == null) {
                break missingId;
            }

            // Reached only when btnRate exists. Otherwise the NullPointerException names btnRate,
            // and a root that is not a LinearLayout fails on the cast.
            return new RateDialogBinding((LinearLayout) rootView, btnRate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
