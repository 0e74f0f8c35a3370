/*
 * Handles the text typed in the remark dialog: it stores the text on the contact, saves it to the
 * database, shows it, and marks the screen's result as changed.
 */
package unnamed;

import android.app.Activity;

import org.yy.dial.contact.ContactDetailActivity;

/**
 * Saves the remark typed in the detail screen's InputDialog on its contact.
 */
public class RemarkCallback implements ItemCallback<String> {

    public ContactDetailActivity activity;

    public RemarkCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String remark) {
        // The order matters: the database row is updated before the label, and RESULT_OK is set
        // last. This tells the screen that opened the detail view to reload the contact.
        activity.contact.setExtral(remark);
        App.getInstance().getDaoSession().getContactDao().update(activity.contact);
        activity.binding.remark.setText(remark);
        activity.setResult(Activity.RESULT_OK);
    }
}
