/*
 * Synchronous paging over one collection's state-1 contacts: refresh and loadMore both call load,
 * which queries on the caller's thread and fills UndoView. After detach, load and loadMore do
 * nothing.
 */
package unnamed;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Contact;
import org.yy.dial.greendao.ContactDao;

/**
 * Pages a task's undialed numbers (state 1) into UndoView, in the order auto-dial takes them.
 */
public class UndoPresenter {
    public static final int PAGE_SIZE = 20;

    public UndoView view;
    public long collectionId;

    public UndoPresenter(UndoView view, long collectionId) {
        this.view = view;
        this.collectionId = collectionId;
    }

    public final QueryBuilder<Contact> query() {
        return App.getInstance().getDaoSession().getContactDao().queryBuilder()
                .where(ContactDao.Properties.CollectionId.eq(collectionId), ContactDao.Properties.State.eq(1))
                .orderAsc(ContactDao.Properties.Id);
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        if (view != null) {
            // The next page starts at the number of rows the view already holds, so the view's
            // list must contain exactly what was loaded.
            load(view.getContacts().size());
        }
    }

    public final void load(int offset) {
        if (view == null) {
            return;
        }
        List<Contact> contacts;
        try {
            contacts = query().limit(PAGE_SIZE).offset(offset).list();
        } catch (Exception e) {
            e.printStackTrace();
            view.showError();
            return;
        }
        if (offset == 0) {
            view.showContacts(contacts);
        } else {
            view.appendContacts(contacts);
        }
        // Example: 45 rows arrive as 20, 20 and 5, and only the last page calls showNoMoreData;
        // with exactly 40 rows, the third call returns 0 rows and ends the list.
        if (contacts.size() < PAGE_SIZE) {
            view.showNoMoreData();
        }
    }

    public long getTotalCount() {
        return query().count();
    }

    public List<Contact> getAllContacts() {
        return query().list();
    }

    public void detach() {
        view = null;
    }
}
