/*
 * Binds the views of the speaker-position layout: an ImageButton, a PointerView, two TextViews and
 * six Buttons. The inflate overloads build the layout and pass it to bind, which checks the ids in
 * declaration order. It throws NullPointerException for the first missing one; otherwise every
 * field of the returned binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.yy.dial.settings.PointerView;

import org.yy.dial.R;

public final class ActivitySpeakerPositionBinding {
    public final LinearLayout rootView;

    public final ImageButton back;

    /**
     * PointerView is a custom view type, and the view with id pointerView must be one, or the
     * assignment in bind throws ClassCastException.
     */
    public final PointerView pointerView;

    public final TextView xText;

    public final TextView yText;

    public final Button moveUp;

    public final Button moveDown;

    public final Button moveLeft;

    public final Button moveRight;

    public final Button reset;

    public final Button confirm;

    public ActivitySpeakerPositionBinding(LinearLayout rootView, ImageButton back, PointerView pointerView, TextView xText, TextView yText, Button moveUp, Button moveDown, Button moveLeft, Button moveRight, Button reset, Button confirm) {
        this.rootView = rootView;
        this.back = back;
        this.pointerView = pointerView;
        this.xText = xText;
        this.yText = yText;
        this.moveUp = moveUp;
        this.moveDown = moveDown;
        this.moveLeft = moveLeft;
        this.moveRight = moveRight;
        this.reset = reset;
        this.confirm = confirm;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySpeakerPositionBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the layout params of the layout's root are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivitySpeakerPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added after inflation; the parent is still
        // passed so the root gets layout params that fit it.
        View root = inflater.inflate(R.layout.activity_speaker_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySpeakerPositionBinding bind(View rootView) {
        String missingId;
        // Every check breaks out of this block on null, so only a full pass reaches the return.
        missingId: {
            missingId = "back";
            ImageButton back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "pointerView";
            // findViewById searches the whole tree under rootView, so the ids may sit at any depth
            // in the layout.
            PointerView pointerView = rootView.findViewById(R.id.pointerView);
            if (pointerView == null) {
                break missingId;
            }

            missingId = "xText";
            TextView xText = rootView.findViewById(R.id.xText);
            if (xText == null) {
                break missingId;
            }

            missingId = "yText";
            TextView yText = rootView.findViewById(R.id.yText);
            if (yText == null) {
                break missingId;
            }

            missingId = "moveUp";
            Button moveUp = rootView.findViewById(R.id.moveUp);
            if (moveUp == null) {
                break missingId;
            }

            missingId = "moveDown";
            Button moveDown = rootView.findViewById(R.id.moveDown);
            if (moveDown == null) {
                break missingId;
            }

            missingId = "moveLeft";
            Button moveLeft = rootView.findViewById(R.id.moveLeft);
            if (moveLeft == null) {
                break missingId;
            }

            missingId = "moveRight";
            Button moveRight = rootView.findViewById(R.id.moveRight);
            if (moveRight == null) {
                break missingId;
            }

            missingId = "reset";
            Button reset = rootView.findViewById(R.id.reset);
            if (reset == null) {
                break missingId;
            }

            missingId = "confirm";
            Button confirm = rootView.findViewById(R.id.confirm);
            if (confirm == null) {
                break missingId;
            }

            // All lookups succeeded here; the root is cast unchecked to LinearLayout.
            return new ActivitySpeakerPositionBinding((LinearLayout) rootView, back, pointerView, xText, yText, moveUp, moveDown, moveLeft, moveRight, reset, confirm);
        }
        // Reached only after a break. For example, a layout lacking the reset button yields a
        // message ending in reset, and confirm is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
