/*
 * Holds the two child views of the dial_item layout, a dial button and a phone text, under a
 * RelativeLayout root. inflate builds the layout and passes it to bind, which finds each view by
 * id and throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.yy.dial.R;

public final class DialItemBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView dialButton;

    @NonNull
    public final TextView phoneText;

    public DialItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView dialButton,
            @NonNull TextView phoneText
    ) {
        this.rootView = rootView;
        this.dialButton = dialButton;
        this.phoneText = phoneText;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static DialItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with the parent but without attaching lets the parent supply layout params.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dial_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialItemBinding bind(@NonNull View rootView) {
        ImageView dialButton = rootView.findViewById(R.id.dialBtn);
        if (dialButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("dialBtn"));
        }

        TextView phoneText = rootView.findViewById(R.id.tvPhone);
        if (phoneText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvPhone"));
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new DialItemBinding((RelativeLayout) rootView, dialButton, phoneText);
    }
}
