/*
 * A confirm callback holding one TaskActivity and the contacts chosen when the dialog opened. On
 * confirm it passes that list to resetContacts and does not read the item argument.
 */
package unnamed;

import java.util.List;

import org.yy.dial.bean.Contact;
import org.yy.dial.dial.auto.TaskActivity;

/**
 * Resets the selected numbers to undialed once the reset is confirmed.
 */
public class ConfirmResetListener implements ItemCallback<Contact> {
    public TaskActivity activity;
    public List<Contact> contacts;

    public ConfirmResetListener(TaskActivity activity, List<Contact> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onResult(Contact item) {
        activity.resetContacts(contacts);
    }
}
