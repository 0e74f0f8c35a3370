/*
 * Tests ContactFragment, the task list of the main screen, using the database, row, pull and
 * dialog helpers from TaskActivityTest. host puts a bare fragment into a plain FragmentActivity.
 * started clicks a view and returns the class name of the activity it launched, or null when
 * nothing started. The tests cover paging by pull gestures, today's counts, reloads driven by
 * EventBus events, renaming, resetting and deleting a row's task, XLS export, and the gates in
 * front of each button: privacy consent, sign-in through App.user, and expiry. tearDown resets
 * App.user and the PrivacyManager flag, which are static and would otherwise carry into the next
 * test.
 */
package org.yy.dial.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.dial.dial.auto.TaskActivityTest.awaitExport;
import static org.yy.dial.dial.auto.TaskActivityTest.confirm;
import static org.yy.dial.dial.auto.TaskActivityTest.db;
import static org.yy.dial.dial.auto.TaskActivityTest.exported;
import static org.yy.dial.dial.auto.TaskActivityTest.pick;
import static org.yy.dial.dial.auto.TaskActivityTest.pull;
import static org.yy.dial.dial.auto.TaskActivityTest.row;
import static org.yy.dial.dial.auto.TaskActivityTest.task;
import static org.yy.dial.dial.auto.TaskActivityTest.waitFor;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.DailyReport;
import org.yy.dial.buy.BuyActivity;
import org.yy.dial.cloud.fetch.FetchActivity;
import org.yy.dial.dial.auto.AutoActivity;
import org.yy.dial.dial.auto.TaskActivity;
import org.yy.dial.dial.manual.DialActivity;
import org.yy.dial.dial.report.DailyReportActivity;
import org.yy.dial.leadin.LeadinStepActivity;
import org.yy.dial.login.LoginActivity;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.search.AllSearchActivity;

import unnamed.App;
import unnamed.DailyReportEvent;
import unnamed.DateFormatter;
import unnamed.InputDialog;
import unnamed.LeadinEvent;
import unnamed.PrivacyManager;
import unnamed.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    @After
    public void tearDown() {
        App.user = null;
        PrivacyManager.getInstance().agreed = false;
    }

    public static ContactFragment host() {
        // commitNow runs the transaction at once, so the fragment's binding and list are ready
        // when host returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactFragment fragment = new ContactFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static String started(ContactFragment fragment, View button) {
        button.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The result is null when the click started nothing, as with the import button before
        // consent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void listsTasksPagedWithTodaysCountsAndReloadsOnEvents() {
        // With 25 tasks the first page shows 20. After a downward pull the list is back to 20, and
        // two upward pulls bring it to all 25.
        for (int i = 0; i < 25; i++) {
            task("任务" + i, 1, 0);
        }
        DailyReport report = new DailyReport();
        // The report is keyed by DateFormatter.today(), and its total 7 and connected 2 appear as
        // the 拨打7 and 接通2 labels.
        report.setDate(DateFormatter.today());
        report.setTotal(7);
        report.setConnected(2);
        db().getDailyReportDao().insert(report);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContactFragment fragment = (ContactFragment) activity.fragments[0];
        assertEquals(20, fragment.adapter.getItemCount());
        assertEquals("拨打7", fragment.binding.tvDial.getText().toString());
        assertEquals("接通2", fragment.binding.tvConnected.getText().toString());
        // finger pulls: down reloads the first page, up loads the rest, again and again
        for (int round = 0; round < 2; round++) {
            pull(fragment.binding.refreshLayout, 10000);
            assertEquals(20, fragment.adapter.getItemCount());
            pull(fragment.binding.refreshLayout, -10000);
            pull(fragment.binding.refreshLayout, -10000);
            assertEquals(25, fragment.adapter.getItemCount());
            // Ending each round in RefreshState.None shows that no refresh or load is still
            // running when the next round starts.
            assertEquals(RefreshState.None, fragment.binding.refreshLayout.getState());
        }

        // The row is updated first; posting DailyReportEvent then makes the fragment read it
        // again, so total 9 shows as 拨打9 without any other action.
        report.setTotal(9);
        db().getDailyReportDao().update(report);
        EventBus.getDefault().post(new DailyReportEvent());
        assertEquals("拨打9", fragment.binding.tvDial.getText().toString());

        // A collection with top set to 1 is inserted after the list has loaded. After LeadinEvent
        // reloads the list, it comes first, ahead of the 25 earlier tasks.
        Collection pinned = new Collection();
        pinned.setName("置顶");
        pinned.setTop(1);
        db().getCollectionDao().insert(pinned);
        EventBus.getDefault().post(new LeadinEvent());
        assertEquals("置顶", fragment.collections.get(0).getName());
    }

    @Test
    public void rowRenamesResetsAndDeletesItsTask() throws InterruptedException {
        // The returned id is used to read the task back after renaming and resetting it.
        long id = task("旧名", 1, 2);
        ContactFragment fragment = host();
        // The row helper returns the row's view, so each button found in it acts on that row's
        // task.
        row(fragment.binding.recyclerview, 0).findViewById(R.id.btn_rename).performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etContent.setText("新名");
        dialog.binding.btnOk.performClick();
        assertEquals("新名", db().getCollectionDao().load(id).getName());

        row(fragment.binding.recyclerview, 0).findViewById(R.id.btn_reset).performClick();
        // waitFor polls because the reset finishes later. It ends once every contact is back at
        // state 1 and the task's dialCount is 0.
        waitFor(() -> db().getContactDao().queryBuilder().list().stream().allMatch(c -> c.getState() == 1)
                && db().getCollectionDao().load(id).getDialCount() == 0);

        row(fragment.binding.recyclerview, 0).findViewById(R.id.btn_task_more).performClick();
        // pick(0) chooses the first entry of the row's more menu. The row leaves the adapter at
        // once, while the task and its contacts disappear from the database later, hence waitFor.
        pick(0);
        assertEquals(0, fragment.adapter.getItemCount());
        waitFor(() -> db().getCollectionDao().count() == 0
                && db().getContactDao().count() == 0);
    }

    @Test
    public void exportsEveryTaskToXlsUnlessOneIsLocked() throws InterruptedException {
        // Storage permission is granted and privacy consent is set before the export button is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivacyManager.getInstance().agreed = true;
        long id = task("导出", 1, 1);
        ContactFragment fragment = host();
        fragment.binding.exportBtn.performClick();
        confirm();
        awaitExport("all");

        // The first file is deleted so that its absence later shows that the second export wrote
        // nothing.
        exported("all").delete();
        Collection collection = db().getCollectionDao().load(id);
        // canExport set to -1 on this one task blocks the whole export: the confirm leads to the
        // export_denied toast and no file appears.
        collection.setCanExport(-1);
        db().getCollectionDao().update(collection);
        fragment.binding.exportBtn.performClick();
        confirm();
        waitFor(() -> ToastUtils.getString(R.string.export_denied).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exported("all").exists());
    }

    @Test
    public void buttonsOpenTheirScreensBehindTheirGates() {
        task("任务", 1, 0);
        ContactFragment fragment = host();
        // Before consent the import button starts nothing; after consent it opens
        // LeadinStepActivity.
        assertNull(started(fragment, fragment.binding.importBtn));
        PrivacyManager.getInstance().agreed = true;
        assertEquals(LeadinStepActivity.class.getName(), started(fragment, fragment.binding.importBtn));
        assertEquals(DailyReportActivity.class.getName(), started(fragment, fragment.binding.btnMore));
        assertEquals(AllSearchActivity.class.getName(), started(fragment, fragment.binding.searchBtn));
        // With App.user null, dial, fetch and a row click all lead to LoginActivity, while more
        // and search open without sign-in.
        assertEquals(LoginActivity.class.getName(), started(fragment, fragment.binding.dialBtn));
        assertEquals(LoginActivity.class.getName(), started(fragment, fragment.binding.btnFetch));
        assertEquals(LoginActivity.class.getName(), started(fragment, row(fragment.binding.recyclerview, 0)));

        // Any User object counts as signed in here. Setting expire afterwards turns the dial
        // button's target into BuyActivity.
        App.user = new User();
        assertEquals(DialActivity.class.getName(), started(fragment, fragment.binding.dialBtn));
        assertEquals(FetchActivity.class.getName(), started(fragment, fragment.binding.btnFetch));
        row(fragment.binding.recyclerview, 0).performClick();
        Intent task = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        // A row click hands the task's name to TaskActivity as the "name" extra.
        assertEquals("任务", task.getStringExtra("name"));
        App.user.expire = true;
        assertEquals(BuyActivity.class.getName(), started(fragment, fragment.binding.dialBtn));
    }

    @Test
    public void searchFindsANumberAcrossTasksAndOpensItsDetail() throws InterruptedException {
        task("甲", 2, 0);
        // The searched number is built from the second task's id, and exactly one hit is expected,
        // lying in that task.
        long id = task("乙", 2, 0);
        PrivacyManager.getInstance().agreed = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ContactFragment) main.fragments[0]).binding.searchBtn.performClick();
        // The intent the search button started is used to build AllSearchActivity, so the screen
        // starts as the app would start it.
        AllSearchActivity activity = Robolectric.buildActivity(AllSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.binding.searchEditText.setText("139" + id + "01");
        activity.binding.searchOrCancelText.performClick();
        waitFor(() -> activity.adapter.getItemCount() == 1);
        Contact contact = activity.contacts.get(0);
        assertEquals(id, contact.getCollectionId());
        View hit = row(activity.binding.recyclerView, 0);
        hit.performClick();
        // The hit's click is gated in order: LoginActivity without a user, BuyActivity when
        // expired, and otherwise ContactDetailActivity with the contact id under "key" and index
        // 1.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        App.user = new User();
        App.user.expire = true;
        hit.performClick();
        assertEquals(BuyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        App.user.expire = false;
        hit.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals((long) contact.getId(), intent.getLongExtra("key", -1));
        assertEquals(1, intent.getIntExtra("index", -1));

        // the detail's dial button starts auto-dial at the chosen number
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        // The detail screen loads its contact later, so the dial click waits until contact is set.
        waitFor(() -> detail.contact != null);
        detail.binding.dial.performClick();
        AutoActivity auto = Robolectric.buildActivity(AutoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // AutoActivity, built from the detail's intent, shows the searched number, so the contact
        // handed on is the one chosen in the search.
        assertEquals("139" + id + "01", auto.binding.numberText.getText().toString());
    }
}
