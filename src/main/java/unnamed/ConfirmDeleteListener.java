/*
 * A confirm callback bound to one TaskActivity and a fixed list of contacts. On confirm it hands
 * that list to deleteContacts and does not read the item argument.
 */
package unnamed;

import java.util.List;

import org.yy.dial.bean.Contact;
import org.yy.dial.dial.auto.TaskActivity;

/**
 * Deletes the selected numbers once their deletion is confirmed.
 */
public class ConfirmDeleteListener implements ItemCallback<Contact> {
    public TaskActivity activity;
    public List<Contact> contacts;

    public ConfirmDeleteListener(TaskActivity activity, List<Contact> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onResult(Contact item) {
        activity.deleteContacts(contacts);
    }
}
