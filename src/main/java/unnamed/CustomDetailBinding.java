/*
 * Binds the custom_detail layout, the customer detail screen, into one holder with a typed field
 * per child. inflate builds the layout with no parent and passes its root to bind. bind looks up
 * each required child in a fixed order and throws on the first absent one, so a binding that
 * exists holds all twenty-six views. The fields are final and assigned only by the constructor, in
 * the same order as its parameters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;
import org.yy.dial.view.BtnIconText;

/**
 * Binding for custom_detail, the customer detail screen.
 */
public final class CustomDetailBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    public final LinearLayout rootView;
    public final ImageButton back;
    public final TextView name;
    public final TextView status;
    public final TextView number;
    public final ImageView othersIndicator;
    public final TextView callCount;
    public final RatingBar hopeRating;
    public final TextView lastTime;
    public final TextView extral;
    public final LinearLayout infoContainer;
    /**
     * Declared as a plain View, so any view type with this id binds.
     */
    public final View notificationButton;
    public final ImageView notificationIcon;
    public final TextView notificationTime;
    public final TextView notificationContent;
    public final TextView notificationPending;
    public final TextView notificationExpired;
    public final TextView noNotification;
    public final TextView addRecord;
    /**
     * Holds the record list; binding it sets no adapter or layout manager, which the screen must
     * supply.
     */
    public final RecyclerView recordList;
    public final TextView emptyRecords;
    /**
     * Typed as BtnIconText, so the view under the star id must be that class.
     */
    public final BtnIconText star;
    public final ImageButton more;
    public final TextView dial;
    public final TextView sms;
    public final ImageView wechat;

    /**
     * Stores each argument as given, in parameter order; bind supplies views it has already
     * checked.
     */
    public CustomDetailBinding(LinearLayout rootView, ImageButton back, TextView name, TextView status, TextView number, ImageView othersIndicator, TextView callCount, RatingBar hopeRating, TextView lastTime, TextView extral, LinearLayout infoContainer, View notificationButton, ImageView notificationIcon, TextView notificationTime, TextView notificationContent, TextView notificationPending, TextView notificationExpired, TextView noNotification, TextView addRecord, RecyclerView recordList, TextView emptyRecords, BtnIconText star, ImageButton more, TextView dial, TextView sms, ImageView wechat) {
        this.rootView = rootView;
        this.back = back;
        this.name = name;
        this.status = status;
        this.number = number;
        this.othersIndicator = othersIndicator;
        this.callCount = callCount;
        this.hopeRating = hopeRating;
        this.lastTime = lastTime;
        this.extral = extral;
        this.infoContainer = infoContainer;
        this.notificationButton = notificationButton;
        this.notificationIcon = notificationIcon;
        this.notificationTime = notificationTime;
        this.notificationContent = notificationContent;
        this.notificationPending = notificationPending;
        this.notificationExpired = notificationExpired;
        this.noNotification = noNotification;
        this.addRecord = addRecord;
        this.recordList = recordList;
        this.emptyRecords = emptyRecords;
        this.star = star;
        this.more = more;
        this.dial = dial;
        this.sms = sms;
        this.wechat = wechat;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its
        // layout_ attributes are not resolved against a parent.
        return bind(inflater.inflate(R.layout.custom_detail, null, false));
    }

    /**
     * The labelled block gives a single failure exit. missingId names each view just before its
     * lookup, so a break reports the first one absent and skips the rest. For example, with no
     * hopeRating the call throws "Missing required view with ID: hopeRating" without looking for
     * lastTime.
     */
    public static CustomDetailBinding bind(View rootView) {
        String missingId;
        missingId: {
            missingId = "back";
            // findViewById searches the root and every descendant and is generic, so a view of
            // another type under this id fails the assignment with a ClassCastException, not the
            // missing-id exception.
            ImageButton back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "status";
            TextView status = rootView.findViewById(R.id.status);
            if (status == null) {
                break missingId;
            }

            missingId = "number";
            TextView number = rootView.findViewById(R.id.number);
            if (number == null) {
                break missingId;
            }

            missingId = "othersIndicator";
            ImageView othersIndicator = rootView.findViewById(R.id.othersIndicator);
            if (othersIndicator == null) {
                break missingId;
            }

            missingId = "callCount";
            TextView callCount = rootView.findViewById(R.id.callCount);
            if (callCount == null) {
                break missingId;
            }

            missingId = "hopeRating";
            // Must be a RatingBar or a subclass of it, by the cast in the assignment.
            RatingBar hopeRating = rootView.findViewById(R.id.hopeRating);
            if (hopeRating == null) {
                break missingId;
            }

            missingId = "lastTime";
            TextView lastTime = rootView.findViewById(R.id.lastTime);
            if (lastTime == null) {
                break missingId;
            }

            missingId = "extral";
            TextView extral = rootView.findViewById(R.id.extral);
            if (extral == null) {
                break missingId;
            }

            missingId = "infoContainer";
            LinearLayout infoContainer = rootView.findViewById(R.id.infoContainer);
            if (infoContainer == null) {
                break missingId;
            }

            missingId = "notificationButton";
            // Any view type passes here, because the local is typed as View.
            View notificationButton = rootView.findViewById(R.id.notificationButton);
            if (notificationButton == null) {
                break missingId;
            }

            missingId = "notificationIcon";
            ImageView notificationIcon = rootView.findViewById(R.id.notificationIcon);
            if (notificationIcon == null) {
                break missingId;
            }

            missingId = "notificationTime";
            TextView notificationTime = rootView.findViewById(R.id.notificationTime);
            if (notificationTime == null) {
                break missingId;
            }

            missingId = "notificationContent";
            TextView notificationContent = rootView.findViewById(R.id.notificationContent);
            if (notificationContent == null) {
                break missingId;
            }

            missingId = "notificationPending";
            TextView notificationPending = rootView.findViewById(R.id.notificationPending);
            if (notificationPending == null) {
                break missingId;
            }

            missingId = "notificationExpired";
            TextView notificationExpired = rootView.findViewById(R.id.notificationExpired);
            if (notificationExpired == null) {
                break missingId;
            }

            missingId = "noNotification";
            TextView noNotification = rootView.findViewById(R.id.noNotification);
            if (noNotification == null) {
                break missingId;
            }

            missingId = "addRecord";
            TextView addRecord = rootView.findViewById(R.id.addRecord);
            if (addRecord == null) {
                break missingId;
            }

            missingId = "recordList";
            // Any RecyclerView subclass is accepted.
            RecyclerView recordList = rootView.findViewById(R.id.recordList);
            if (recordList == null) {
                break missingId;
            }

            missingId = "emptyRecords";
            TextView emptyRecords = rootView.findViewById(R.id.emptyRecords);
            if (emptyRecords == null) {
                break missingId;
            }

            missingId = "star";
            // The lookup is cast to BtnIconText, so the layout must declare that class here.
            BtnIconText star = rootView.findViewById(R.id.star);
            if (star == null) {
                break missingId;
            }

            missingId = "more";
            ImageButton more = rootView.findViewById(R.id.more);
            if (more == null) {
                break missingId;
            }

            missingId = "dial";
            TextView dial = rootView.findViewById(R.id.dial);
            if (dial == null) {
                break missingId;
            }

            missingId = "sms";
            TextView sms = rootView.findViewById(R.id.sms);
            if (sms == null) {
                break missingId;
            }

            missingId = "wechat";
            ImageView wechat = rootView.findViewById(R.id.wechat);
            if (wechat == null) {
                break missingId;
            }

            // Reached only after all twenty-six lookups; a root that is not a LinearLayout fails
            // this cast with a ClassCastException.
            return new CustomDetailBinding((LinearLayout) rootView, back, name, status, number, othersIndicator, callCount, hopeRating, lastTime, extral, infoContainer, notificationButton, notificationIcon, notificationTime, notificationContent, notificationPending, notificationExpired, noNotification, addRecord, recordList, emptyRecords, star, more, dial, sms, wechat);
        }
        // Only a break reaches here, so missingId always holds the name of the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
