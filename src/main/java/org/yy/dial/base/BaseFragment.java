/*
 * Base fragment whose getTitle returns an empty string unless a subclass overrides it.
 */
package org.yy.dial.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * The tab title of a page hosted in a pager.
     */
    public String getTitle() {
        return "";
    }
}
