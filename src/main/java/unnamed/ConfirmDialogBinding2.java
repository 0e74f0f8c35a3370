/*
 * Binds a dialog layout that must hold five views and exposes two of them. bind looks the views up
 * in a fixed order and throws a NullPointerException that names the first one missing. Only when
 * all five are found does it cast the root to LinearLayout and build the binding, and the
 * constructor keeps only the cancel and OK buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

public final class ConfirmDialogBinding2 {
    public final Button btnCancel;
    public final Button btnOk;

    public ConfirmDialogBinding2(LinearLayout rootView, Button btnCancel, Button btnOk, ImageView img, LinearLayout layoutBg, TextView title) {
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    public static ConfirmDialogBinding2 bind(View rootView) {
        String missingId;
        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        if (btnCancel != null) {
            Button btnOk = rootView.findViewById(R.id.btnOk);
            if (btnOk != null) {
                ImageView img = rootView.findViewById(R.id.img);
                if (img != null) {
                    // The view with id rootView is looked up here as layoutBg, and a miss is
                    // reported under the name rootView.
                    LinearLayout layoutBg = rootView.findViewById(R.id.rootView);
                    if (layoutBg != null) {
                        TextView title = rootView.findViewById(R.id.title);
                        if (title != null) {
                            return new ConfirmDialogBinding2((LinearLayout) rootView, btnCancel, btnOk, img, layoutBg, title);
                        }
                        missingId = "title";
                    } else {
                        missingId = "rootView";
                    }
                } else {
                    missingId = "img";
                }
            } else {
                missingId = "btnOk";
            }
        } else {
            missingId = "btnCancel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
