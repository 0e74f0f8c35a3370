/*
 * Lists, adds and deletes the reminders of one customer. Adding goes through TimePickerDialog,
 * whose save listener inserts a row. A tap opens an ActionDialog that is given deleteCallback.
 * Both changes write straight to the DAO, mark the result OK and call load(). load queries this
 * customer's reminders in the background and swaps them into the list the adapter shares. No names
 * map is given, because every row has the same customer.
 */
package org.yy.dial.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Notification;
import org.yy.dial.greendao.NotificationDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.DeleteCallback;
import unnamed.ItemCallback;
import unnamed.RecyclerScreenBinding;
import unnamed.TimePickerDialog;

/**
 * One customer's reminders (the customer id comes as "key"): add one with a text and a time, tap
 * one to delete it. Any change sets RESULT_OK, so the customer's screen reloads.
 */
public class NotificationManageActivity extends BaseActivity {
    public RecyclerScreenBinding binding;
    /**
     * Read once in onCreate, and -1 when the intent carries no "key"; inserts and queries then use
     * -1 as the customer id.
     */
    public long customId;
    public List<Notification> notifications = new ArrayList<>();
    public NotificationAdapter adapter;

    /**
     * The insert runs right in the callback rather than inside AsyncRunner, so load() can already
     * see the new row.
     */
    public TimePickerDialog.OnSaveListener saveListener = new TimePickerDialog.OnSaveListener() {
        @Override
        public void onSave(String remark, long time) {
            Notification notification = new Notification();
            notification.setCustomId(customId);
            notification.setContent(remark);
            notification.setTime(time);
            App.getInstance().getDaoSession().getNotificationDao().insert(notification);
            // Setting it again on later changes just keeps RESULT_OK; nothing here ever sets
            // another code.
            setResult(Activity.RESULT_OK);
            load();
        }
    };

    /**
     * greenDAO's delete(entity) removes the row by the entity's key.
     */
    public DeleteCallback<Notification> deleteCallback = new DeleteCallback<Notification>() {
        @Override
        public void onCallback(Notification item) {
            App.getInstance().getDaoSession().getNotificationDao().delete(item);
            setResult(Activity.RESULT_OK);
            load();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        customId = getIntent().getLongExtra("key", -1);
        binding.titleTV.setText(R.string.custom_notification);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This screen is the one that shows the add button.
        binding.addBtn.setVisibility(View.VISIBLE);
        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(NotificationManageActivity.this, saveListener).show();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null names map makes every row show the time alone.
        adapter = new NotificationAdapter(notifications, null, new ItemCallback<Notification>() {
            @Override
            public void onResult(Notification item) {
                // Deletion happens only when the dialog calls deleteCallback with this reminder.
                new ActionDialog<>(NotificationManageActivity.this, item, deleteCallback).show();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        // Loaded once here; unlike the all-reminders screen, there is no reload in onResume.
        load();
    }

    public final void load() {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Earliest time first, the opposite of the all-reminders order.
                final List<Notification> result = App.getInstance().getDaoSession().getNotificationDao().queryBuilder()
                        .where(NotificationDao.Properties.CustomId.eq(customId))
                        .orderAsc(NotificationDao.Properties.Time).list();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Changed in place because the adapter holds this same list.
                        notifications.clear();
                        notifications.addAll(result);
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }
}
