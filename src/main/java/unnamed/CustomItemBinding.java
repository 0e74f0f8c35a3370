/*
 * Holds the six views of one customer row, found once so a list adapter can fill them without
 * repeated lookups. inflate builds the row from the layout and passes it to bind, which finds each
 * required child and fails at once if any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * Binding for custom_item, one customer row.
 */
public final class CustomItemBinding {
    public final LinearLayout rootView;
    public final ImageView checkIv;
    public final TextView nameTv;
    public final TextView numberTv;
    public final TextView statusTv;
    public final TextView timeTv;

    public CustomItemBinding(LinearLayout rootView, ImageView checkIv, TextView nameTv, TextView numberTv, TextView statusTv, TextView timeTv) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.nameTv = nameTv;
        this.numberTv = numberTv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent only supplies layout params and the
        // returned view is the row itself, not the parent; the row is added by hand below when
        // asked.
        View root = inflater.inflate(R.layout.custom_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomItemBinding bind(View rootView) {
        String missingId;
        // Lookups run in a fixed order: checkIv, nameTv, numberTv, statusTv, timeTv. The first one
        // missing ends the chain, and its name goes into the exception.
        ImageView checkIv = rootView.findViewById(R.id.checkIv);
        if (checkIv != null) {
            TextView nameTv = rootView.findViewById(R.id.nameTv);
            if (nameTv != null) {
                TextView numberTv = rootView.findViewById(R.id.numberTv);
                if (numberTv != null) {
                    TextView statusTv = rootView.findViewById(R.id.statusTv);
                    if (statusTv != null) {
                        TextView timeTv = rootView.findViewById(R.id.timeTv);
                        if (timeTv != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // throws ClassCastException here.
                            return new CustomItemBinding((LinearLayout) rootView, checkIv, nameTv, numberTv, statusTv, timeTv);
                        }
                        missingId = "timeTv";
                    } else {
                        missingId = "statusTv";
                    }
                } else {
                    missingId = "numberTv";
                }
            } else {
                missingId = "nameTv";
            }
        } else {
            missingId = "checkIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
