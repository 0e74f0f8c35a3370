/*
 * Shows every reminder in the database, each with its customer's display name. onCreate wires the
 * list, the back button and pull-to-refresh, and load() does the reading. load runs the reminder
 * query and one customer lookup per reminder inside AsyncRunner.execute. It then posts a swap of
 * the results into the notifications list and names map on the UI thread. The adapter holds those
 * same two objects, so they are cleared and refilled in place and never reassigned.
 */
package org.yy.dial.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Notification;
import org.yy.dial.custom.CustomDetailActivity;
import org.yy.dial.custom.CustomFragment;
import org.yy.dial.greendao.NotificationDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.ItemCallback;
import unnamed.RecyclerScreenBinding;

/**
 * Every customer's reminders, latest first; a tap opens the reminder's customer.
 */
public class AllNotificationActivity extends BaseActivity {
    public RecyclerScreenBinding binding;
    /**
     * Shared by reference with the adapter; assigning a new list here would leave the adapter
     * drawing the old one.
     */
    public List<Notification> notifications = new ArrayList<>();
    /**
     * Keyed by customer id. A reminder whose customer no longer loads has no entry, so its row
     * shows the time alone.
     */
    public Map<Long, String> names = new HashMap<>();
    public NotificationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        binding.titleTV.setText(R.string.all_notification);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this screen's names map, so each row's time is followed by the
        // customer's name.
        adapter = new NotificationAdapter(notifications, names, new ItemCallback<Notification>() {
            @Override
            public void onResult(Notification item) {
                // When checkUserAccess returns false the tap does nothing.
                if (CustomFragment.checkUserAccess(AllNotificationActivity.this)) {
                    CustomDetailActivity.start(AllNotificationActivity.this, item.getCustomId());
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
    }

    /**
     * Reloads on every return, since the customer's screen may have changed the reminders.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load too; onCreate never
        // calls load itself.
        load();
    }

    public final void load() {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Latest time first, across all customers.
                final List<Notification> result = App.getInstance().getDaoSession().getNotificationDao()
                        .queryBuilder().orderDesc(NotificationDao.Properties.Time).list();
                final Map<Long, String> resultNames = new HashMap<>();
                for (Notification notification : result) {
                    // One DAO load per reminder. Several reminders for the same customer just
                    // write the same map entry again.
                    Custom custom = App.getInstance().getDaoSession().getCustomDao().load(notification.getCustomId());
                    if (custom != null) {
                        // An empty name falls back to the number; for example, name "" and number
                        // "555" is stored as "555".
                        resultNames.put(custom.getId(), TextUtils.isEmpty(custom.getName()) ? custom.getNumber() : custom.getName());
                    }
                }
                // The results are built in local collections and touch the shared ones only here,
                // so the adapter never sees a half-filled list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifications.clear();
                        notifications.addAll(result);
                        names.clear();
                        names.putAll(resultNames);
                        adapter.notifyDataSetChanged();
                        // Ends the pull animation, whichever way this load was started.
                        binding.refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }
}
