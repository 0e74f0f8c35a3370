/*
 * Display and filter source for UnknownPresenter, which calls these on its caller's thread and
 * reads the filters for every query.
 */
package unnamed;

import java.util.List;

import org.yy.dial.bean.Contact;

/**
 * A task's dialed numbers as UnknownPresenter fills them, a page at a time. Each filter is null
 * when it is off.
 */
public interface UnknownView {
    /**
     * Replaces the list with the first page; appendContacts adds the later pages.
     */
    void showContacts(List<Contact> contacts);

    void appendContacts(List<Contact> contacts);

    void showNoMoreData();

    void showError();

    /**
     * WeChat mark: 1 added, 0 not added.
     */
    Integer getStatusFilter();

    /**
     * Mark state: 2 dialed, 3 marked connected, 4 marked failed.
     */
    Integer getTypeFilter();

    /**
     * Call state: 22 connected, 21 unconnected.
     */
    Integer getSourceFilter();

    /**
     * The call state the page keeps to, 0 for all.
     */
    int getType();
}
