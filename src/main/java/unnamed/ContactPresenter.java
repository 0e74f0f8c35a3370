/*
 * Loads tasks a page at a time, sorted pinned first and then newest, and hands each page to a
 * ContactView. loaded records how many rows have been delivered; refresh starts again at 0 and
 * loadMore continues from loaded. reset and delete write to the database on AsyncRunner, and reset
 * posts a refresh back to the main thread when it finishes. destroy clears the view so later loads
 * do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.greendao.ContactDao;

/**
 * Pages the tasks into ContactView, pinned and newest first, and resets or deletes a task off the
 * main thread.
 */
public class ContactPresenter {
    /**
     * Both the query limit and the end-of-data test: a page shorter than this ends paging.
     */
    public static final int PAGE_SIZE = 20;

    public ContactView<List<Collection>> view;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rows delivered so far, which is the offset of the next loadMore; load always recomputes it
     * from the page it fetched.
     */
    public int loaded;

    public ContactPresenter(ContactView<List<Collection>> view) {
        this.view = view;
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        load(loaded);
    }

    /**
     * Queries on the calling thread. Example: offset 0 returns 20 rows, so loaded becomes 20 and
     * onRefreshed runs; loadMore then asks for offset 20, gets 7 rows, sets loaded to 27 and calls
     * onLoadedMore followed by onNoMoreData.
     */
    public final void load(int offset) {
        if (view == null) {
            return;
        }
        List<Collection> collections;
        try {
            QueryBuilder<Collection> builder = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
            builder.orderDesc(CollectionDao.Properties.Top, CollectionDao.Properties.Time);
            collections = builder.limit(PAGE_SIZE).offset(offset).list();
        } catch (Exception e) {
            e.printStackTrace();
            view.onRefreshFailed();
            return;
        }
        loaded = offset + collections.size();
        if (offset == 0) {
            // An empty first page goes to onRefreshFailed and returns before the onNoMoreData
            // check.
            if (collections.isEmpty()) {
                view.onRefreshFailed();
                return;
            }
            view.onRefreshed(collections);
        } else {
            view.onLoadedMore(collections);
        }
        // When the last page is exactly full, one more loadMore returns an empty list, calls
        // onLoadedMore with it and only then onNoMoreData.
        if (collections.size() < PAGE_SIZE) {
            view.onNoMoreData();
        }
    }

    /**
     * Every number of the task goes back to undialed and the task's counters to 0; then the list
     * reloads.
     */
    public void reset(final Collection collection) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                List<Contact> contacts = App.getInstance().getDaoSession().getContactDao().queryBuilder()
                        .where(ContactDao.Properties.CollectionId.eq(collection.getId())).list();
                for (Contact contact : contacts) {
                    contact.setState(1);
                    // Only a call state of 22 is changed, to 21; other call states stay as they
                    // are.
                    if (contact.getCallState() == 22) {
                        contact.setCallState(21);
                    }
                    contact.setLastTime(-1);
                    contact.setDuration(0);
                }
                // Writes every contact in one transaction before the counters of the collection
                // are cleared.
                App.getInstance().getDaoSession().getContactDao().updateInTx(contacts);
                collection.setDialCount(0);
                collection.setConnectedCount(0);
                collection.setCallConnectedCount(0);
                collection.setCallUnconnectedCount(0);
                collection.setSync(0);
                App.getInstance().getDaoSession().getCollectionDao().update(collection);
                // Runs after setSync(0) and the update, so the sync reads the collection as
                // unsynced.
                SyncManager.getInstance().requestSync();
                // Hands the reload to the main looper; load then checks the view, so a presenter
                // destroyed in the meantime does nothing.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * The task goes with its numbers; the view has already taken it off the list.
     */
    public void delete(final Collection collection) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Removes the numbers with one bulk delete and then the collection itself; neither
                // step reloads the list.
                App.getInstance().getDaoSession().getContactDao().queryBuilder()
                        .where(ContactDao.Properties.CollectionId.eq(collection.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                App.getInstance().getDaoSession().getCollectionDao().delete(collection);
            }
        });
    }

    public void destroy() {
        // Stops later loads; tasks already handed to AsyncRunner still run.
        view = null;
    }
}
