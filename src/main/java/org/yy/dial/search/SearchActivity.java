/*
 * Customer search screen built on SearchBarActivity. search(key) runs a LIKE query on name or
 * number with AsyncRunner and orders the hits by LastTime, newest first. It then refills the
 * customs list on the UI thread and calls refresh on the CustomAdapter, which holds that same
 * list. A row tap opens the customer, but only when checkUserAccess allows it.
 */
package org.yy.dial.search;

import android.os.Bundle;


import org.yy.dial.bean.Custom;
import org.yy.dial.custom.CustomDetailActivity;
import org.yy.dial.custom.CustomFragment;
import org.yy.dial.greendao.CustomDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.CustomAdapter;

/**
 * Finds customers whose name or number holds the typed text; a tap opens the customer. With no
 * text the button cancels, otherwise it searches.
 */
public class SearchActivity extends SearchBarActivity {
    public List<Custom> customs = new ArrayList<>();
    public CustomAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, because the recycler view comes from the binding that the
        // superclass inflates.
        adapter = new CustomAdapter(customs, new CustomAdapter.CustomItemListener() {
            @Override
            public void onItemClick(int position) {
                if (CustomFragment.checkUserAccess(SearchActivity.this)) {
                    // position indexes customs, the same list the adapter draws, so it stays in
                    // step after each refresh.
                    CustomDetailActivity.start(SearchActivity.this, customs.get(position).getId());
                }
            }

            @Override
            public void onItemAction(int position) {
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void search(final String key) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                final List<Custom> result = App.getInstance().getDaoSession().getCustomDao().queryBuilder()
                        .whereOr(CustomDao.Properties.Name.like(key), CustomDao.Properties.Number.like(key))
                        .orderDesc(CustomDao.Properties.LastTime).list();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customs.clear();
                        customs.addAll(result);
                        // customs is cleared and refilled rather than replaced, because the
                        // adapter holds this instance.
                        adapter.refresh();
                    }
                });
            }
        });
    }
}
