/*
 * Collects numbers found by the customer import and then writes them as Custom rows. add and
 * cancel change the pending list under the instance lock and report the new count. start takes a
 * snapshot of the list, empties it, and inserts the snapshot on AsyncRunner. insert skips invalid
 * numbers and numbers already saved, and start reports the added and skipped totals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.greendao.CustomDao;

/**
 * Gathers the numbers the customer import finds and adds them as customers. The listener is
 * called off the main thread.
 */
public class CustomImporter {
    /**
     * One shared instance, so every caller adds to the same pending list.
     */
    public static CustomImporter instance = new CustomImporter();
    public final List<Contact> contacts = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onCountChanged(int count);

        void onInserted(int imported, int fail);
    }

    public static CustomImporter getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized int getCount() {
        return contacts.size();
    }

    /**
     * The count is read inside the lock but reported outside it, so the listener never runs while
     * holding the lock.
     */
    public void add(List<Contact> list) {
        int count;
        synchronized (this) {
            contacts.addAll(list);
            count = contacts.size();
        }
        // Copied to a local so a concurrent setListener(null) between the check and the call
        // cannot cause a failure.
        Listener current = listener;
        if (current != null) {
            current.onCountChanged(count);
        }
    }

    /**
     * Drops the gathered numbers.
     */
    public void cancel() {
        synchronized (this) {
            contacts.clear();
        }
        Listener current = listener;
        if (current != null) {
            current.onCountChanged(0);
        }
    }

    public void start() {
        final List<Contact> list;
        synchronized (this) {
            // Copies and clears under one lock, so numbers added during the insert wait for the
            // next start.
            list = new ArrayList<>(contacts);
            contacts.clear();
        }
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                int imported = insert(list);
                Listener current = listener;
                if (current != null) {
                    // fail counts every number skipped, whether invalid or a duplicate. Example:
                    // 10 numbers with 2 invalid and 1 already saved give 7 imported and 3 failed.
                    current.onInserted(imported, list.size() - imported);
                }
            }
        });
    }

    /**
     * Adds each valid number that is no customer yet; returns how many were added.
     */
    public static int insert(List<Contact> contacts) {
        CustomDao dao = App.getInstance().getDaoSession().getCustomDao();
        // Seeded with the numbers already saved; add returns false for a repeat, so duplicates
        // within the batch are also dropped.
        Set<String> numbers = new HashSet<>();
        for (Custom custom : dao.loadAll()) {
            numbers.add(custom.getNumber());
        }
        List<Custom> customs = new ArrayList<>();
        for (Contact contact : contacts) {
            String number = contact.getNumber();
            if (Importer.VALID_NUMBER.matcher(number).matches() && numbers.add(number)) {
                customs.add(Custom.cloneFromContact(contact));
            }
        }
        // Inserts all the new customers in one transaction.
        dao.insertInTx(customs);
        return customs.size();
    }
}
