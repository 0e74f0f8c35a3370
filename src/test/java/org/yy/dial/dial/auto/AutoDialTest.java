/*
 * Robolectric tests of the automatic dialing screen, driven by a greenDAO task of contacts and by
 * DialingTest's in-memory call log. Public static helpers set up the state: task seeds a
 * collection and its contacts, call and endCall fake a finished call and move the main looper past
 * the screen's delayed read, settle lets background count reads land, and contact and collection
 * reload saved rows. The tests follow one run through the countdown and the daily limit, then the
 * step, mark and remark controls, and finally the notify request caught on a local socket.
 */
package org.yy.dial.dial.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.bean.Collection;
import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Notify;
import org.yy.dial.dial.DialingTest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import unnamed.App;
import unnamed.CallEndedEvent;
import unnamed.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class AutoDialTest {

    @Before
    public void setUp() {
        // The same in-memory call log provider as DialingTest, registered fresh before each test.
        Robolectric.setupContentProvider(DialingTest.CallLogProvider.class, CallLog.AUTHORITY);
    }

    /**
     * A task of undialed numbers 13800000001..; the second one has a remark.
     */
    public static long task(int size) {
        Collection collection = new Collection();
        collection.setTotal(size);
        // insert returns the new row id. Each contact is linked to the collection by that id, and
        // the screen is handed it as its key extra.
        long id = App.getInstance().getDaoSession().getCollectionDao().insert(collection);
        // In a fresh database the contact ids run 1..size in order, which the tests rely on when
        // they load contact(1) or contact(2).
        for (int i = 1; i <= size; i++) {
            Contact contact = new Contact();
            contact.setCollectionId(id);
            // Digits are concatenated, so for i above 9 this gives 12 digits, e.g. 138000000010.
            contact.setNumber("1380000000" + i);
            contact.setName("客户" + i);
            contact.setExtral(i == 2 ? "老客户" : null);
            // State 1 is what an undialed contact carries; the limit test checks that the third
            // contact keeps it.
            contact.setState(1);
            App.getInstance().getDaoSession().getContactDao().insert(contact);
        }
        return id;
    }

    /**
     * The row is dated one millisecond ahead of now, so it falls after a dial that started just
     * before.
     */
    public static void call(String number, long duration) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis() + 1);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /**
     * The phone goes idle after the call; the screen reads the call log 1.5 s later.
     */
    public static void endCall(String number, long duration) {
        // The order matters. The row must exist before CallEndedEvent is posted, and then 2 s of
        // fake time pass the 1.5 s delay, so the read and anything it schedules at once have run
        // by return.
        call(number, duration);
        EventBus.getDefault().post(new CallEndedEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Lets the call counts read off the main thread reach the screen.
     */
    public static void settle() throws InterruptedException {
        // About 30 rounds of a 10 ms real sleep plus a main looper idle. No condition is checked,
        // so work slower than about 300 ms is missed.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The saved row, not the entity the screen holds.
     */
    public static Contact contact(long id) {
        // Clearing the session cache makes load read the database, so the test sees what the
        // screen saved rather than a cached object.
        App.getInstance().getDaoSession().clear();
        return App.getInstance().getDaoSession().getContactDao().load(id);
    }

    public static Collection collection(long id) {
        App.getInstance().getDaoSession().clear();
        return App.getInstance().getDaoSession().getCollectionDao().load(id);
    }

    @Test
    public void autoDialSavesEachCallCountsDownAndStopsAtTheDailyLimit() {
        // The gap between calls is 2 and the daily limit is two calls, which the countdown text
        // "2" and the warning after the second call reflect.
        PrefUtil.putInt("dial_space", 2);
        PrefUtil.putInt("dial_limit", 2);
        long id = task(3);
        // The collection id goes in as the key extra, and before any call the progress shows the
        // total, 3.
        AutoActivity activity = Robolectric.buildActivity(AutoActivity.class, new Intent().putExtra("key", id)).setup().get();
        assertEquals("3", activity.binding.progressText.getText().toString());

        // a second tap within one second places no second call
        activity.binding.dialButton.performClick();
        activity.binding.dialButton.performClick();
        // Only one call intent was started, so the second peek finds none.
        assertEquals("tel:13800000001", shadowOf(activity).getNextStartedActivity().getData().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After a 30 s call the contact is saved with state 2, call state 22 and duration 30. The
        // result is RESULT_OK, and a 2 s countdown shows before the next number.
        endCall("13800000001", 30);
        assertEquals("2", activity.binding.countdownText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.countdownLayout.getVisibility());
        Contact first = contact(1);
        assertEquals(2, first.getState());
        assertEquals(22, first.getCallState());
        assertEquals(30, first.getDuration());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Running out the countdown moves to the second contact and dials it without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("客户2", activity.binding.nameText.getText().toString());
        assertEquals("tel:13800000002", shadowOf(activity).getNextStartedActivity().getData().toString());

        // The zero-length call gets call state 21. The task then has 2 dials, 1 connected and 1
        // not, and the progress reads total/dialed as 3/2.
        endCall("13800000002", 0);
        assertEquals(21, contact(2).getCallState());
        Collection collection = collection(id);
        assertEquals(2, collection.getDialCount());
        assertEquals(1, collection.getCallConnectedCount());
        assertEquals(1, collection.getCallUnconnectedCount());
        assertEquals("3/2", activity.binding.progressText.getText().toString());
        // Both calls land in one daily report row for today, whose total is 2.
        assertEquals(2, App.getInstance().getDaoSession().getDailyReportDao().queryBuilder().unique().getTotal());

        // two calls today reach the limit of 2: the warning shows and no countdown runs
        assertEquals(View.VISIBLE, activity.binding.warningLayout.getVisibility());
        assertTrue(activity.binding.warningText.getText().toString().startsWith("警告："));
        // Ten seconds of fake time would cover several countdowns, yet no call starts and the
        // third contact keeps state 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, contact(3).getState());
    }

    @Test
    public void stepsMarksAndKeepsTheRemark() throws InterruptedException {
        // The second number already has one outgoing row, so once the screen opens at index 1 it
        // shows that one call.
        long id = task(3);
        call("13800000002", 5);
        AutoActivity activity = Robolectric.buildActivity(AutoActivity.class,
                new Intent().putExtra("key", id).putExtra("index", 1)).setup().get();
        // The remark and the counts come from background reads, and settle lets them reach the
        // views.
        settle();
        assertEquals("老客户", activity.binding.remarkEdit.getText().toString());
        assertEquals("已拨打1次", activity.binding.dialedCountText.getText().toString());
        assertEquals("备注：无", activity.binding.nextRemarkText.getText().toString());

        // skipping leaves number 3 out of this run; the current number's count stays shown
        activity.binding.skipNextButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.noNextText.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.dialedCountText.getVisibility());

        // Going back shows number 1, with number 2 as the next number and its count visible.
        activity.binding.previousButton.performClick();
        settle();
        assertEquals("13800000001", activity.binding.numberText.getText().toString());
        assertEquals("号码：13800000002", activity.binding.nextNumberText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.nextDialedCountText.getVisibility());
        // The edited remark is saved to contact 1 when next moves on.
        activity.binding.remarkEdit.setText("再联系");
        activity.binding.nextButton.performClick();
        assertEquals("再联系", contact(1).getExtral());

        // Marking connected sets state 3 and raises the task's connected count. Unconnected then
        // sets state 4, selects its button and drops the count back to 0, so the two marks replace
        // each other.
        activity.binding.connectedButton.performClick();
        assertEquals(3, contact(2).getState());
        assertEquals(1, collection(id).getConnectedCount());
        activity.binding.unconnectedButton.performClick();
        assertEquals(4, contact(2).getState());
        assertTrue(activity.binding.unconnectedButton.isSelected());
        assertEquals(0, collection(id).getConnectedCount());
        // marked before its call, the number counts once as dialed
        activity.binding.dialButton.performClick();
        endCall("13800000002", 5);
        Collection collection = collection(id);
        assertEquals(1, collection.getDialCount());
        assertEquals(1, collection.getCallConnectedCount());
        assertEquals(0, collection.getCallUnconnectedCount());
        // The WeChat button saves wechatAdded as 1 on the current contact.
        activity.binding.wechatButton.performClick();
        assertEquals(1, contact(2).getWechatAdded());

        // the action button deletes the current number and the screen moves on
        activity.binding.actionButton.performClick();
        // The row is gone from the database, so reloading it returns null.
        assertNull(contact(2));
        assertEquals("13800000001", activity.binding.numberText.getText().toString());

        activity.binding.exitButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void markCallFiresTheNotifyUrlsOnlyWithTheSettingOn() throws Exception {
        // A server on a free loopback port receives the notify request. accept gives up after 5 s
        // with a SocketTimeoutException, which fails the test if nothing connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            Notify notify = new Notify();
            // The notify is stored with type 2 and this server's URL; picking the first option
            // below must request it.
            notify.setType(2);
            notify.setUrl("http://127.0.0.1:" + server.getLocalPort() + "/ended");
            App.getInstance().getDaoSession().getNotifyDao().insert(notify);
            AutoActivity activity = Robolectric.buildActivity(AutoActivity.class, new Intent().putExtra("key", task(1))).setup().get();

            // With call_state_notify unset, tapping the mark text opens no dialog.
            activity.binding.markCallText.performClick();
            assertNull(ShadowDialog.getLatestDialog());

            // With the setting on, the icon opens a list dialog, and choosing its first item must
            // send a GET for /ended.
            PrefUtil.putBoolean("call_state_notify", true);
            activity.binding.markCallIcon.performClick();
            ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            list.getOnItemClickListener().onItemClick(list, null, 0, 0);
            // Only the request line is read, then a 200 with an empty body answers it so the
            // client's request completes.
            try (Socket socket = server.accept()) {
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
                assertEquals("GET /ended HTTP/1.1", line);
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
        }
    }
}
