/*
 * Tests the customer side of the app. This covers the customers tab with paging, filters,
 * selection, export and delete; the All and Star pages; CustomDetailActivity with editing, calls,
 * records and reminders; customer search; and reminder management. Rows are inserted directly
 * through the db() DAOs by the custom and remind helpers, and screens are built with Robolectric.
 * Most checks poll with waitFor because lists fill after the action that triggers them. tearDown
 * clears the static privacy flag and App.user, so the sign-in and consent gates start closed in
 * every test.
 */
package org.yy.dial.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.dial.auto.TaskActivityTest.confirm;
import static org.yy.dial.dial.auto.TaskActivityTest.db;
import static org.yy.dial.dial.auto.TaskActivityTest.pick;
import static org.yy.dial.dial.auto.TaskActivityTest.pull;
import static org.yy.dial.dial.auto.TaskActivityTest.row;
import static org.yy.dial.dial.auto.TaskActivityTest.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Custom;
import org.yy.dial.bean.Notification;
import org.yy.dial.bean.Record;
import org.yy.dial.custom.all.AllFragment;
import org.yy.dial.custom.star.StarFragment;
import org.yy.dial.dial.DialingTest;
import org.yy.dial.dial.auto.AutoDialTest;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.notification.AllNotificationActivity;
import org.yy.dial.notification.NotificationManageActivity;
import org.yy.dial.search.SearchActivity;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.App;
import unnamed.CallResult;
import unnamed.CustomDetailBinding;
import unnamed.CustomEditDialog;
import unnamed.DateFormatter;
import unnamed.DialRequest;
import unnamed.FilterSelector;
import unnamed.InfoEditDialog;
import unnamed.InputDialog;
import unnamed.PrivacyManager;
import unnamed.StringListDialog;
import unnamed.TimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * 24*60*60*1000 = 86,400,000 ms in a day; the L keeps the multiplication in long.
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    @After
    public void tearDown() {
        PrivacyManager.getInstance().agreed = false;
        App.user = null;
    }

    /** The screen a click started, and the customer it was given. */
    public static String opened(Activity activity, View view) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getShortClassName gives the name relative to the package, such as
        // ".login.LoginActivity", and a missing "key" shows as -1. If the click started nothing,
        // the intent is null and getComponent throws, so this helper is used only where a start is
        // expected.
        return intent.getComponent().getShortClassName() + " " + intent.getLongExtra("key", -1);
    }

    /**
     * The status is stored as both status and hope. The value insert returns is used as the
     * customer's id throughout the tests.
     */
    public static long custom(String name, String number, int status, boolean star, long lastTime) {
        Custom custom = new Custom();
        custom.setName(name);
        custom.setNumber(number);
        custom.setStatus(status);
        custom.setHope(status);
        custom.setStar(star);
        custom.setLastTime(lastTime);
        return db().getCustomDao().insert(custom);
    }

    /** The customers tab, opened from the main screen's bottom bar. */
    public static CustomFragment customTab() {
        // The tab is reached through MainActivity and a click on tabCustom, so the fragment is the
        // instance the app itself creates.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabCustom).performClick();
        return (CustomFragment) activity.fragments[1];
    }

    public static <T extends Fragment> T host(T fragment) {
        // BaseActivity hosts the fragment, and commitNow attaches it at once, so it is live when
        // host returns.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String names(List<Custom> customs) {
        // Names are joined in List.toString form, such as "[星标]", so a filter result compares as
        // one ordered string.
        return customs.stream().map(Custom::getName).collect(Collectors.toList()).toString();
    }

    private static void choose(FilterSelector selector, int index) {
        // Filter options are chosen by their position among the children of the selector's row.
        selector.row.getChildAt(index).performClick();
    }

    private static File xls() {
        // The path is Download/ under external storage, named with today's date as yyyy-MM-dd. It
        // is rebuilt on every call, so it follows the date at the moment of each check.
        return new File(Environment.getExternalStorageDirectory(), "Download/自动拨号" + DateFormatter.format(new Date(), "yyyy-MM-dd") + ".xls");
    }

    @Test
    public void listPagesOpensBehindSignInFiltersAndResets() throws InterruptedException {
        long now = System.currentTimeMillis();
        // 22 plain customers last seen three days ago, plus 星标 (now) and 昨天 (one day ago), make 24
        // in all. The first page holds 20, and loadMore brings the count to 24.
        for (int i = 0; i < 22; i++) {
            custom("客户" + i, "1380000" + i, 1, false, now - 3 * DAY);
        }
        long star = custom("星标", "139", 2, true, now);
        custom("昨天", "137", 2, false, now - DAY);
        CustomFragment fragment = customTab();
        waitFor(() -> fragment.adapter.getItemCount() == 20);
        fragment.presenter.loadMore();
        waitFor(() -> fragment.adapter.getItemCount() == 24);
        Activity activity = fragment.getActivity();
        // Row 0 is the starred customer. With no user its click opens LoginActivity with no key;
        // once a User is set it opens CustomDetailActivity with star's id.
        assertEquals(".login.LoginActivity -1", opened(activity, row(fragment.binding.recyclerView, 0)));
        App.user = new User();
        assertEquals(".custom.CustomDetailActivity " + star, opened(activity, row(fragment.binding.recyclerView, 0)));

        fragment.binding.filterBtn.performClick();
        // Type option 2 together with source option 1 leaves only 星标, the one customer that is
        // both status 2 and starred. The hint then joins the two chosen labels with "·".
        choose(fragment.binding.typeFilter, 2);
        choose(fragment.binding.sourceFilter, 1);
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> names(fragment.customList).equals("[星标]"));
        assertEquals("跟进中·已收藏", fragment.binding.filterHintTv.getText().toString());

        // all follow statuses, from the start picker's day (today) to today
        fragment.binding.filterBtn.performClick();
        choose(fragment.binding.typeFilter, 0);
        choose(fragment.binding.sourceFilter, 0);
        // Time option 5, with the start picker confirmed at its default day, also leaves only 星标,
        // because 昨天 and the 22 others are older. startDate is set by the picker's callback, so
        // the wait comes before confirming.
        choose(fragment.binding.timeFilter, 5);
        fragment.binding.startDateTv.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> fragment.startDate != null);
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> names(fragment.customList).equals("[星标]"));

        fragment.binding.filterBtn.performClick();
        // Reset clears every choice: the list is back to a first page of 20, and the hint reads
        // 全部客户.
        fragment.binding.filterResetBtn.performClick();
        fragment.binding.filterConfirmBtn.performClick();
        waitFor(() -> fragment.customList.size() == 20);
        assertEquals("全部客户", fragment.binding.filterHintTv.getText().toString());
    }

    @Test
    public void pullsRefreshTheCustomersTabAndLoadEveryCustomer() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            custom("客户" + i, "1380000" + i, 1, false, System.currentTimeMillis());
        }
        CustomFragment fragment = customTab();
        waitFor(() -> fragment.adapter.getItemCount() == 3);
        for (int round = 1; round <= 2; round++) {
            custom("新客户" + round, "1390000" + round, 1, false, System.currentTimeMillis());
            // Each round adds one customer before the downward pull, so count is 4 and then 5, and
            // the refresh must show it. The upward pull then has nothing more to load, because
            // everything fits on one page.
            int count = 3 + round;
            pull(fragment.binding.refreshLayout, 10000);
            waitFor(() -> fragment.adapter.getItemCount() == count);
            pull(fragment.binding.refreshLayout, -10000);
            waitFor(() -> fragment.binding.refreshLayout.getState() == RefreshState.None);
            assertEquals(count, fragment.adapter.getItemCount());
        }
    }

    @Test
    public void addsACustomerWithExtraNumbersAndInfo() throws InterruptedException {
        PrivacyManager.getInstance().agreed = true;
        CustomFragment fragment = customTab();
        // Neither screen is given a customer, so both show -1 as their key.
        assertEquals(".search.SearchActivity -1", opened(fragment.getActivity(), fragment.binding.searchBtn));
        assertEquals(".notification.AllNotificationActivity -1", opened(fragment.getActivity(), fragment.binding.notificationBtn));
        fragment.binding.addBtn.performClick();
        CustomEditDialog edit = (CustomEditDialog) ShadowDialog.getLatestDialog();
        edit.binding.contactItem.setContent("13800000000");
        edit.binding.nameItem.setContent("张三");
        edit.binding.extralEdit.setText("老客户");
        edit.binding.statusItem.performClick();
        // pick(2) and pick(4) choose list positions, and the saved status and hope come out as 3
        // and 5, one above each picked position.
        pick(2);
        edit.binding.hopeItem.performClick();
        pick(4);
        edit.binding.othersItem.performClick();
        StringListDialog numbers = (StringListDialog) ShadowDialog.getLatestDialog();
        numbers.binding.addButton.performClick();
        // The add button opens an InputDialog, and the typed number becomes the customer's single
        // other number once okButton is clicked.
        input("13900000000");
        numbers.binding.okButton.performClick();
        edit.binding.btnAdd.performClick();
        InfoEditDialog info = (InfoEditDialog) ShadowDialog.getLatestDialog();
        info.binding.titleEdit.setText("公司");
        info.binding.valueEdit.setText("某某");
        // The title/value pair is stored in infos as a JSON array of objects, checked below in its
        // exact text.
        info.binding.okButton.performClick();
        edit.binding.confirmTV.performClick();

        // unique() also checks that exactly one customer row was saved.
        Custom saved = db().getCustomDao().queryBuilder().unique();
        assertEquals("13800000000 张三 老客户 3 5 13900000000", saved.getNumber() + " " + saved.getName() + " "
                + saved.getExtral() + " " + saved.getStatus() + " " + saved.getHope() + " " + saved.getOthers());
        assertEquals("[{\"title\":\"公司\",\"value\":\"某某\"}]", saved.getInfos());
        waitFor(() -> fragment.customList.size() == 1);
    }

    @Test
    public void pickedCustomersAreExportedAndDeleted() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS);
        PrivacyManager.getInstance().agreed = true;
        long now = System.currentTimeMillis();
        custom("甲", "131", 1, false, now);
        custom("乙", "132", 1, false, now - 1);
        custom("丙", "133", 1, false, now - 2);
        CustomFragment fragment = customTab();
        waitFor(() -> fragment.adapter.getItemCount() == 3);

        // A long press on row 0 starts selection with that row chosen; a plain click on row 1 adds
        // it, which gives 已选择2项.
        row(fragment.binding.recyclerView, 0).performLongClick();
        row(fragment.binding.recyclerView, 1).performClick();
        assertEquals("已选择2项", fragment.binding.selectedCountTv.getText().toString());
        fragment.binding.exportBtn.performClick();
        // pick(1) writes the chosen customers into the phone's contacts. The check reads the
        // operations the resolver recorded for ContactsContract.AUTHORITY.
        pick(1);
        // the last customer's batch: a raw contact, its name and its number
        List<ContentProviderOperation> batch = shadowOf(fragment.getActivity().getContentResolver())
                .getContentProviderOperations(ContactsContract.AUTHORITY);
        assertEquals(3, batch.size());
        assertTrue(batch.toString(), batch.toString().contains("乙") && batch.toString().contains("132"));

        row(fragment.binding.recyclerView, 0).performLongClick();
        // selectAllIv marks all three, and pick(0) then writes the XLS file that xls() names.
        fragment.binding.selectAllIv.performClick();
        assertEquals("已选择3项", fragment.binding.selectedCountTv.getText().toString());
        fragment.binding.exportBtn.performClick();
        pick(0);
        waitFor(() -> xls().exists());

        // A long press on row 2 selects only that row, so after the confirm both the list and the
        // table hold 2 customers.
        row(fragment.binding.recyclerView, 2).performLongClick();
        fragment.binding.deleteBtn.performClick();
        confirm();
        waitFor(() -> fragment.customList.size() == 2 && db().getCustomDao().count() == 2);

        // The earlier file is deleted first, so the wait below can only pass on a newly written
        // file. assertTrue fails if the earlier export left no file.
        assertTrue(xls().delete());
        fragment.binding.exportAllBtn.performClick();
        confirm();
        waitFor(() -> xls().exists());
    }

    @Test
    public void allPageFiltersAndDeletesAndStarPageListsStarred() throws InterruptedException {
        // 甲 is starred with status 1, and 乙 is not starred with status 2. Intention option 2 keeps
        // 乙 alone, and StarFragment lists only 甲.
        custom("甲", "131", 1, true, 2);
        custom("乙", "132", 2, false, 1);
        AllFragment all = host(new AllFragment());
        // The adapter is null until the page has loaded, so waitFor checks that before counting.
        waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 2);
        all.binding.tvIntention.performClick();
        pick(2);
        waitFor(() -> names(all.customs).equals("[乙]"));
        row(all.binding.recyclerView, 0).performLongClick();
        // A long press on 乙 followed by pick(0) deletes it from the database, leaving 1 customer.
        pick(0);
        assertEquals(1, db().getCustomDao().count());

        StarFragment star = host(new StarFragment());
        waitFor(() -> star.customs != null && names(star.customs).equals("[甲]"));
    }

    private static ActivityController<CustomDetailActivity> open(long id) throws InterruptedException {
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(CustomDetailActivity.class,
                new Intent().putExtra("key", id)).setup();
        // The name view is filled once the customer has loaded, so a non-empty name marks the
        // screen as ready for checks.
        waitFor(() -> CustomDetailActivity.getBinding(controller.get()).name.length() > 0);
        return controller;
    }

    private static void input(String text) {
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etContent.setText(text);
        dialog.binding.btnOk.performClick();
    }

    /**
     * The time is in epoch milliseconds. A minute ahead is shown as a plain reminder, and a minute
     * ago is shown with the expired mark.
     */
    private static long remind(long customId, long time, String content) {
        Notification notification = new Notification();
        notification.setCustomId(customId);
        notification.setTime(time);
        notification.setContent(content);
        return db().getNotificationDao().insert(notification);
    }

    @Test
    public void showsTheCustomerAndEditsIt() throws InterruptedException {
        long id = custom("张三", "131", 2, false, System.currentTimeMillis());
        Custom custom = db().getCustomDao().load(id);
        // Other numbers are joined with ";". The hope of 4 shows as a rating of 4.0, the infos
        // JSON renders as 公司：某某, and the reminder inserted below shows its content.
        custom.setOthers("132;133");
        custom.setExtral("备注");
        custom.setHope(4);
        custom.setInfos("[{\"title\":\"公司\",\"value\":\"某某\"}]");
        db().getCustomDao().update(custom);
        remind(id, System.currentTimeMillis() + 60000, "回电");
        CustomDetailActivity activity = open(id).get();
        CustomDetailBinding binding = CustomDetailActivity.getBinding(activity);
        assertEquals("客户：张三 电话：131 跟进中 4.0 备注 公司：某某 回电", binding.name.getText() + " " + binding.number.getText() + " "
                + binding.status.getText() + " " + binding.hopeRating.getRating() + " " + binding.extral.getText() + " "
                + ((TextView) binding.infoContainer.getChildAt(0)).getText() + " " + binding.notificationContent.getText());

        // Each click saves straight to the customer: star becomes true, wechatAdded becomes 1, and
        // extral takes the typed text, which is also shown at once.
        binding.star.performClick();
        binding.wechat.performClick();
        binding.extral.performClick();
        input("新备注");
        custom = db().getCustomDao().load(id);
        assertEquals("true 1 新备注", custom.getStar() + " " + custom.getWechatAdded() + " " + custom.getExtral());
        assertEquals("新备注", binding.extral.getText().toString());

        // addRecord saves one Record with the typed content. Clicking its row and choosing pick(0)
        // deletes it again.
        binding.addRecord.performClick();
        input("回访");
        assertEquals("回访", db().getRecordDao().queryBuilder().unique().getContent());
        row(binding.recordList, 0).performClick();
        pick(0);
        assertEquals(0, db().getRecordDao().count());

        binding.number.performClick();
        // pick(1) makes 133 the main number. The old main number 131 goes to the end of others and
        // 132 stays, which gives "133 132;131".
        pick(1);
        custom = db().getCustomDao().load(id);
        assertEquals("133 132;131", custom.getNumber() + " " + custom.getOthers());
        binding.number.performLongClick();
        // A long press copies the current main number, now 133, to the clipboard.
        assertEquals("133", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // The more menu's first entry opens the edit dialog, and a saved name shows at once in the
        // title. Its second entry asks for confirmation, then deletes the customer and finishes
        // the screen.
        binding.more.performClick();
        pick(0);
        CustomEditDialog edit = (CustomEditDialog) ShadowDialog.getLatestDialog();
        edit.binding.nameItem.setContent("李四");
        edit.binding.confirmTV.performClick();
        assertEquals("李四", db().getCustomDao().load(id).getName());
        assertEquals("客户：李四", binding.name.getText().toString());

        binding.more.performClick();
        pick(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertNull(db().getCustomDao().load(id));
    }

    @Test
    public void dialsTextsKeepsNotesReloadsRemindersAndOpensANewCustomer() throws InterruptedException {
        long id = custom("张三", "131", 1, false, System.currentTimeMillis());
        long other = custom("王五", "135", 1, false, System.currentTimeMillis());
        // The fake call log must be registered before call("131", 3) logs a call for this
        // customer, which is what later makes callCount visible.
        Robolectric.setupContentProvider(DialingTest.CallLogProvider.class, CallLog.AUTHORITY);
        AutoDialTest.call("131", 3);
        ActivityController<CustomDetailActivity> controller = open(id);
        CustomDetailActivity activity = controller.get();
        CustomDetailBinding binding = CustomDetailActivity.getBinding(activity);

        binding.dial.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // The dial button starts ACTION_CALL with a tel: URI, and sms starts an smsto: URI for the
        // same number.
        assertEquals(Intent.ACTION_CALL + " tel:131", call.getAction() + " " + call.getData());
        binding.sms.performClick();
        assertEquals("smsto:131", shadowOf(activity).getNextStartedActivity().getData().toString());

        // the call's record comes first, then the note written after it
        CallResult result = new CallResult();
        // onCallFinished is called directly with a CUSTOM-source request for this customer. It
        // saves one Record with status 22 and duration 30, then opens an InputDialog whose text is
        // saved into that same record, found by its id.
        result.request = new DialRequest("131", id, DialRequest.Source.CUSTOM);
        result.duration = 30;
        result.callState = 22;
        activity.onCallFinished(result);
        Record record = db().getRecordDao().queryBuilder().unique();
        assertEquals("22 30", record.getStatus() + " " + record.getDuration());
        input("约了下周");
        assertEquals("约了下周", db().getRecordDao().load(record.getId()).getContent());

        // The reminder button opens NotificationManageActivity for this customer's id.
        assertEquals(".notification.NotificationManageActivity " + id, opened(activity, binding.notificationButton));
        remind(id, System.currentTimeMillis() - 60000, "已过的提醒");
        // A reminder from a minute ago is inserted, then a RESULT_OK from
        // NotificationManageActivity makes the screen reload its reminders. It shows the new
        // content and the expired mark.
        shadowOf(activity).receiveResult(new Intent(activity, NotificationManageActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> binding.notificationContent.getText().toString().equals("已过的提醒"));
        assertEquals(View.VISIBLE, binding.notificationExpired.getVisibility());

        waitFor(() -> binding.callCount.getVisibility() == View.VISIBLE);
        // newIntent reloads the same activity for 王五, and the wait on the name confirms the
        // switch. 135 has no logged call, so callCount is hidden once settle has let the call
        // count load finish.
        controller.newIntent(new Intent().putExtra("key", other));
        waitFor(() -> binding.name.getText().toString().equals("客户：王五"));
        AutoDialTest.settle();
        assertEquals(View.GONE, binding.callCount.getVisibility());
    }

    @Test
    public void searchFindsByNameOrNumberAndOpensTheCustomerBehindSignIn() throws InterruptedException {
        long id = custom("张三", "13800000001", 1, false, 2);
        custom("李四", "13900000002", 1, false, 1);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // One search matches by part of a name and the other by part of a number: 李 finds only 李四,
        // and 0001 finds only 张三.
        activity.binding.searchEditText.setText("李");
        activity.binding.searchOrCancelText.performClick();
        waitFor(() -> names(activity.customs).equals("[李四]"));
        activity.binding.searchEditText.setText("0001");
        activity.binding.searchOrCancelText.performClick();
        waitFor(() -> names(activity.customs).equals("[张三]"));

        // Opening a hit is gated by sign-in: LoginActivity without a user, and the customer's
        // detail with its id once a User is set.
        assertEquals(".login.LoginActivity -1", opened(activity, row(activity.binding.recyclerView, 0)));
        App.user = new User();
        assertEquals(".custom.CustomDetailActivity " + id, opened(activity, row(activity.binding.recyclerView, 0)));

        // After deleteButton, the same searchOrCancelText click finishes the activity instead of
        // searching.
        activity.binding.deleteButton.performClick();
        activity.binding.searchOrCancelText.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remindersAreAddedListedOpenedAndDeleted() throws InterruptedException {
        long id = custom("张三", "131", 1, false, 1);
        NotificationManageActivity manage = Robolectric.buildActivity(NotificationManageActivity.class,
                new Intent().putExtra("key", id)).setup().get();
        manage.binding.addBtn.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etTitle.setText("回电");
        // OK with a title but no time chosen saves nothing, as the count of 0 shows.
        dialog.binding.btnOk.performClick();
        assertEquals(0, db().getNotificationDao().count());
        dialog.binding.itemTime.performClick();
        // Confirming the time dialog sets selectedTime. The next OK saves the reminder under this
        // customer and sets RESULT_OK, the result the detail screen reloads on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog.selectedTime > 0);
        dialog.binding.btnOk.performClick();
        Notification saved = db().getNotificationDao().queryBuilder().unique();
        assertEquals(id + " 回电", saved.getCustomId() + " " + saved.getContent());
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        waitFor(() -> manage.adapter.getItemCount() == 1);

        AllNotificationActivity all = Robolectric.buildActivity(AllNotificationActivity.class).setup().get();
        waitFor(() -> all.adapter.getItemCount() == 1);
        // AllNotificationActivity lists reminders across customers, and each row's text2 ends with
        // the customer's name. Its row click is gated by sign-in like the others.
        assertTrue(((TextView) row(all.binding.recyclerView, 0).findViewById(android.R.id.text2)).getText().toString().endsWith("张三"));
        App.user = new User();
        assertEquals(".custom.CustomDetailActivity " + id, opened(all, row(all.binding.recyclerView, 0)));

        // Clicking the reminder's row and choosing pick(0) deletes it from the table, and the
        // manage list empties after that.
        row(manage.binding.recyclerView, 0).performClick();
        pick(0);
        assertEquals(0, db().getNotificationDao().count());
        waitFor(() -> manage.adapter.getItemCount() == 0);
    }
}
