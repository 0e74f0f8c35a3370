/*
 * Binds the views of the contact_detail layout into one holder so screens can reach each child
 * through a typed field instead of repeated lookups. inflate builds the layout with no parent and
 * hands its root to bind. bind looks up every required child in a fixed order and fails on the
 * first one that is absent, so a built binding always holds all eighteen views. The fields are
 * final and set once, by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.yy.dial.R;

/**
 * Views of the contact detail screen (layout contact_detail).
 */
public final class ContactDetailBinding {
    /**
     * The root that bind received, cast to LinearLayout; the constructor stores it and every other
     * view as given, with no checks of its own.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView callCount;

    @NonNull
    public final LinearLayout dial;

    @NonNull
    public final TextView dialText;

    @NonNull
    public final TextView duration;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout lastCallLayout;

    @NonNull
    public final TextView lastTime;

    @NonNull
    public final TextView markConnected;

    @NonNull
    public final TextView markFailed;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView others;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView sms;

    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final ImageView wechat;

    /**
     * Takes the views in the same order as the fields; bind is the caller that guarantees they are
     * all present.
     */
    public ContactDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView back,
            @NonNull TextView callCount,
            @NonNull LinearLayout dial,
            @NonNull TextView dialText,
            @NonNull TextView duration,
            @NonNull LinearLayout infoContainer,
            @NonNull LinearLayout lastCallLayout,
            @NonNull TextView lastTime,
            @NonNull TextView markConnected,
            @NonNull TextView markFailed,
            @NonNull TextView name,
            @NonNull TextView number,
            @NonNull TextView others,
            @NonNull TextView remark,
            @NonNull TextView sms,
            @NonNull LinearLayout stateLayout,
            @NonNull ImageView wechat) {
        this.rootView = rootView;
        this.back = back;
        this.callCount = callCount;
        this.dial = dial;
        this.dialText = dialText;
        this.duration = duration;
        this.infoContainer = infoContainer;
        this.lastCallLayout = lastCallLayout;
        this.lastTime = lastTime;
        this.markConnected = markConnected;
        this.markFailed = markFailed;
        this.name = name;
        this.number = number;
        this.others = others;
        this.remark = remark;
        this.sms = sms;
        this.stateLayout = stateLayout;
        this.wechat = wechat;
    }

    /**
     * Returns the same root view each time; a screen passes it to setContentView or adds it to a
     * parent.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, so any layout_
        // attributes on it are not resolved against a parent here.
        return bind(inflater.inflate(R.layout.contact_detail, null, false));
    }

    /**
     * Uses the labelled block as a single exit for failures. missingId is set just before each
     * lookup, so a break carries the name of the first view not found, and the lookups after it
     * never run. For example, if callCount is absent the call throws "Missing required view with
     * ID: callCount" without looking for dial. findViewById searches the root and its descendants.
     */
    @NonNull
    public static ContactDetailBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "back";
            // findViewById is generic, so the assignment casts: a view of another type under this
            // id gives a ClassCastException, not the missing-id exception.
            ImageView back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "callCount";
            TextView callCount = rootView.findViewById(R.id.callCount);
            if (callCount == null) {
                break missingId;
            }

            missingId = "dial";
            LinearLayout dial = rootView.findViewById(R.id.dial);
            if (dial == null) {
                break missingId;
            }

            missingId = "dialText";
            TextView dialText = rootView.findViewById(R.id.dialText);
            if (dialText == null) {
                break missingId;
            }

            missingId = "duration";
            TextView duration = rootView.findViewById(R.id.duration);
            if (duration == null) {
                break missingId;
            }

            missingId = "infoContainer";
            LinearLayout infoContainer = rootView.findViewById(R.id.infoContainer);
            if (infoContainer == null) {
                break missingId;
            }

            missingId = "lastCallLayout";
            LinearLayout lastCallLayout = rootView.findViewById(R.id.lastCallLayout);
            if (lastCallLayout == null) {
                break missingId;
            }

            missingId = "lastTime";
            TextView lastTime = rootView.findViewById(R.id.lastTime);
            if (lastTime == null) {
                break missingId;
            }

            missingId = "markConnected";
            TextView markConnected = rootView.findViewById(R.id.markConnected);
            if (markConnected == null) {
                break missingId;
            }

            missingId = "markFailed";
            TextView markFailed = rootView.findViewById(R.id.markFailed);
            if (markFailed == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "number";
            TextView number = rootView.findViewById(R.id.number);
            if (number == null) {
                break missingId;
            }

            missingId = "others";
            TextView others = rootView.findViewById(R.id.others);
            if (others == null) {
                break missingId;
            }

            missingId = "remark";
            TextView remark = rootView.findViewById(R.id.remark);
            if (remark == null) {
                break missingId;
            }

            missingId = "sms";
            TextView sms = rootView.findViewById(R.id.sms);
            if (sms == null) {
                break missingId;
            }

            missingId = "stateLayout";
            LinearLayout stateLayout = rootView.findViewById(R.id.stateLayout);
            if (stateLayout == null) {
                break missingId;
            }

            missingId = "wechat";
            ImageView wechat = rootView.findViewById(R.id.wechat);
            if (wechat == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a LinearLayout fails
            // this cast with a ClassCastException.
            return new ContactDetailBinding((LinearLayout) rootView, back, callCount, dial, dialText, duration, infoContainer, lastCallLayout, lastTime, markConnected, markFailed, name, number, others, remark, sms, stateLayout, wechat);
        }
        // Reached only through a break, so missingId always names a view here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
