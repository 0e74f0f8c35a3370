/*
 * Binds the report screen: a back image, the report list and a title, all inside a LinearLayout
 * root. inflate builds that layout without a parent, and bind checks that each view exists.
 */
package unnamed;

import org.yy.dial.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the views of a task's report screen.
 */
public final class ReportBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public ReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout parameters are not applied until the
        // caller attaches it, for example with setContentView.
        return bind(inflater.inflate(R.layout.report, null, false));
    }

    @NonNull
    public static ReportBinding bind(@NonNull View rootView) {
        // The names recorded here are the resource ID names, report_back, report_list and
        // report_title, not the field names. The first one missing is named in the thrown
        // NullPointerException.
        String missingId;
        missingId: {
            missingId = "report_back";
            ImageView back = rootView.findViewById(R.id.report_back);
            if (back == null) {
                break missingId;
            }

            missingId = "report_list";
            RecyclerView recyclerView = rootView.findViewById(R.id.report_list);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "report_title";
            TextView title = rootView.findViewById(R.id.report_title);
            if (title == null) {
                break missingId;
            }

            // All three views were found. The root must be a LinearLayout, or this cast fails.
            return new ReportBinding((LinearLayout) rootView, back, recyclerView, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
