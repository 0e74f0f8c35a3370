/*
 * Robolectric tests of the task screen, which lists a collection's undialed and dialed numbers on
 * two pages. It offers select mode, SMS, export, delete, reset, filters, pull to refresh with
 * paging, and a report. Public static helpers seed a collection with numbered contacts and drive
 * the UI: touch drags on the refresh layout, picks in popup lists, and confirm dialogs. Other
 * helpers poll the main looper until background work lands. Exports are checked as .xls files in
 * the Download folder, and one test checks that deletes and resets reach a local CloudServer.
 */
package org.yy.dial.dial.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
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
import org.yy.dial.cloud.api.bean.Cloud;
import org.yy.dial.cloud.server.CloudServer;
import org.yy.dial.contact.ContactFragment;
import org.yy.dial.contact.report.ReportActivity;
import org.yy.dial.dial.auto.unknown.ConnectedFragment;
import org.yy.dial.dial.auto.undo.UndoFragment;
import org.yy.dial.dial.auto.unknown.UnknownFragment;
import org.yy.dial.greendao.DaoSession;
import org.yy.dial.login.api.bean.User;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import unnamed.App;
import unnamed.CollectionApi;
import unnamed.ConfirmDialog;
import unnamed.DateFormatter;
import unnamed.PrefUtil;
import unnamed.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @After
    public void tearDown() {
        // App.user is static, so it is cleared after each test to keep a signed-in user from
        // leaking into the next.
        App.user = null;
    }

    public static DaoSession db() {
        return App.getInstance().getDaoSession();
    }

    /** `undialed` numbers, then `dialed` ones: unconnected, the last connected. */
    public static long task(String name, int undialed, int dialed) {
        // The counters agree with the contacts: dial count equals dialed, one call connected and
        // the rest unconnected. For example, task(name, 1, 3) gives total 4, dial count 3,
        // connected 1 and unconnected 2.
        Collection collection = new Collection();
        collection.setName(name);
        collection.setTotal(undialed + dialed);
        collection.setDialCount(dialed);
        collection.setCallUnconnectedCount(Math.max(0, dialed - 1));
        collection.setCallConnectedCount(dialed > 0 ? 1 : 0);
        collection.setTime(System.currentTimeMillis());
        long id = db().getCollectionDao().insert(collection);
        for (int i = 0; i < undialed + dialed; i++) {
            Contact contact = new Contact();
            contact.setCollectionId(id);
            // Each number embeds the collection id and the index; id 1 with index 2 gives 139102.
            contact.setNumber("139" + id + "0" + i);
            // Undialed contacts get state 1 and call state 0. Dialed ones get state 2 and call
            // state 21, except the last, which gets 22, matching the single connected count.
            contact.setState(i < undialed ? 1 : 2);
            contact.setCallState(i < undialed ? 0 : i == undialed + dialed - 1 ? 22 : 21);
            db().getContactDao().insert(contact);
        }
        return id;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Alternates a main looper idle with a 10 ms sleep for up to 500 rounds, about 5 s, then
        // asserts the condition, so a timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static View row(RecyclerView recyclerView, int position) {
        // A forced 1080x1920 measure and layout makes the list bind holders for the positions that
        // fit. For a position not bound, findViewHolderForAdapterPosition returns null and
        // itemView throws.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger drags dy pixels over the layout (down when dy > 0), lets go, and the animations run out.
     * A long drag scrolls the list to its end and pulls on past it.
     */
    public static void pull(View layout, float dy) {
        // All events share one down time. Each move follows 20 ms of fake time, so the offsets
        // step evenly to dy in ten moves over a measurable drag.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // Three seconds of fake time let the refresh or load-more animation and its callbacks
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps an option of the FilterPopup or ActionDialog showing. */
    public static void pick(int position) {
        // The latest dialog's content must hold a ListView as its first child. The item listener
        // is called directly, with the position as both position and id.
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((FrameLayout) popup.findViewById(android.R.id.content)).getChildAt(0);
        list.getOnItemClickListener().onItemClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest dialog must be a ConfirmDialog, or the cast throws.
     */
    public static void confirm() {
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.btnOk.performClick();
    }

    public static File exported(String name) {
        // Built from today's date in yyyy-MM-dd, with the task name the export used.
        return new File(Environment.getExternalStorageDirectory(), "Download/自动拨号-" + name + "-"
                + DateFormatter.format(new Date(), "yyyy-MM-dd") + ".xls");
    }

    /** The export's closing dialog shows once the file is written. */
    public static void awaitExport(String name) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && exported(name).exists());
    }

    public static TaskActivity open(long id) {
        // The screen takes its title and collection id from extras. Idling after setup lets the
        // first page's load reach its adapter.
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class,
                new Intent().putExtra("name", "任务").putExtra("id", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static RecyclerView list(TaskActivity activity) {
        // The undialed page is an UndoFragment and the dialed page an UnknownFragment, and their
        // bindings name the list field differently.
        ListFragment page = activity.getCurrentFragment();
        return page instanceof UnknownFragment ? ((UnknownFragment) page).binding.recyclerView
                : ((UndoFragment) page).binding.recyclerview;
    }

    @Test
    public void pagesListUndialedAndDialedNumbersAndSelectAllSendsSms() throws InterruptedException {
        // With 3 undialed and 2 dialed numbers, the first page lists 3 and the second 2.
        long id = task("任务", 3, 2);
        TaskActivity activity = open(id);
        assertEquals(3, list(activity).getAdapter().getItemCount());

        // Edit mode shows the selection bar, and on the undialed page reset stays hidden.
        activity.binding.editButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.selectionBar.getVisibility());
        assertEquals(View.GONE, activity.binding.resetButton.getVisibility());
        activity.binding.selectAllCheck.performClick();
        assertEquals("已选择3项", activity.binding.selectedCountText.getText().toString());
        // The first batch option starts one smsto intent with every selected number followed by
        // ';', and the screen leaves select mode.
        activity.binding.batchButton.performClick();
        pick(0);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:139" + id + "00;139" + id + "01;139" + id + "02;", sms.getData().toString());
        assertEquals(View.GONE, activity.binding.selectionBar.getVisibility());

        activity.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void autoDialOfAnAllDialedTaskToastsAndCloses() {
        // Every contact is dialed, so the auto screen has nothing to dial: it shows the call_mark
        // toast and finishes at once.
        task("任务", 0, 2);
        App.user = new User();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The task row in the main screen's first fragment starts the task screen, and that intent
        // builds TaskActivity.
        row(((ContactFragment) main.fragments[0]).binding.recyclerview, 0).performClick();
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((UndoFragment) activity.getCurrentFragment()).binding.btnDial.performClick();
        AutoActivity auto = Robolectric.buildActivity(AutoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(ToastUtils.getString(R.string.call_mark), ShadowToast.getTextOfLatestToast());
        assertTrue(auto.isFinishing());
    }

    @Test
    public void pullsRefreshBothPagesAndLoadEveryNumber() {
        // 23 undialed and 21 dialed numbers, both above the 20 a fresh load shows.
        TaskActivity activity = open(task("任务", 23, 21));
        int[] totals = {23, 21};
        for (int page = 0; page < 2; page++) {
            activity.binding.viewPager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            SmartRefreshLayout layout = (SmartRefreshLayout) list(activity).getParent();
            for (int round = 0; round < 2; round++) {
                // Dragging down refreshes, so the list drops back to its first 20 numbers.
                pull(layout, 10000);
                assertEquals(20, list(activity).getAdapter().getItemCount());
                // After two upward drags every number is loaded. The second round checks that a
                // refresh after a full load resets to 20 and can load again, with the layout
                // ending idle.
                pull(layout, -10000);
                pull(layout, -10000);
                assertEquals(totals[page], list(activity).getAdapter().getItemCount());
                assertEquals(RefreshState.None, layout.getState());
            }
        }
    }

    @Test
    public void dialedPageFiltersByWechatMarkAndCallState() {
        // There are four dialed contacts with call states 21, 21, 21 and 22. The first also gets
        // WeChat added and state 3.
        long id = task("任务", 0, 4);
        Contact marked = db().getContactDao().loadAll().get(0);
        marked.setWechatAdded(1);
        marked.setState(3);
        db().getContactDao().update(marked);
        TaskActivity activity = open(id);
        activity.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        UnknownFragment page = (UnknownFragment) activity.getCurrentFragment();
        assertEquals(4, page.adapter.getItemCount());

        // Each filter opens a popup, and pick(0) clears it before the next filter is tried. The
        // WeChat option leaves the one marked contact, and the mark option leaves one.
        page.binding.wechatFilter.performClick();
        pick(1);
        assertEquals(1, page.adapter.getItemCount());
        page.binding.wechatFilter.performClick();
        pick(0);
        page.binding.markFilter.performClick();
        pick(2);
        assertEquals(1, page.adapter.getItemCount());
        page.binding.markFilter.performClick();
        pick(0);
        // Call-state option 2 leaves 3 numbers, the count with call state 21, and the page's total
        // count follows the filter.
        page.binding.callStateFilter.performClick();
        pick(2);
        assertEquals(3, page.adapter.getItemCount());
        assertEquals(3, page.getTotalCount());

        // The other version's pages keep to their call state.
        ConnectedFragment connected = (ConnectedFragment) ConnectedFragment.newInstance(id);
        // commitNow creates the fragment before the assertion. It lists a single number, matching
        // the one contact with call state 22.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, connected).commitNow();
        assertEquals(1, connected.adapter.getItemCount());
    }

    @Test
    public void selectedNumbersExportDeleteAndResetWithCountersAndCloudSync() throws Exception {
        // Export writes to external storage, so the permission is granted first. Sync goes to the
        // local CloudServer, whose URL is saved under the API's key, for a user with a cloud
        // account.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CloudServer server = new CloudServer();
        PrefUtil.putString(CollectionApi.KEY_CLOUD_URL, server.getUrl());
        App.user = new User();
        App.user.cloud = new Cloud();
        long id = task("任务", 2, 3);
        Collection collection = db().getCollectionDao().load(id);
        // With a cloud id and sync set to 1, the test can later wait for sync to read 1 again and
        // for the server to hold cloud-1.
        collection.setSId("cloud-1");
        collection.setSync(1);
        db().getCollectionDao().update(collection);
        TaskActivity activity = open(id);

        activity.binding.editButton.performClick();
        activity.binding.selectAllCheck.performClick();
        // Export option 0 with both undialed numbers selected writes a sheet whose last row index
        // is 2; POI counts from zero, so that is three rows.
        activity.binding.exportButton.performClick();
        pick(0);
        awaitExport("任务");
        try (FileInputStream input = new FileInputStream(exported("任务"))) {
            assertEquals(2, new HSSFWorkbook(input).getSheetAt(0).getLastRowNum());
        }

        // a long press selects one number and starts select mode
        row(list(activity), 0).performLongClick();
        assertEquals("已选择1项", activity.binding.selectedCountText.getText().toString());
        // After the confirm, one undialed row remains and the contact leaves the database, so 5
        // contacts become 4.
        activity.binding.deleteButton.performClick();
        confirm();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(4, db().getContactDao().count());

        activity.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.editButton.performClick();
        // On the dialed page, edit mode offers reset.
        assertEquals(View.VISIBLE, activity.binding.resetButton.getVisibility());
        activity.binding.selectAllCheck.performClick();
        // Resetting all three dialed numbers empties this page and zeroes the task's dial and call
        // counters. They return to the undialed page, whose total becomes 1 + 3 = 4.
        activity.binding.resetButton.performClick();
        confirm();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        collection = db().getCollectionDao().load(id);
        assertEquals(0, collection.getDialCount());
        assertEquals(0, collection.getCallConnectedCount());
        assertEquals(0, collection.getCallUnconnectedCount());
        assertEquals(4, activity.fragments.get(0).getTotalCount());
        // Clearing the session each round makes load read what the sync work wrote, not a cached
        // entity.
        waitFor(() -> {
            db().clear();
            return db().getCollectionDao().load(id).getSync() == 1;
        });
        assertTrue(server.collections.containsKey("cloud-1"));
        server.close();
    }

    @Test
    public void exportWholeTaskUnlessLockedAndReport() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The task is named 整体, yet open passes 任务 as the title, and the export file takes that
        // name.
        long id = task("整体", 1, 3);
        TaskActivity activity = open(id);
        activity.binding.exportAllButton.performClick();
        confirm();
        awaitExport("任务");

        Collection collection = db().getCollectionDao().load(id);
        // With canExport at -1, no confirm dialog appears and only the export_denied toast shows.
        // ShadowDialog.reset clears the earlier dialog so the null check means nothing new was
        // shown.
        collection.setCanExport(-1);
        db().getCollectionDao().update(collection);
        ShadowDialog.reset();
        activity.binding.exportAllButton.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(ToastUtils.getString(R.string.export_denied), ShadowToast.getTextOfLatestToast());

        activity.binding.reportButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The report grid fills after a background load, so the test waits for its adapter.
        RecyclerView grid = report.findViewById(R.id.report_list);
        waitFor(() -> grid.getAdapter() != null);
        // undialed 1 of 4, connected 1, unconnected 2
        assertEquals("1", ((android.widget.TextView) row(grid, 4)).getText().toString());
        // Cells are read by adapter position, and each row view is itself a TextView: 1 of 4 gives
        // 25% and 2 of 4 gives 50%.
        assertEquals("25%", ((android.widget.TextView) row(grid, 5)).getText().toString());
        assertEquals("50%", ((android.widget.TextView) row(grid, 11)).getText().toString());
    }
}
