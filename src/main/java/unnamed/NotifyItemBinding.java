/*
 * Inflates or binds one row of the notify list, which holds a URL text and a delay text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

public final class NotifyItemBinding {
    public final LinearLayout rootView;

    public final TextView url;

    public final TextView delay;

    public NotifyItemBinding(LinearLayout rootView, TextView url, TextView delay) {
        this.rootView = rootView;
        this.url = url;
        this.delay = delay;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static NotifyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand. With attach set to true,
        // inflate would return the parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.notify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds url first and then delay. The first one missing ends the block, and the
     * NullPointerException names it. The root must be a LinearLayout.
     */
    public static NotifyItemBinding bind(View rootView) {
        String missingId;
        missingId: {
            missingId = "url";
            TextView url = rootView.findViewById(R.id.url);
            if (url == null) {
                break missingId;
            }

            missingId = "delay";
            TextView delay = rootView.findViewById(R.id.delay);
            if (delay == null) {
                break missingId;
            }

            return new NotifyItemBinding((LinearLayout) rootView, url, delay);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
