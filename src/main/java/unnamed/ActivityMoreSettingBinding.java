/*
 * Binds the views of the more-settings layout: an ImageButton, six TextViews and a FrameLayout.
 * Either inflate overload builds the layout and passes it to bind. bind fetches each view by id in
 * a fixed order and throws NullPointerException naming the first one absent, so a returned binding
 * always has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

public final class ActivityMoreSettingBinding {
    public final LinearLayout rootView;

    public final ImageButton back;

    public final TextView rate;

    public final TextView share;

    public final TextView about;

    public final TextView feedback;

    public final TextView privacy;

    public final TextView clearData;

    public final FrameLayout adContainer;

    /**
     * Stores the views as given without checks; bind is the path that guarantees none of them is
     * null.
     */
    public ActivityMoreSettingBinding(LinearLayout rootView, ImageButton back, TextView rate, TextView share, TextView about, TextView feedback, TextView privacy, TextView clearData, FrameLayout adContainer) {
        this.rootView = rootView;
        this.back = back;
        this.rate = rate;
        this.share = share;
        this.about = about;
        this.feedback = feedback;
        this.privacy = privacy;
        this.clearData = clearData;
        this.adContainer = adContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMoreSettingBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and attachToParent false, so the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityMoreSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when asked to attach, so the parent still supplies
        // layout params and the root is added by hand below. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMoreSettingBinding bind(View rootView) {
        String missingId;
        // missingId is set before each lookup, so on a break it names the view that was not found,
        // and the lookups after it are never made.
        missingId: {
            missingId = "back";
            ImageButton back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "rate";
            TextView rate = rootView.findViewById(R.id.rate);
            if (rate == null) {
                break missingId;
            }

            missingId = "share";
            TextView share = rootView.findViewById(R.id.share);
            if (share == null) {
                break missingId;
            }

            missingId = "about";
            TextView about = rootView.findViewById(R.id.about);
            if (about == null) {
                break missingId;
            }

            missingId = "feedback";
            TextView feedback = rootView.findViewById(R.id.feedback);
            if (feedback == null) {
                break missingId;
            }

            missingId = "privacy";
            TextView privacy = rootView.findViewById(R.id.privacy);
            if (privacy == null) {
                break missingId;
            }

            missingId = "clearData";
            TextView clearData = rootView.findViewById(R.id.clearData);
            if (clearData == null) {
                break missingId;
            }

            missingId = "adContainer";
            FrameLayout adContainer = rootView.findViewById(R.id.adContainer);
            if (adContainer == null) {
                break missingId;
            }

            // Casts the root unchecked, so the top element of the layout must be a LinearLayout.
            return new ActivityMoreSettingBinding((LinearLayout) rootView, back, rate, share, about, feedback, privacy, clearData, adContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
