/*
 * Reads a collection id from the launching intent, then loads that collection and counts its
 * stored contacts on a background thread before building the report on the UI thread. fillReport
 * makes a flat list of 21 cells that the three-column grid lays out as seven rows: a header row,
 * then one row per statistic holding its label, its value and its share of the collection total.
 * start is the entry point and writes the id under the same "key" extra that onCreate reads.
 */
package org.yy.dial.contact.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.greendao.ContactDao;
import org.yy.dial.R;

import unnamed.App;
import unnamed.AsyncRunner;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.ReportAdapter;
import unnamed.ReportBinding;
import unnamed.ReportItem;

/**
 * 报表页面
 * Lists a collection's call statistics as a three-column grid.
 */
public class ReportActivity extends BaseActivity {
    private ReportBinding binding;
    /**
     * Id of the collection being reported; -1 when the intent carries no "key" extra.
     */
    private long collectionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        collectionId = getIntent().getLongExtra("key", -1);
        // Three columns, so each consecutive triple of cells added in fillReport forms one row:
        // label, number, percentage.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(ReportActivity.this, 3));

        // Both database reads run off the main thread; only their results are handed to the UI
        // thread through runOnUiThread.
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<Collection> builder = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
                builder.where(CollectionDao.Properties.Id.eq(collectionId));
                Collection collection = builder.unique();

                QueryBuilder<Contact> contactBuilder = App.getInstance().getDaoSession().getContactDao().queryBuilder();
                contactBuilder.where(ContactDao.Properties.CollectionId.eq(collectionId));
                // Number of contacts currently stored for this collection, which is counted
                // separately from the collection's own total field.
                long count = contactBuilder.count();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The long count is narrowed to int because fillReport and percent take
                        // int values.
                        fillReport(collection, (int) count);
                    }
                });
            }
        });
    }

    public static void start(Context context, long collectionId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("key", collectionId);
        context.startActivity(intent);
    }

    private void fillReport(Collection collection, int count) {
        // The queries can finish after the activity has been destroyed; the views are then left
        // untouched.
        if (isDestroyed()) return;

        // Cells are added row by row, left to right, so the order of these calls is the table
        // layout.
        List<ReportItem> items = new ArrayList<>();
        items.add(new ReportItem(getString(R.string.report_header_type)));
        items.add(new ReportItem(getString(R.string.report_header_count)));
        items.add(new ReportItem(getString(R.string.report_header_ratio)));
        items.add(new ReportItem(getString(R.string.undialed)));
        // Undialed is derived rather than stored: a total of 50 with a dial count of 20 gives 30,
        // shown as 60%.
        int undial = collection.getTotal() - collection.getDialCount();
        items.add(new ReportItem(undial + ""));
        items.add(new ReportItem(percent(undial, collection.getTotal())));
        items.add(new ReportItem(getString(R.string.connected)));
        items.add(new ReportItem(collection.getCallConnectedCount() + ""));
        items.add(new ReportItem(percent(collection.getCallConnectedCount(), collection.getTotal())));
        items.add(new ReportItem(getString(R.string.unconnected)));
        items.add(new ReportItem(collection.getCallUnconnectedCount() + ""));
        items.add(new ReportItem(percent(collection.getCallUnconnectedCount(), collection.getTotal())));
        items.add(new ReportItem(getString(R.string.mark_intended)));
        items.add(new ReportItem(collection.getConnectedCount() + ""));
        items.add(new ReportItem(percent(collection.getConnectedCount(), collection.getTotal())));
        items.add(new ReportItem(getString(R.string.current_numbers)));
        items.add(new ReportItem(count + ""));
        items.add(new ReportItem(percent(count, collection.getTotal())));
        items.add(new ReportItem(getString(R.string.report_total)));
        items.add(new ReportItem(collection.getTotal() + ""));
        // The total row always shows 100% instead of computing total over total.
        items.add(new ReportItem("100%"));

        ReportAdapter adapter = new ReportAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        binding.title.setText(String.format(getString(R.string.report_title), collection.getName()));
    }

    /**
     * Truncates rather than rounds: 2 of 3 gives 0.666…, times 100 is 66.66, and the int cast
     * yields "66%".
     */
    private String percent(int some, int total) {
        float result = some / (float) total;
        return (int) (result * 100) + "%";
    }
}
