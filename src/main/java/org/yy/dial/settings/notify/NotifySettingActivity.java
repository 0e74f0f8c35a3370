/*
 * Lists the Notify records stored for one type, chosen by the int extra "key", and lets the user
 * add, edit and delete them. onCreate reads the type, loads the matching rows through the greenDAO
 * session into the notifies list that the adapter shows, and wires the buttons; editNotify and
 * deleteNotify are reached from the popup opened on a list item. Each change is written to the
 * database and then reflected in notifies before the adapter is refreshed. The request button
 * stays enabled only while the list has entries. The type is saved in onSaveInstanceState so a
 * recreated activity shows the same set.
 */
package org.yy.dial.settings.notify;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Notify;
import org.yy.dial.greendao.NotifyDao;

import unnamed.App;
import unnamed.FilterPopup;
import unnamed.ItemCallback;
import unnamed.NotifyAdapter;
import unnamed.NotifyEditDialog;
import unnamed.NotifyHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.RequestListBinding;

public class NotifySettingActivity extends BaseActivity {
    public RequestListBinding binding;
    /**
     * The same list object is handed to the adapter, so it is changed in place (cleared and
     * refilled, appended to, removed from) rather than replaced.
     */
    public List<Notify> notifies = new ArrayList<>();
    public NotifyAdapter adapter;
    /**
     * Which kind of notify this screen handles; it filters every query and is stamped on newly
     * added records.
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RequestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnRequest.setOnClickListener(v -> {
            // Acts on the current type; the button is enabled only while at least one record of
            // that type is listed.
            new NotifyHelper().apply(type);
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(this));

        // A saved state takes priority over the launching intent so a recreated screen keeps its
        // type; with neither present, the type falls back to 0.
        if (null != savedInstanceState && savedInstanceState.containsKey("key")) {
            type = savedInstanceState.getInt("key");
        } else {
            type = getIntent().getIntExtra("key", 0);
        }

        // Values outside 0 to 2 leave the title as the layout sets it, while the query below still
        // runs with that value.
        switch (type) {
            case 0:
                binding.titleTV.setText(R.string.dial);
                break;
            case 1:
                binding.titleTV.setText(R.string.continue_run);
                break;
            case 2:
                binding.titleTV.setText(R.string.full_screen);
                break;
        }

        // 查询当前类型的所有通知
        QueryBuilder<Notify> queryBuilder = App.getInstance().getDaoSession().getNotifyDao().queryBuilder();
        queryBuilder.where(NotifyDao.Properties.Type.eq(type));
        List<Notify> notifyList = queryBuilder.list();

        // Filled before the adapter is built, so the first layout already shows the stored rows.
        notifies.addAll(notifyList);
        binding.btnRequest.setEnabled(!notifies.isEmpty());

        adapter = new NotifyAdapter(notifies, new ItemCallback<Notify>() {
            @Override
            public void onResult(Notify data) {
                List<String> options = new ArrayList<>();
                options.add(getString(R.string.edit));
                options.add(getString(R.string.delete));
                new FilterPopup<Notify>(NotifySettingActivity.this, options).show(
                        new FilterPopup.FilterListener<Notify>() {
                            @Override
                            public void onSelected(int index, Notify notify) {
                                // Index 0 is treated as edit and 1 as delete, matching the order
                                // the two options were added above.
                                switch (index) {
                                    case 0:
                                        editNotify(notify);
                                        break;
                                    case 1:
                                        deleteNotify(notify);
                                        break;
                                }
                            }
                        },
                        data
                );
            }
        });
        binding.rv.setAdapter(adapter);

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NotifyEditDialog(NotifySettingActivity.this, new ItemCallback<Notify>() {
                    @Override
                    public void onResult(Notify notify) {
                        notify.setType(type); // 设置事件类型
                        // Inserted first, then appended to the end of the shown list without a
                        // fresh query, so the new row appears last; the request button can be
                        // enabled unconditionally because the list is now non-empty.
                        App.getInstance().getDaoSession().getNotifyDao().insert(notify);
                        notifies.add(notify);
                        adapter.notifyDataSetChanged();
                        binding.btnRequest.setEnabled(true);
                    }
                }, null).show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key, ahead of the intent extra.
        outState.putInt("key", type);
    }

    /**
     * Passes the chosen record to the edit dialog; on confirm it updates the row, then reloads
     * every record of the current type and refills the list, so the screen shows what is now
     * stored. The request button is not touched because the count does not change.
     */
    public final void editNotify(Notify notify) {
        new NotifyEditDialog(NotifySettingActivity.this, new ItemCallback<Notify>() {
            @Override
            public void onResult(Notify data) {
                App.getInstance().getDaoSession().getNotifyDao().update(data);
                QueryBuilder<Notify> queryBuilder = App.getInstance().getDaoSession().getNotifyDao().queryBuilder();
                queryBuilder.where(NotifyDao.Properties.Type.eq(type));
                List<Notify> notifyList = queryBuilder.list();
                notifies.clear();
                notifies.addAll(notifyList);
                adapter.notifyDataSetChanged();
            }
        }, notify).show();
    }

    /**
     * Removes the record from the shown list and refreshes the adapter before deleting the row,
     * then disables the request button once nothing is left.
     */
    public final void deleteNotify(Notify notify) {
        notifies.remove(notify);
        adapter.notifyDataSetChanged();
        App.getInstance().getDaoSession().getNotifyDao().delete(notify);
        binding.btnRequest.setEnabled(!notifies.isEmpty());
    }
}
