/*
 * Synchronous paging over one collection's contacts whose state is other than 1. query reads the
 * view's filters afresh on each call, so a refresh after a filter change applies that change.
 * loaded holds the number of rows fetched so far, for loadMore.
 */
package unnamed;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Contact;
import org.yy.dial.greendao.ContactDao;

/**
 * Pages a task's dialed numbers (state other than 1) into UnknownView, latest call first, through
 * the view's filters.
 */
public class UnknownPresenter {
    public static final int PAGE_SIZE = 20;

    public UnknownView view;
    public long collectionId;
    public int loaded;

    public UnknownPresenter(UnknownView view, long collectionId) {
        this.view = view;
        this.collectionId = collectionId;
    }

    public final QueryBuilder<Contact> query() {
        QueryBuilder<Contact> builder = App.getInstance().getDaoSession().getContactDao().queryBuilder();
        // All where calls are ANDed, so filters only narrow the result: a typeFilter of 1 can
        // never match alongside notEq(1).
        builder.where(ContactDao.Properties.CollectionId.eq(collectionId), ContactDao.Properties.State.notEq(1));
        if (view.getStatusFilter() != null) {
            builder.where(ContactDao.Properties.WechatAdded.eq(view.getStatusFilter()));
        }
        if (view.getTypeFilter() != null) {
            builder.where(ContactDao.Properties.State.eq(view.getTypeFilter()));
        }
        if (view.getSourceFilter() != null) {
            builder.where(ContactDao.Properties.CallState.eq(view.getSourceFilter()));
        }
        // getType and the source filter both test CallState, so with getType 22 and a source
        // filter of 21 no row matches.
        if (view.getType() != 0) {
            builder.where(ContactDao.Properties.CallState.eq(view.getType()));
        }
        return builder.orderDesc(ContactDao.Properties.LastTime);
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        load(loaded);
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
        // Example: pages of 20, 20 and 5 move loaded to 20, 40 and 45; the 5-row page calls
        // showNoMoreData.
        loaded = offset + contacts.size();
        if (offset == 0) {
            view.showContacts(contacts);
        } else {
            view.appendContacts(contacts);
        }
        if (contacts.size() < PAGE_SIZE) {
            view.showNoMoreData();
        }
    }

    public long getTotalCount() {
        // Returns 0 after detach, since query reads the view.
        return view == null ? 0 : query().count();
    }

    public List<Contact> getAllContacts() {
        return query().list();
    }

    public void detach() {
        view = null;
    }
}
