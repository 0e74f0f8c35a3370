/*
 * Finds the text and the two action buttons inside one inflated info row and keeps them, so each
 * of the row's views is looked up only once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

/**
 * View binding for an info row: its text and the edit and delete buttons.
 */
public final class InfoItemBinding {
    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView primaryBtn;

    @NonNull
    public final TextView secondaryBtn;

    public InfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText,
            @NonNull TextView primaryBtn, @NonNull TextView secondaryBtn) {
        this.infoText = infoText;
        this.primaryBtn = primaryBtn;
        this.secondaryBtn = secondaryBtn;
    }

    /**
     * missingId is set before each lookup, and the labelled block is left at the first null, so
     * the exception names infoText, primaryBtn or secondaryBtn in that order. A root that is not a
     * LinearLayout throws ClassCastException only after all three views are found.
     */
    @NonNull
    public static InfoItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "infoText";
            TextView infoText = rootView.findViewById(R.id.infoText);
            if (infoText == null) {
                break missingId;
            }

            missingId = "primaryBtn";
            TextView primaryBtn = rootView.findViewById(R.id.primaryBtn);
            if (primaryBtn == null) {
                break missingId;
            }

            missingId = "secondaryBtn";
            TextView secondaryBtn = rootView.findViewById(R.id.secondaryBtn);
            if (secondaryBtn == null) {
                break missingId;
            }

            return new InfoItemBinding((LinearLayout) rootView, infoText, primaryBtn,
                    secondaryBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
