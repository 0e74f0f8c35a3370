/*
 * Collects contacts from the import screens into one shared list. On start, that batch moves to a
 * background job, which sorts each number into failed, repeated or imported and saves the imported
 * ones under a Collection through the DAO session. The listener gets the count after each add or
 * cancel, and the totals when the job ends. The list is guarded by the instance lock, and the
 * listener is always called outside it.
 */
package unnamed;

import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.greendao.DaoSession;

/**
 * Gathers the numbers the import screens find and imports them into a task, dropping the
 * duplicates that the chosen filters name. The listener is called off the main thread.
 */
public class Importer {
    /**
     * A number is imported only in this form; anything else counts as failed.
     */
    public static final Pattern VALID_NUMBER = Pattern.compile("\\+?\\d{3,20}");
    /**
     * All screens share this one instance, so numbers added from several screens land in the same
     * batch.
     */
    public static Importer instance = new Importer();
    public final List<Contact> contacts = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onCountChanged(int count);

        void onFinished(int imported, int fail, List<Contact> selfRepeats, List<Contact> dbRepeats,
                        List<Contact> callLogRepeats);
    }

    public static Importer getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized int getCount() {
        return contacts.size();
    }

    public void add(List<Contact> list) {
        int count;
        synchronized (this) {
            contacts.addAll(list);
            count = contacts.size();
        }
        // The listener is read once into a local, so a listener cleared by another thread between
        // the check and the call is never invoked as null.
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

    /**
     * Imports into a new task of this name.
     */
    public void start(String name, boolean removeSelf, boolean removeDb, boolean removeCallLog) {
        Collection collection = new Collection();
        collection.setName(name);
        collection.setTime(System.currentTimeMillis());
        start(collection, removeSelf, removeDb, removeCallLog);
    }

    public void start(final Collection collection, final boolean removeSelf, final boolean removeDb,
                      final boolean removeCallLog) {
        final List<Contact> list;
        // The batch is copied and cleared under one lock, so numbers added while the job runs wait
        // for the next start and are neither lost nor counted twice.
        synchronized (this) {
            list = new ArrayList<>(contacts);
            contacts.clear();
        }
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                DaoSession session = App.getInstance().getDaoSession();
                Set<String> dbNumbers = new HashSet<>();
                if (removeDb) {
                    for (Contact contact : session.getContactDao().loadAll()) {
                        dbNumbers.add(contact.getNumber());
                    }
                }
                Set<String> callLogNumbers = removeCallLog ? readCallLog() : new HashSet<String>();
                Set<String> seen = new HashSet<>();
                List<Contact> selfRepeats = new ArrayList<>();
                List<Contact> dbRepeats = new ArrayList<>();
                List<Contact> callLogRepeats = new ArrayList<>();
                List<Contact> imported = new ArrayList<>();
                int fail = 0;
                // Checks run in order and the first match wins. With removeSelf, the list 123,
                // 123, ab gives one import, one self repeat and one fail. A number that is both
                // stored and in the call log counts only as a db repeat. Without removeSelf,
                // repeats within the batch are all imported.
                for (Contact contact : list) {
                    String number = contact.getNumber();
                    if (!VALID_NUMBER.matcher(number).matches()) {
                        fail++;
                    } else if (removeSelf && !seen.add(number)) {
                        selfRepeats.add(contact);
                    } else if (dbNumbers.contains(number)) {
                        dbRepeats.add(contact);
                    } else if (callLogNumbers.contains(number)) {
                        callLogRepeats.add(contact);
                    } else {
                        imported.add(contact);
                    }
                }
                // Adds to the collection's existing total, so importing into an existing task
                // keeps its earlier count.
                collection.setTotal(collection.getTotal() + imported.size());
                // A null id marks a collection not yet stored, which is inserted; a stored one is
                // updated with its new total.
                if (collection.getId() == null) {
                    session.getCollectionDao().insert(collection);
                } else {
                    session.getCollectionDao().update(collection);
                }
                // Ids are set after the save, so each contact gets the id of a newly inserted
                // collection.
                for (Contact contact : imported) {
                    contact.setCollectionId(collection.getId());
                }
                session.getContactDao().insertInTx(imported);
                // The import setting may ask for the numbers as customers too.
                if (new LeadinPreferences().getSelectedIndex() == 1) {
                    CustomImporter.insert(imported);
                }
                Listener current = listener;
                if (current != null) {
                    current.onFinished(imported.size(), fail, selfRepeats, dbRepeats, callLogRepeats);
                }
            }
        });
    }

    /**
     * The numbers of the phone's call log, without spaces or dashes; empty without the permission.
     */
    public static Set<String> readCallLog() {
        Set<String> numbers = new HashSet<>();
        // The try block closes the cursor; a null cursor from the query skips both the loop and
        // the close.
        try (Cursor cursor = ToastUtils.getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Spaces and dashes are stripped, so 138 0000-1111 becomes 13800001111 and can
                // match an imported number; a null number becomes the text null.
                numbers.add(String.valueOf(cursor.getString(0)).replaceAll("[\\s-]", ""));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return numbers;
    }
}
