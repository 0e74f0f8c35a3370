/*
 * Shows stored Collection rows in a paged list inside a dialog and hands the tapped one to the
 * caller's callback. The constructor sets the layout and binds the views, so onCreate can
 * configure the list. onCreate loads the first page through queryCollections. Each load-more
 * gesture increments the shared page counter, queries again and appends to the same collections
 * list that the adapter reads. An empty first page swaps the list for the empty view, and no
 * adapter is created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Collection;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.R;

/**
 * Dialog that lists saved collections page by page and passes the chosen one to the callback.
 */
public class CollectionDialog extends Dialog {
    public CollectionDialogBinding binding;
    public int page = 0;
    public List<Collection> collections = new ArrayList<>();
    public CollectionAdapter adapter;
    public ItemCallback callback;

    public CollectionDialog(Context context, ItemCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.collection_dialog);
        binding = CollectionDialogBinding.bind(findViewById(R.id.rootView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // page is advanced before the query because queryCollections derives its offset from it. A
        // page shorter than 20 rows means no rows remain, so further load-more is switched off.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            List<Collection> list = queryCollections();
            collections.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.size() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        });
        List<Collection> list = queryCollections();
        if (list.isEmpty()) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        collections.addAll(list);

        adapter = new CollectionAdapter(collections, new ItemCallback<Collection>() {
            @Override
            public void onResult(Collection collection) {
                callback.onResult(collection);
                CollectionDialog.this.dismiss();
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    // Loads the current page of 20 collections.
    public final List<Collection> queryCollections() {
        QueryBuilder<Collection> qb = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
        qb.where(CollectionDao.Properties.SId.isNull());
        // The offset is page times 20. Page 2 skips 40 rows and, with the limit of 20, returns
        // rows 41 to 60 of the ordering.
        qb.offset(page * 20);
        // Rows with the largest Top come first, and ties on Top are broken by the largest Time.
        qb.orderDesc(CollectionDao.Properties.Top, CollectionDao.Properties.Time);
        qb.limit(20);
        return qb.list();
    }
}
