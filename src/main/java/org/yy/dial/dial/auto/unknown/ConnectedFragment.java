/*
 * Supplies the connected-calls list page: a factory that stores the id in the arguments, a
 * localized title, and type code 22.
 */
package org.yy.dial.dial.auto.unknown;

import android.os.Bundle;

import org.yy.dial.R;
import org.yy.dial.dial.auto.ListFragment;

import unnamed.ToastUtils;

/**
 * 已接通
 */
public class ConnectedFragment extends UnknownFragment {

    public static ListFragment newInstance(long id) {
        ConnectedFragment fragment = new ConnectedFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitle() {
        return ToastUtils.getString(R.string.connected);
    }

    @Override
    public int getType() {
        // Differs from the unconnected page only in this code and its title.
        return 22;
    }
}
