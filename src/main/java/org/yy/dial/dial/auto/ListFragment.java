/*
 * Abstract contract for one list page: the owning activity reads each page's count and selected
 * contacts, switches it between edit and select modes, and asks it to reload. Every member but
 * getType is abstract, and getType's default of 0 lets a page skip filtering by call state.
 */
package org.yy.dial.dial.auto;

import java.util.List;

import org.yy.dial.base.BaseFragment;
import org.yy.dial.bean.Contact;

/**
 * A page of TaskActivity: one list of the task's numbers, with the selection mode the activity
 * drives.
 */
public abstract class ListFragment extends BaseFragment {

    /**
     * Whether the selected numbers may be reset to undialed.
     */
    public abstract boolean isSelectable();

    public abstract long getTotalCount();

    public abstract List<Contact> getSelectedContacts();

    /**
     * True selects every number of the list, the rows not loaded yet too.
     */
    public abstract void setSelectMode(boolean selectMode);

    /**
     * Shows or hides the rows' select boxes.
     */
    public abstract void setEditMode(boolean editMode);

    public abstract void reload();

    /**
     * The call state (21 unconnected, 22 connected) the page keeps to; 0 keeps every one.
     */
    public int getType() {
        return 0;
    }
}
