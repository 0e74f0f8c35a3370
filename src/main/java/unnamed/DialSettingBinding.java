/*
 * Holds the dial settings screen's views: the back button, toggleDialSpace with itemDialSpace,
 * toggleDialLimit with itemDialLimit, itemPrefix, toggleDialMode and itemDialMethod. inflate
 * builds the dial_setting layout, and bind looks up each view by id in field order. bind throws on
 * the first view missing, so a layout change shows up at once instead of as a null later on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import org.yy.dial.view.ChooseItem;
import org.yy.dial.view.ToggleItem;

import org.yy.dial.R;

public final class DialSettingBinding {
    public final LinearLayout rootView;

    public final ImageButton backBtn;

    public final ToggleItem toggleDialSpace;

    public final ChooseItem itemDialSpace;

    public final ToggleItem toggleDialLimit;

    public final ChooseItem itemDialLimit;

    public final ChooseItem itemPrefix;

    public final ToggleItem toggleDialMode;

    public final ChooseItem itemDialMethod;

    public DialSettingBinding(LinearLayout rootView, ImageButton backBtn, ToggleItem toggleDialSpace, ChooseItem itemDialSpace, ToggleItem toggleDialLimit, ChooseItem itemDialLimit, ChooseItem itemPrefix, ToggleItem toggleDialMode, ChooseItem itemDialMethod) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.toggleDialSpace = toggleDialSpace;
        this.itemDialSpace = itemDialSpace;
        this.toggleDialLimit = toggleDialLimit;
        this.itemDialLimit = itemDialLimit;
        this.itemPrefix = itemPrefix;
        this.toggleDialMode = toggleDialMode;
        this.itemDialMethod = itemDialMethod;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes from the
        // XML are not applied.
        return inflate(inflater, null, false);
    }

    public static DialSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the view returned is the layout's root
        // itself. When attachToParent is true it is added by hand, and parent must not be null.
        View root = inflater.inflate(R.layout.dial_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialSettingBinding bind(View rootView) {
        String missingId;
        // Each step sets missingId before its lookup. A null breaks out of the labeled block with
        // that name, and the throw after it reports which id the layout lacks.
        missingId: {
            missingId = "backBtn";
            ImageButton backBtn = rootView.findViewById(R.id.backBtn);
            if (backBtn == null) {
                break missingId;
            }

            missingId = "toggleDialSpace";
            ToggleItem toggleDialSpace = rootView.findViewById(R.id.toggleDialSpace);
            if (toggleDialSpace == null) {
                break missingId;
            }

            missingId = "itemDialSpace";
            ChooseItem itemDialSpace = rootView.findViewById(R.id.itemDialSpace);
            if (itemDialSpace == null) {
                break missingId;
            }

            missingId = "toggleDialLimit";
            ToggleItem toggleDialLimit = rootView.findViewById(R.id.toggleDialLimit);
            if (toggleDialLimit == null) {
                break missingId;
            }

            missingId = "itemDialLimit";
            ChooseItem itemDialLimit = rootView.findViewById(R.id.itemDialLimit);
            if (itemDialLimit == null) {
                break missingId;
            }

            missingId = "itemPrefix";
            ChooseItem itemPrefix = rootView.findViewById(R.id.itemPrefix);
            if (itemPrefix == null) {
                break missingId;
            }

            missingId = "toggleDialMode";
            ToggleItem toggleDialMode = rootView.findViewById(R.id.toggleDialMode);
            if (toggleDialMode == null) {
                break missingId;
            }

            missingId = "itemDialMethod";
            ChooseItem itemDialMethod = rootView.findViewById(R.id.itemDialMethod);
            if (itemDialMethod == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root must be a LinearLayout or the
            // cast throws.
            return new DialSettingBinding((LinearLayout) rootView, backBtn, toggleDialSpace, itemDialSpace, toggleDialLimit, itemDialLimit, itemPrefix, toggleDialMode, itemDialMethod);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
