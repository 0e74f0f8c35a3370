/*
 * Supplies the unconnected-calls list page, built like the connected one but reporting type code
 * 21 and its own title.
 */
package org.yy.dial.dial.auto.unknown;

import android.os.Bundle;

import org.yy.dial.R;
import org.yy.dial.dial.auto.ListFragment;

import unnamed.ToastUtils;

/**
 * 未接通
 */
public class UnconnectedFragment extends UnknownFragment {

    public static ListFragment newInstance(long id) {
        UnconnectedFragment fragment = new UnconnectedFragment();

        // The id is stored in the arguments bundle under the key "id", so it survives re-creation
        // of the fragment.
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitle() {
        return ToastUtils.getString(R.string.unconnected);
    }

    @Override
    public int getType() {
        return 21;
    }
}
