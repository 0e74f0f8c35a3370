/*
 * Finds the daily report screen's back button and list once, after inflating the layout with no
 * parent. bind checks each required view in turn and throws naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

/**
 * Views of the daily report screen (layout daily_report).
 */
public final class DailyReportBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recyclerView;

    public DailyReportBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView back,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied at
        // inflation.
        return bind(inflater.inflate(R.layout.daily_report, null, false));
    }

    @NonNull
    public static DailyReportBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break leaves the block carrying the name of
        // the view that was not found, and the throw below reports it.
        missingId: {
            missingId = "back";
            ImageView back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both views exist. The root must be a LinearLayout or the cast
            // throws.
            return new DailyReportBinding((LinearLayout) rootView, back, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
