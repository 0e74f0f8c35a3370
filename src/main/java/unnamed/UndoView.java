/*
 * Display side of UndoPresenter; its calls arrive on whatever thread called the presenter.
 */
package unnamed;

import java.util.List;

import org.yy.dial.bean.Contact;

/**
 * A task's undialed numbers as UndoPresenter fills them, a page at a time.
 */
public interface UndoView {
    /**
     * The rows shown so far.
     */
    List<Contact> getContacts();

    void showContacts(List<Contact> contacts);

    void appendContacts(List<Contact> contacts);

    /**
     * Called after a page shorter than a full page.
     */
    void showNoMoreData();

    void showError();
}
