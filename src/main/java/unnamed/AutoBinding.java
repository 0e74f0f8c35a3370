/*
 * Binds the auto layout's twenty-nine views plus its root in one pass. inflate builds the layout
 * with no parent and calls bind, which looks up each view by id in alphabetical order of field
 * name. It stops at the first view absent and throws NullPointerException naming it; when all are
 * present it returns a binding with every field set. The root itself is not looked up by id but
 * cast to LinearLayout, so the layout's top element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

/**
 * Views of the auto-dial screen (layout auto).
 */
public final class AutoBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as TextView, so the layout may use a TextView or any subclass such as Button for
     * this id, while a plain View fails the typed lookup.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView connectedButton;

    /**
     * One of four LinearLayout fields; unlike the root, these are found by id.
     */
    @NonNull
    public final LinearLayout countdownLayout;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView dialButton;

    @NonNull
    public final TextView dialedCountText;

    @NonNull
    public final TextView exitButton;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * ImageView, like wechatButton; an ImageButton in the layout also fits because it extends
     * ImageView.
     */
    @NonNull
    public final ImageView markCallIcon;

    @NonNull
    public final TextView markCallText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView nextDialedCountText;

    @NonNull
    public final LinearLayout nextInfoLayout;

    @NonNull
    public final TextView nextNameText;

    @NonNull
    public final TextView nextNumberText;

    @NonNull
    public final TextView nextRemarkText;

    @NonNull
    public final TextView noNextText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView othersButton;

    @NonNull
    public final TextView previousButton;

    @NonNull
    public final TextView progressText;

    /**
     * The only EditText field: a plain TextView under remarkEdit fails the lookup with
     * ClassCastException, while an EditText subclass passes.
     */
    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final TextView skipNextButton;

    @NonNull
    public final TextView unconnectedButton;

    @NonNull
    public final TextView warningCheck;

    @NonNull
    public final LinearLayout warningLayout;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final ImageView wechatButton;

    /**
     * Stores all thirty views unchecked. Parameter order follows field order, and bind's
     * constructor call must match it exactly, because many neighbours share the type TextView and
     * a swap would still compile.
     */
    public AutoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionButton,
            @NonNull TextView connectedButton,
            @NonNull LinearLayout countdownLayout,
            @NonNull TextView countdownText,
            @NonNull TextView dialButton,
            @NonNull TextView dialedCountText,
            @NonNull TextView exitButton,
            @NonNull LinearLayout infoLayout,
            @NonNull ImageView markCallIcon,
            @NonNull TextView markCallText,
            @NonNull TextView nameText,
            @NonNull TextView nextButton,
            @NonNull TextView nextDialedCountText,
            @NonNull LinearLayout nextInfoLayout,
            @NonNull TextView nextNameText,
            @NonNull TextView nextNumberText,
            @NonNull TextView nextRemarkText,
            @NonNull TextView noNextText,
            @NonNull TextView numberText,
            @NonNull TextView othersButton,
            @NonNull TextView previousButton,
            @NonNull TextView progressText,
            @NonNull EditText remarkEdit,
            @NonNull TextView skipNextButton,
            @NonNull TextView unconnectedButton,
            @NonNull TextView warningCheck,
            @NonNull LinearLayout warningLayout,
            @NonNull TextView warningText,
            @NonNull ImageView wechatButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.connectedButton = connectedButton;
        this.countdownLayout = countdownLayout;
        this.countdownText = countdownText;
        this.dialButton = dialButton;
        this.dialedCountText = dialedCountText;
        this.exitButton = exitButton;
        this.infoLayout = infoLayout;
        this.markCallIcon = markCallIcon;
        this.markCallText = markCallText;
        this.nameText = nameText;
        this.nextButton = nextButton;
        this.nextDialedCountText = nextDialedCountText;
        this.nextInfoLayout = nextInfoLayout;
        this.nextNameText = nextNameText;
        this.nextNumberText = nextNumberText;
        this.nextRemarkText = nextRemarkText;
        this.noNextText = noNextText;
        this.numberText = numberText;
        this.othersButton = othersButton;
        this.previousButton = previousButton;
        this.progressText = progressText;
        this.remarkEdit = remarkEdit;
        this.skipNextButton = skipNextButton;
        this.unconnectedButton = unconnectedButton;
        this.warningCheck = warningCheck;
        this.warningLayout = warningLayout;
        this.warningText = warningText;
        this.wechatButton = wechatButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed in, the same view that was inflated or bound.
        return rootView;
    }

    @NonNull
    public static AutoBinding inflate(@NonNull LayoutInflater inflater) {
        // Only a parentless inflate is offered, so the root is not attached and its layout params
        // from the layout file are not resolved against a parent.
        return bind(inflater.inflate(R.layout.auto, null, false));
    }

    @NonNull
    public static AutoBinding bind(@NonNull View rootView) {
        // Holds the id name of the lookup in progress, so on a break it names the first missing
        // view.
        String missingId;
        // A labelled block used as a forward jump: a break leaves it at the throw below, and a
        // full pass returns from inside it.
        missingId: {
            missingId = "actionButton";
            // findViewById searches rootView and every descendant and returns the first match, so
            // a duplicated id binds to whichever view it meets first.
            TextView actionButton = rootView.findViewById(R.id.actionButton);
            if (actionButton == null) {
                break missingId;
            }

            missingId = "connectedButton";
            TextView connectedButton = rootView.findViewById(R.id.connectedButton);
            if (connectedButton == null) {
                break missingId;
            }

            missingId = "countdownLayout";
            // Each lookup's type comes from the local variable, so a view of the wrong type fails
            // with ClassCastException on assignment rather than with the NullPointerException
            // below.
            LinearLayout countdownLayout = rootView.findViewById(R.id.countdownLayout);
            if (countdownLayout == null) {
                break missingId;
            }

            missingId = "countdownText";
            TextView countdownText = rootView.findViewById(R.id.countdownText);
            if (countdownText == null) {
                break missingId;
            }

            missingId = "dialButton";
            TextView dialButton = rootView.findViewById(R.id.dialButton);
            if (dialButton == null) {
                break missingId;
            }

            missingId = "dialedCountText";
            TextView dialedCountText = rootView.findViewById(R.id.dialedCountText);
            if (dialedCountText == null) {
                break missingId;
            }

            missingId = "exitButton";
            TextView exitButton = rootView.findViewById(R.id.exitButton);
            if (exitButton == null) {
                break missingId;
            }

            missingId = "infoLayout";
            LinearLayout infoLayout = rootView.findViewById(R.id.infoLayout);
            if (infoLayout == null) {
                break missingId;
            }

            missingId = "markCallIcon";
            ImageView markCallIcon = rootView.findViewById(R.id.markCallIcon);
            if (markCallIcon == null) {
                break missingId;
            }

            missingId = "markCallText";
            // Views with visibility gone are still found, so hiding a view in the layout passes
            // this check; only removing it fails.
            TextView markCallText = rootView.findViewById(R.id.markCallText);
            if (markCallText == null) {
                break missingId;
            }

            missingId = "nameText";
            TextView nameText = rootView.findViewById(R.id.nameText);
            if (nameText == null) {
                break missingId;
            }

            missingId = "nextButton";
            TextView nextButton = rootView.findViewById(R.id.nextButton);
            if (nextButton == null) {
                break missingId;
            }

            missingId = "nextDialedCountText";
            TextView nextDialedCountText = rootView.findViewById(R.id.nextDialedCountText);
            if (nextDialedCountText == null) {
                break missingId;
            }

            missingId = "nextInfoLayout";
            // The next-prefixed views are checked as a run: with nextInfoLayout absent, the
            // message names it, and nextNameText, nextNumberText and nextRemarkText are never
            // looked up.
            LinearLayout nextInfoLayout = rootView.findViewById(R.id.nextInfoLayout);
            if (nextInfoLayout == null) {
                break missingId;
            }

            missingId = "nextNameText";
            TextView nextNameText = rootView.findViewById(R.id.nextNameText);
            if (nextNameText == null) {
                break missingId;
            }

            missingId = "nextNumberText";
            TextView nextNumberText = rootView.findViewById(R.id.nextNumberText);
            if (nextNumberText == null) {
                break missingId;
            }

            missingId = "nextRemarkText";
            TextView nextRemarkText = rootView.findViewById(R.id.nextRemarkText);
            if (nextRemarkText == null) {
                break missingId;
            }

            missingId = "noNextText";
            TextView noNextText = rootView.findViewById(R.id.noNextText);
            if (noNextText == null) {
                break missingId;
            }

            missingId = "numberText";
            TextView numberText = rootView.findViewById(R.id.numberText);
            if (numberText == null) {
                break missingId;
            }

            missingId = "othersButton";
            TextView othersButton = rootView.findViewById(R.id.othersButton);
            if (othersButton == null) {
                break missingId;
            }

            missingId = "previousButton";
            TextView previousButton = rootView.findViewById(R.id.previousButton);
            if (previousButton == null) {
                break missingId;
            }

            missingId = "progressText";
            TextView progressText = rootView.findViewById(R.id.progressText);
            if (progressText == null) {
                break missingId;
            }

            missingId = "remarkEdit";
            EditText remarkEdit = rootView.findViewById(R.id.remarkEdit);
            if (remarkEdit == null) {
                break missingId;
            }

            missingId = "skipNextButton";
            TextView skipNextButton = rootView.findViewById(R.id.skipNextButton);
            if (skipNextButton == null) {
                break missingId;
            }

            missingId = "unconnectedButton";
            TextView unconnectedButton = rootView.findViewById(R.id.unconnectedButton);
            if (unconnectedButton == null) {
                break missingId;
            }

            missingId = "warningCheck";
            // Bound as a TextView, so a CheckBox in the layout also satisfies it, being a TextView
            // subclass.
            TextView warningCheck = rootView.findViewById(R.id.warningCheck);
            if (warningCheck == null) {
                break missingId;
            }

            missingId = "warningLayout";
            LinearLayout warningLayout = rootView.findViewById(R.id.warningLayout);
            if (warningLayout == null) {
                break missingId;
            }

            missingId = "warningText";
            TextView warningText = rootView.findViewById(R.id.warningText);
            if (warningText == null) {
                break missingId;
            }

            missingId = "wechatButton";
            ImageView wechatButton = rootView.findViewById(R.id.wechatButton);
            if (wechatButton == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeeded; the root is cast unchecked and
            // throws ClassCastException if the top element is not a LinearLayout.
            return new AutoBinding((LinearLayout) rootView, actionButton, connectedButton, countdownLayout, countdownText, dialButton, dialedCountText, exitButton, infoLayout, markCallIcon, markCallText, nameText, nextButton, nextDialedCountText, nextInfoLayout, nextNameText, nextNumberText, nextRemarkText, noNextText, numberText, othersButton, previousButton, progressText, remarkEdit, skipNextButton, unconnectedButton, warningCheck, warningLayout, warningText, wechatButton);
        }
        // For example, with warningLayout missing the message reads Missing required view with ID:
        // warningLayout, and the views already found are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
