/*
 * Shows one customer: loadCustom reads the Custom row and one reminder on a background thread,
 * then render fills every view on the UI thread. The reminder shown is the soonest one still in
 * the future or, if there is none, the most recent past one. User actions (star, WeChat flag,
 * number swap, profile edit, delete, notes) change the in-memory custom and write it back through
 * the DAO at once. Records are inserted into or deleted from the DAO while the adapter is notified
 * at the matching list index. Calls finished through the base dial activity become records
 * followed by a note prompt, and callCounter lives from onCreate until onDestroy releases it.
 */
package org.yy.dial.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Notification;
import org.yy.dial.bean.Record;
import org.yy.dial.dial.BaseDialActivity;
import org.yy.dial.greendao.CustomDao;
import org.yy.dial.greendao.NotificationDao;
import org.yy.dial.notification.NotificationManageActivity;
import org.yy.dial.R;

import unnamed.AnalyticsTracker;
import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.CallResult;
import unnamed.CustomDetailBinding;
import unnamed.CustomEditDialog;
import unnamed.DateFormatter;
import unnamed.DetailSaveCallback;
import unnamed.DeleteCallback;
import unnamed.DialRequest;
import unnamed.InputDialog;
import unnamed.EventTracker;
import unnamed.FilterPopup;
import unnamed.TagAdapter;
import unnamed.ItemCallback;
import unnamed.CallCounter;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.RecordAdapter;
import unnamed.ActionDialog;
import unnamed.RecordInputDialog;
import unnamed.ShareUtil;
import unnamed.ToastUtils;

/**
 * 客户详情页
 */
public class CustomDetailActivity extends BaseDialActivity {

    private CustomDetailBinding binding;

    /**
     * Written on a worker thread in loadCustom and read on the UI thread; null until the first
     * load finishes, or when no row has customId.
     */
    private Custom custom;
    /**
     * Soonest upcoming reminder, or the latest past one; null when the customer has none.
     */
    private Notification notification;
    /**
     * Taken from the "key" extra, -1 when absent; onNewIntent can replace it.
     */
    private long customId;

    /**
     * Rebuilt on each render over custom.getRecords(), so every insert or removal in that list
     * must be mirrored by a notify at the same index.
     */
    private RecordAdapter recordAdapter;

    private CallCounter callCounter;

    /**
     * Keeps the LoadSir placeholder visible from onCreate until render calls showSuccess.
     */
    private com.kingja.loadsir.core.LoadService loadService;

    private void showOthers() {
        // Extra numbers are stored as one semicolon-separated string; "111;222" becomes a two-item
        // list.
        String others = custom.getOthers();
        if (TextUtils.isEmpty(others)) return;

        String[] numbers = others.split(";");
        // Copied into a mutable ArrayList because numberListener removes and adds items on this
        // same list.
        List<String> numberList = new ArrayList<>(Arrays.asList(numbers));
        new FilterPopup<>(this, numberList).show(numberListener, numberList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when opening NotificationManageActivity; a successful
        // return reloads so the shown reminder is current.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            loadCustom();
        }
    }

    private void loadCustom() {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<Custom> customBuilder = App.getInstance().getDaoSession().getCustomDao().queryBuilder();
                customBuilder.where(CustomDao.Properties.Id.eq(customId));
                custom = customBuilder.unique();

                QueryBuilder<Notification> builder = App.getInstance().getDaoSession().getNotificationDao().queryBuilder();
                // First choice: the earliest reminder strictly later than now, via ascending time
                // order and a limit of one.
                builder.where(NotificationDao.Properties.CustomId.eq(customId),
                        NotificationDao.Properties.Time.gt(System.currentTimeMillis()));
                builder.orderAsc(NotificationDao.Properties.Time);
                builder.limit(1);
                notification = builder.unique();

                // Fallback when nothing is upcoming: the latest reminder by descending time, which
                // then lies in the past.
                if (notification == null) {
                    QueryBuilder<Notification> noti = App.getInstance().getDaoSession().getNotificationDao().queryBuilder();
                    noti.where(NotificationDao.Properties.CustomId.eq(customId));
                    noti.orderDesc(NotificationDao.Properties.Time);
                    noti.limit(1);
                    notification = noti.unique();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The worker may finish after the activity has been destroyed, so render
                        // is skipped then.
                        if (isDestroyed()) return;
                        render();
                    }
                });
            }
        });
    }

    private void render() {
        // A missing row (deleted, or id -1) shows a message and closes the page.
        if (custom == null) {
            ToastUtils.show(R.string.custom_not_found);
            finish();
            return;
        }

        // Starts the call-count lookup for the current number. Its callback fills callCount; a
        // count shown for the customer before a new intent is hidden first.
        binding.callCount.setVisibility(View.GONE);
        callCounter.watch(custom.getNumber());
        int halfWidth = getResources().getDimensionPixelOffset(R.dimen.tag_half_width);
        new TagAdapter(this, halfWidth, halfWidth)
                .bind(custom.getInfos(), binding.infoContainer, true);

        if (notification == null) {
            binding.notificationTime.setVisibility(View.GONE);
            binding.notificationContent.setVisibility(View.GONE);
            binding.notificationIcon.setVisibility(View.GONE);
            binding.notificationPending.setVisibility(View.GONE);
            binding.notificationExpired.setVisibility(View.GONE);
            binding.noNotification.setVisibility(View.VISIBLE);
        } else {
            binding.notificationTime.setText(DateFormatter.format(new Date(notification.getTime())));
            binding.notificationContent.setText(notification.getContent());
            binding.notificationTime.setVisibility(View.VISIBLE);
            binding.notificationContent.setVisibility(View.VISIBLE);
            binding.notificationIcon.setVisibility(View.VISIBLE);
            binding.noNotification.setVisibility(View.GONE);

            // A past time marks the reminder expired and a future time marks it pending; since
            // time passes while the page is open, this is checked on every render.
            if (notification.getTime() < System.currentTimeMillis()) {
                binding.notificationPending.setVisibility(View.GONE);
                binding.notificationExpired.setVisibility(View.VISIBLE);
            } else {
                binding.notificationPending.setVisibility(View.VISIBLE);
                binding.notificationExpired.setVisibility(View.GONE);
            }
        }

        // Status codes 1 to 5 map to a label and background; any other value leaves the previous
        // text and background in place.
        switch (custom.getStatus()) {
            case 1:
                binding.status.setText(R.string.status_new);
                binding.status.setBackgroundResource(R.drawable.bg_status_new);
                break;
            case 2:
                binding.status.setText(R.string.status_following);
                binding.status.setBackgroundResource(R.drawable.bg_status_following);
                break;
            case 3:
                binding.status.setText(R.string.status_invited);
                binding.status.setBackgroundResource(R.drawable.bg_status_invited);
                break;
            case 4:
                binding.status.setText(R.string.status_deal);
                binding.status.setBackgroundResource(R.drawable.bg_status_deal);
                break;
            case 5:
                binding.status.setText(R.string.status_lost);
                binding.status.setBackgroundResource(R.drawable.bg_status_lost);
                break;
        }

        // The WeChat flag counts as added only when it equals 1; every other value shows the
        // not-added icon.
        binding.wechat.setImageResource(custom.getWechatAdded() == 1 ? R.drawable.wechat_added : R.drawable.wechat_not_added);
        binding.star.setIcon(custom.getStar() ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        binding.name.setText(formatText(R.string.custom_name_format, custom.getName()));
        binding.othersIndicator.setVisibility(TextUtils.isEmpty(custom.getOthers()) ? View.GONE : View.VISIBLE);
        binding.number.setText(formatText(R.string.custom_number_format, custom.getNumber()));
        binding.hopeRating.setRating(custom.getHope());
        if (TextUtils.isEmpty(custom.getExtral())) {
            binding.extral.setText("");
        } else {
            binding.extral.setText(custom.getExtral());
        }

        recordAdapter = new RecordAdapter(custom.getRecords(), new ItemCallback<Record>() {
            @Override
            public void onResult(Record item) {
                new ActionDialog<>(CustomDetailActivity.this, item, recordDeleteListener).show();
            }
        });
        binding.recordList.setAdapter(recordAdapter);

        // The empty marker is set from the record list on each render, since render also runs
        // after edits and reloads.
        if (custom.getRecords().isEmpty()) {
            binding.emptyRecords.setVisibility(View.VISIBLE);
        } else {
            binding.emptyRecords.setVisibility(View.GONE);
        }

        // Uses an explicit pattern for the last contact time instead of the formatter's default
        // one used for the reminder.
        binding.lastTime.setText(DateFormatter.format(new Date(custom.getLastTime()), "yyyy年MM月dd日 HH:mm"));

        loadService.showSuccess();
    }

    /**
     * Writes the edited customer back and rebuilds every view from custom through render.
     */
    private CustomEditDialog.SaveListener editListener = new CustomEditDialog.SaveListener() {
        @Override
        public void onSave(Custom customData, Contact contactData) {
            App.getInstance().getDaoSession().getCustomDao().update(customData);
            render();
        }

        @Override
        public void onCancel() {
        }
    };

    private ItemCallback<String> noteListener = new ItemCallback<String>() {
        @Override
        public void onResult(String content) {
            // Turns the typed text into a record stamped with the current time and adds it through
            // addRecord.
            Record record = new Record();
            record.setContent(content);
            record.setCustomId(custom.getId());
            record.setTime(System.currentTimeMillis());
            addRecord(record);
        }
    };

    private FilterPopup.FilterListener numberListener = new FilterPopup.FilterListener<List<String>>() {
        @Override
        public void onSelected(int pos, List<String> item) {
            // Swaps the chosen extra number with the current one: with current A and others [B,
            // C], picking B makes B current and stores others as "C;A".
            String newCurrent = item.get(pos);
            item.remove(pos);
            item.add(custom.getNumber());

            custom.setNumber(newCurrent);
            custom.setOthers(String.join(";", item));
            App.getInstance().getDaoSession().getCustomDao().update(custom);
            binding.number.setText(formatText(R.string.custom_number_format, newCurrent));
        }
    };

    private FilterPopup.FilterListener menuListener = new FilterPopup.FilterListener<Custom>() {
        @Override
        public void onSelected(int pos, Custom item) {
            // pos follows the order the menu labels are added in onCreate: 0 opens the profile
            // editor, 1 asks to delete the customer.
            switch (pos) {
                case 0:
                    new CustomEditDialog(CustomDetailActivity.this, custom, null, editListener).show();
                    AnalyticsTracker.getInstance().reportItemClick("编辑资料");
                    break;
                case 1:
                    new AlertDialog.Builder(CustomDetailActivity.this)
                            .setTitle(R.string.warning)
                            .setMessage(getString(R.string.delete_custom_tip))
                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    App.getInstance().getDaoSession().getCustomDao().delete(custom);
                                    // The page closes after the delete, since there is no customer
                                    // left to show.
                                    finish();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;
            }
        }
    };

    private DeleteCallback<Record> recordDeleteListener = new DeleteCallback<Record>() {
        @Override
        public void onCallback(Record item) {
            // The index is found before removal so the adapter can be told which row disappeared;
            // the DAO delete follows after the views are updated.
            int index = custom.getRecords().indexOf(item);
            custom.getRecords().remove(index);
            recordAdapter.notifyRemoved(index);
            if (custom.getRecords().isEmpty()) {
                binding.emptyRecords.setVisibility(View.VISIBLE);
            }
            App.getInstance().getDaoSession().getRecordDao().delete(item);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar.setColor(getResources().getColor(R.color.custom_detail_status_bar), false);

        binding = CustomDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Started for a result so onActivityResult can reload the reminder when the manager
        // returns RESULT_OK.
        binding.notificationButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotificationManageActivity.class);
            intent.putExtra("key", customId);
            startActivityForResult(intent, 111);
        });

        binding.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star can be tapped before loadCustom has delivered a customer.
                if (custom == null) {
                    return;
                }
                if (custom.getStar()) {
                    custom.setStar(false);
                    binding.star.setIcon(R.drawable.ic_star_off);
                } else {
                    custom.setStar(true);
                    binding.star.setIcon(R.drawable.ic_star_on);
                }
                // The toggled flag is saved immediately rather than on leaving the page.
                App.getInstance().getDaoSession().getCustomDao().update(custom);
                AnalyticsTracker.getInstance().reportItemClick("收藏");
            }
        });

        binding.more.setOnClickListener(v -> {
            List<String> menus = new ArrayList<>();
            menus.add(getString(R.string.edit_profile));
            menus.add(getString(R.string.delete_custom));
            // The popup is given custom as its data, which reaches menuListener as item.
            new FilterPopup<>(this, menus)
                    .show(menuListener, custom);
        });

        // Opens the remark editor prefilled with the current remark; DetailSaveCallback handles
        // the result.
        binding.extral.setOnClickListener(v -> new InputDialog(this, R.string.edit_remark,
                new DetailSaveCallback(this), custom.getExtral()).show());

        binding.addRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputDialog(CustomDetailActivity.this, R.string.add_record, noteListener)
                        .show();
                AnalyticsTracker.getInstance().reportItemClick("添加记录");
            }
        });
        binding.dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the customer id and CUSTOM source; the finished call comes
                // back through onCallFinished.
                dial(new DialRequest(custom.getNumber(), custom.getId(), DialRequest.Source.CUSTOM));
                AnalyticsTracker.getInstance().reportItemClick("客户拨号");
            }
        });
        binding.sms.setOnClickListener(v -> {
            // Wraps the customer in a one-element Contact list, the shape sendSms takes.
            List<Contact> personList = new ArrayList<>();
            Contact contact = new Contact();
            contact.setNumber(custom.getNumber());
            contact.setName(custom.getName());
            personList.add(contact);
            sendSms(personList);
        });

        binding.wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the flag on also opens WeChat for the number; turning it off only clears
                // the flag and icon.
                if (custom.getWechatAdded() == 1) {
                    custom.setWechatAdded(0);
                    binding.wechat.setImageResource(R.drawable.wechat_not_added);
                } else {
                    EventTracker.openWechat(CustomDetailActivity.this, custom.getNumber());
                    AnalyticsTracker.getInstance().reportItemClick("客户微信");
                    custom.setWechatAdded(1);
                    binding.wechat.setImageResource(R.drawable.wechat_added);
                }
                App.getInstance().getDaoSession().getCustomDao().update(custom);
            }
        });

        binding.number.setOnClickListener(v -> showOthers());
        // Long press copies the number, while a short press opens the extra-number picker.
        binding.number.setOnLongClickListener(v -> {
            ShareUtil.copy(v.getContext(), custom.getNumber());
            return true;
        });
        binding.othersIndicator.setOnClickListener(v -> showOthers());

        binding.name.setOnLongClickListener(v -> {
            ShareUtil.copy(v.getContext(), custom.getName());
            return true;
        });
        // Hidden until onCount reports a count above zero.
        binding.callCount.setVisibility(View.GONE);

        // Must exist before loadCustom, because render calls callCounter.watch.
        callCounter = new CallCounter(this, new CallCounter.Listener() {
            @Override
            public void onCount(String number, int count) {
                if (count > 0) {
                    binding.callCount.setText(getString(R.string.call_count, count));
                    binding.callCount.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.recordList.setLayoutManager(new LinearLayoutManager(CustomDetailActivity.this));

        loadService = LoadSir.getDefault().register(this);
        // The rating is display-only here; hope is changed elsewhere, for example through the
        // profile editor.
        binding.hopeRating.setIsIndicator(true);

        // The id must be set before loadCustom, whose queries read customId.
        customId = getIntent().getLongExtra("key", -1);
        loadCustom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the counter created in onCreate.
        callCounter.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long newId = intent.getLongExtra("key", -1);
        // Reloads only for a different valid id; the same id or a missing extra keeps the current
        // page as is.
        if (newId != -1 && newId != customId) {
            customId = newId;
            loadCustom();
        }
    }

    /**
     * Static accessors expose the current customer and binding to code that holds the activity.
     */
    public static Custom getCustom(CustomDetailActivity activity) {
        return activity.custom;
    }

    public static CustomDetailBinding getBinding(CustomDetailActivity activity) {
        return activity.binding;
    }

    public static void start(Context context, long customId) {
        Intent intent = new Intent(context, CustomDetailActivity.class);
        intent.putExtra("key", customId);
        context.startActivity(intent);
    }

    @Override
    public void onCallFinished(CallResult result) {
        // The call result is stored as a record at once, so it appears at the top before any note
        // is typed.
        Record record = new Record();
        record.setCustomId(custom.getId());
        record.setTime(result.time);
        record.setDuration(result.duration);
        record.setStatus(result.callState);
        addRecord(record);

        // The dialog receives that same inserted record, so the note updates the existing row
        // instead of adding another.
        new RecordInputDialog<>(this, R.string.add_record, new RecordInputDialog.Callback<Record>() {
            @Override
            public void onInput(String content, Record data) {
                data.setContent(content);
                App.getInstance().getDaoSession().getRecordDao().update(data);
                recordAdapter.notifyChanged();
            }
        }, record).show();

        // Asks for the count again so the label includes the call that just ended.
        callCounter.watch(custom.getNumber());
    }

    /**
     * Fills the single placeholder of a string resource, as in the name and number labels.
     */
    private String formatText(int format, String content) {
        return String.format(binding.getRoot().getContext().getString(format), content);
    }

    public Record addRecord(Record record) {
        // Inserted first so the record carries its generated row id, which later update and delete
        // calls on the DAO need.
        record.setId(App.getInstance().getDaoSession().getRecordDao().insert(record));

        // Newest records go to index 0, and the adapter is notified at that same position.
        custom.getRecords().add(0, record);
        recordAdapter.notifyInserted(0);

        // A size of 1 after adding means the list was empty before, so the empty marker is hidden.
        if (custom.getRecords().size() == 1) {
            binding.emptyRecords.setVisibility(View.GONE);
        }

        return record;
    }
}
