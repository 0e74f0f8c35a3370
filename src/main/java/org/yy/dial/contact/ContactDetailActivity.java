/*
 * Shows one stored contact, loaded by the id in the "key" extra, and lets the user dial or text
 * it, toggle a WeChat-added flag, swap its primary number with one of its other numbers, edit its
 * remark, and mark it connected or failed. loadContact queries the database off the UI thread and
 * hands the row to bindContact on the UI thread, which fills the views and points the call counter
 * at the number. Each change writes the contact back through its DAO. State changes also adjust
 * counters on the parent Collection, set its sync flag to 0 and call SyncManager.requestSync.
 * setResult(RESULT_OK) after a change reports it to whoever opened this page.
 */
package org.yy.dial.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;
import org.yy.dial.dial.BaseDialActivity;
import org.yy.dial.dial.auto.AutoActivity;
import org.yy.dial.dial.report.DailyReportActivity;
import org.yy.dial.greendao.CollectionDao;
import org.yy.dial.greendao.ContactDao;

import unnamed.App;
import unnamed.AsyncRunner;
import unnamed.CallResult;
import unnamed.CallCounter;
import unnamed.CustomEditDialog;
import unnamed.DialRequest;
import unnamed.DurationFormatter;
import unnamed.EventTracker;
import unnamed.FilterPopup;
import unnamed.AnalyticsTracker;
import unnamed.ContactDetailBinding;
import unnamed.TagAdapter;
import unnamed.RemarkCallback;
import unnamed.InputDialog;
import unnamed.ShareUtil;
import unnamed.SyncManager;
import unnamed.ToastUtils;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * dial, sendSms, showLoading, hideLoading and statusBar come from BaseDialActivity, and
 * onCallFinished overrides its hook that receives a CallResult.
 */
public class ContactDetailActivity extends BaseDialActivity {

    public ContactDetailBinding binding;
    /**
     * Written by loadContact's background task and read by every click handler, so it is null
     * until the first load finishes, and also when no row matches contactId.
     */
    public Contact contact;
    public LoadService loadService;
    /**
     * A missing "key" extra gives -1; onNewIntent compares incoming ids against this to avoid
     * reloading the contact already shown.
     */
    public long contactId;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar.setColor(getResources().getColor(R.color.colorDk), false);
        binding = ContactDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(v -> onBackPressed());

        binding.dial.setOnClickListener(v -> {
            // State 1 marks a contact that belongs to automatic dialing
            if (contact.getState() == 1) {
                // Passes the collection id as "key" and the list index this page was opened with,
                // defaulting to 0; request code 3001 is matched in onActivityResult.
                Intent intent = new Intent(ContactDetailActivity.this, AutoActivity.class)
                        .putExtra("key", contact.getCollectionId())
                        .putExtra("index", getIntent().getIntExtra("index", 0));
                startActivityForResult(intent, 3001);
            } else {
                // Manual dial through the base class, tagged with the contact id and the CONTACT
                // source.
                dial(new DialRequest(contact.getNumber(), contact.getId(), DialRequest.Source.CONTACT));
                AnalyticsTracker.getInstance().reportItemClick("客户拨号");
            }
        });

        binding.sms.setOnClickListener(v -> {
            List<Contact> contactList = new ArrayList<>();
            contactList.add(contact);
            sendSms(contactList);
        });

        // Toggles wechatAdded between 1 and 0. Only turning it on opens WeChat with the number;
        // turning it off just resets the flag and the icon. Either way the row is saved.
        binding.wechat.setOnClickListener(v -> {
            if (contact.getWechatAdded() == 1) {
                contact.setWechatAdded(0);
                binding.wechat.setImageResource(R.drawable.icon_wechat);
            } else {
                EventTracker.openWechat(ContactDetailActivity.this, contact.getNumber());
                AnalyticsTracker.getInstance().reportItemClick("客户微信");
                contact.setWechatAdded(1);
                binding.wechat.setImageResource(R.drawable.icon_wechat_ed);
            }
            App.getInstance().getDaoSession().getContactDao().update(contact);
            setResult(RESULT_OK);
        });

        // Tapping the number and tapping the others view both open the chooser, which returns at
        // once when the contact has no other numbers.
        binding.number.setOnClickListener(v -> showOtherNumbers());
        binding.number.setOnLongClickListener(v -> {
            ShareUtil.copy(v.getContext(), contact.getNumber());
            return true;
        });
        binding.others.setOnClickListener(v -> showOtherNumbers());

        binding.name.setOnLongClickListener(v -> {
            ShareUtil.copy(v.getContext(), contact.getName());
            return true;
        });

        // Toggles between connected (3) and the neutral state 2. Leaving 3 lowers the collection's
        // connectedCount by one. Entering 3 from any other state, including failed (4), raises it
        // by one, since markFailed keeps failed contacts out of that count. The collection is read
        // with unique() and used without a null check, so it must exist.
        binding.markConnected.setOnClickListener(v -> {
            showLoading();
            QueryBuilder<Collection> queryCollection = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
            queryCollection.where(CollectionDao.Properties.Id.eq(contact.getCollectionId()));
            Collection collection = queryCollection.unique();
            if (contact.getState() == 3) {
                collection.setConnectedCount(collection.getConnectedCount() - 1);
                contact.setState(2);
                updateStateButtons(2);
            } else {
                contact.setState(3);
                // Opens a customer editor prefilled from the contact; saving goes to
                // customDialogCallback. The state is already 3 and is saved below whether the
                // dialog is saved or cancelled.
                new CustomEditDialog(this, Custom.cloneFromContact(contact), contact, customDialogCallback).show();
                updateStateButtons(3);
                collection.setConnectedCount(collection.getConnectedCount() + 1);
            }
            App.getInstance().getDaoSession().getContactDao().update(contact);
            // Sync is set to 0 before requestSync, and the contact row is saved first, so both
            // writes are in place when the sync is asked for.
            collection.setSync(0);
            App.getInstance().getDaoSession().getCollectionDao().update(collection);
            SyncManager.getInstance().requestSync();

            setResult(RESULT_OK);
            hideLoading();
        });

        // Toggles between failed (4) and 2. Going to 4 from connected takes this contact out of
        // connectedCount (for example 5 becomes 4) and asks for a sync. From any other state only
        // the contact row changes, and undoing a failure never touches the collection.
        binding.markFailed.setOnClickListener(v -> {
            showLoading();
            if (contact.getState() == 4) {
                contact.setState(2);
                updateStateButtons(2);
            } else {
                if (contact.getState() == 3) {
                    QueryBuilder<Collection> queryCollection = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
                    queryCollection.where(CollectionDao.Properties.Id.eq(contact.getCollectionId()));
                    Collection collection = queryCollection.unique();
                    collection.setConnectedCount(collection.getConnectedCount() - 1);
                    collection.setSync(0);
                    App.getInstance().getDaoSession().getCollectionDao().update(collection);
                    SyncManager.getInstance().requestSync();
                }
                contact.setState(4);
                updateStateButtons(4);
            }
            App.getInstance().getDaoSession().getContactDao().update(contact);

            setResult(RESULT_OK);
            hideLoading();
        });

        // The dialog starts with the current remark text and reports to a RemarkCallback built on
        // this activity.
        binding.remark.setOnClickListener(v -> new InputDialog(this, R.string.contact_detail, new RemarkCallback(this), contact.getExtral()).show());

        // Wraps this activity's content so LoadSir can show load states; bindContact switches it
        // to success.
        loadService = LoadSir.getDefault().register(this);
        contactId = getIntent().getLongExtra("key", -1);
        loadContact();

        // Hidden until the counter reports a positive count for the current number.
        binding.callCount.setVisibility(View.GONE);
        // Assigned after loadContact has started. This still comes before bindContact's watch
        // call, because bindContact runs only from a task posted to the UI thread, and that task
        // cannot run before onCreate returns.
        callCounter = new CallCounter(this, new CallCounter.Listener() {
            @Override public void onCount(String number, int count) {
                // A late count for the contact shown before onNewIntent is dropped
                if (count > 0 && number.equals(contact.getNumber())) {
                    binding.callCount.setText(getString(R.string.report_count, count));
                    binding.callCount.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        callCounter.release();
    }

    /**
     * setIntent makes later getIntent reads, such as the "index" extra used by the dial button,
     * see the new intent. The contact is reloaded only for a present id that differs from the one
     * shown.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        long id = intent.getLongExtra("key", -1);
        if (id != -1 && id != contactId) {
            contactId = id;
            loadContact();
        }
    }

    // State 3 selects the connected button, state 4 the failed one
    public final void updateStateButtons(int state) {
        // Any other state, including 1 and 2, clears both buttons.
        switch (state) {
            case 3:
                binding.markConnected.setSelected(true);
                binding.markFailed.setSelected(false);
                break;
            case 4:
                binding.markConnected.setSelected(false);
                binding.markFailed.setSelected(true);
                break;
            default:
                binding.markConnected.setSelected(false);
                binding.markFailed.setSelected(false);
                break;
        }
    }

    /**
     * Receives the result of the CustomEditDialog opened when a contact is marked connected. It
     * inserts the new Custom row, records where it came from, refreshes the daily report and shows
     * a toast. The contact parameter shadows the field. onCancel does nothing, so the contact
     * stays at state 3.
     */
    public CustomEditDialog.SaveListener customDialogCallback = new CustomEditDialog.SaveListener() {
        @Override
        public void onSave(Custom custom, Contact contact) {
            App.getInstance().getDaoSession().getCustomDao().insert(custom);
            AnalyticsTracker.getInstance().reportCustomFrom("号码详情");
            DailyReportActivity.refreshReport();
            ToastUtils.show(R.string.remark_success);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * The query and the field write run on AsyncRunner. bindContact is then posted to the UI
     * thread, and the isDestroyed check drops the result if the activity closed while the query
     * ran.
     */
    public final void loadContact() {
        AsyncRunner.execute(new Runnable() {
            @Override public void run() {
                QueryBuilder<Contact> queryBuilder = App.getInstance().getDaoSession().getContactDao().queryBuilder();
                queryBuilder.where(ContactDao.Properties.Id.eq(contactId));
                contact = queryBuilder.unique();
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        bindContact();
                    }
                });
            }
        });
    }

    /**
     * A null contact means no row has this id, so the page shows the deleted tip and closes.
     * Otherwise every view is refilled, which also covers a reload after onNewIntent or a finished
     * call.
     */
    public final void bindContact() {
        if (contact == null) {
            ToastUtils.show(R.string.contact_delete_tip);
            finish();
            return;
        }
        // Hides the previous number's count before watching the current number again.
        binding.callCount.setVisibility(View.GONE);
        callCounter.watch(contact.getNumber());

        // The corner_m dimension is used as both horizontal paddings of the tag views built from
        // getInfos.
        int paddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.corner_m);
        TagAdapter tagAdapter = new TagAdapter(this, paddingHorizontal, paddingHorizontal);
        tagAdapter.bind(contact.getInfos(), binding.infoContainer, true);
        // An empty or null name falls back to the no_name string.
        binding.name.setText(formatString(R.string.client_tip, TextUtils.isEmpty(contact.getName()) ? getString(R.string.no_name) : contact.getName()));
        binding.others.setVisibility(TextUtils.isEmpty(contact.getOthers()) ? View.GONE : View.VISIBLE);
        binding.number.setText(formatString(R.string.client_number_formatter, contact.getNumber()));
        binding.remark.setText(contact.getExtral());
        updateStateButtons(contact.getState());

        // A lastTime of 0 or less hides the whole last-call block.
        if (contact.getLastTime() > 0) {
            binding.duration.setText(getString(R.string.last_call_duration, DurationFormatter.formatDuration(contact.getDuration())));
            binding.lastTime.setText(DurationFormatter.formatTime(contact.getLastTime(), "yyyy年MM月dd日 HH:mm:ss"));
            binding.lastCallLayout.setVisibility(View.VISIBLE);
        } else {
            binding.lastCallLayout.setVisibility(View.GONE);
        }

        binding.wechat.setImageResource(contact.getWechatAdded() == 1 ? R.drawable.icon_wechat_ed : R.drawable.icon_wechat);
        loadService.showSuccess();
        // In state 1 the connected and failed controls are hidden, and the dial label becomes
        // client_cancel_auto, which matches the dial button opening AutoActivity for this state.
        if (contact.getState() == 1) {
            binding.stateLayout.setVisibility(View.GONE);
            binding.markConnected.setVisibility(View.GONE);
            binding.markFailed.setVisibility(View.GONE);
            binding.dialText.setText(R.string.client_cancel_auto);
        } else {
            binding.stateLayout.setVisibility(View.VISIBLE);
            binding.markConnected.setVisibility(View.VISIBLE);
            binding.markFailed.setVisibility(View.VISIBLE);
            binding.dialText.setText(R.string.automatic_dialing);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close the page once automatic dialing reports a change
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            // Passes "refresh" under "key" to this page's caller.
            Intent intent = new Intent();
            intent.putExtra("key", "refresh");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * others holds extra numbers joined by ';'. It is copied into an ArrayList because
     * Arrays.asList is fixed-size, and numberChooserCallback removes and adds entries on the same
     * list.
     */
    public final void showOtherNumbers() {
        String others = contact.getOthers();
        if (TextUtils.isEmpty(others)) {
            return;
        }
        List<String> numbers = new ArrayList<>(Arrays.asList(others.split(";")));
        new FilterPopup<>(this, numbers).show(numberChooserCallback, numbers);
    }

    public FilterPopup.FilterListener<List<String>> numberChooserCallback = new FilterPopup.FilterListener<List<String>>() {
        @Override
        public void onSelected(int index, List<String> data) {
            // Swap the chosen number with the current primary number
            String newNumber = data.get(index);
            // Example: number A with others "B;C", choosing index 1, gives number C and others
            // "B;A".
            data.remove(index);
            data.add(contact.getNumber());
            contact.setNumber(newNumber);
            contact.setOthers(String.join(";", data));
            App.getInstance().getDaoSession().getContactDao().update(contact);
            binding.number.setText(formatString(R.string.client_number_formatter, newNumber));

            setResult(RESULT_OK);
        }
    };

    /**
     * Time and duration are stored after every finished call. Collection counters change only when
     * the result's callState differs from the one stored.
     */
    @Override public void onCallFinished(CallResult result) {
        contact.setLastTime(System.currentTimeMillis());
        contact.setDuration(result.duration);
        if (contact.getCallState() != result.callState) {
            // Move the contact between the collection's connected and unconnected counts
            QueryBuilder<Collection> queryCollection = App.getInstance().getDaoSession().getCollectionDao().queryBuilder();
            queryCollection.where(CollectionDao.Properties.Id.eq(contact.getCollectionId()));
            Collection collection = queryCollection.unique();
            // A callState of 22 counts as connected and 21 as unconnected. A stored 0 (never
            // called, as AutoPresenter counts it) is in neither count: this first call is dialed
            // and only joins one.
            if (contact.getCallState() == 0) {
                collection.setDialCount(collection.getDialCount() + 1);
            }
            // Any result other than 22 takes the else branch and counts as unconnected. For
            // example, stored 21 and result 22 moves one from unconnected to connected, while
            // stored 0 and result 21 raises both dialCount and callUnconnectedCount by one.
            if (result.callState == 22) {
                collection.setCallConnectedCount(collection.getCallConnectedCount() + 1);
                if (contact.getCallState() != 0) {
                    collection.setCallUnconnectedCount(collection.getCallUnconnectedCount() - 1);
                }
            } else {
                collection.setCallUnconnectedCount(collection.getCallUnconnectedCount() + 1);
                if (contact.getCallState() == 22) {
                    collection.setCallConnectedCount(collection.getCallConnectedCount() - 1);
                }
            }
            collection.setSync(0);
            App.getInstance().getDaoSession().getCollectionDao().update(collection);
            SyncManager.getInstance().requestSync();
            // Stored only after the counter updates above have read the old value.
            contact.setCallState(result.callState);
        }
        App.getInstance().getDaoSession().getContactDao().update(contact);
        // Redraws the last-call time and duration and watches the number again.
        bindContact();
        setResult(RESULT_OK);
        callCounter.watch(contact.getNumber());
    }

    public CallCounter callCounter;

    /**
     * Formats the string resource with text as its only argument.
     */
    public final String formatString(@StringRes int id, String text) {
        return String.format(binding.getRoot().getContext().getString(id), text);
    }
}
