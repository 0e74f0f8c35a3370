/*
 * Drives the call settings end to end under Robolectric, with real activities, dialogs, a started
 * service and a local HTTP server. The tests cover the speaker toggle and its position picker, the
 * accessibility service's speaker tap and timed hangups, and notify URLs being added, fired and
 * deleted. State carries between steps through PrefUtil and the DAO session. Dialogs are fetched
 * with ShadowDialog.getLatestDialog, so each one has to be read right after the click that opened
 * it.
 */
package org.yy.dial.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.yy.dial.R;
import org.yy.dial.accessibility.AutoFixActivity;
import org.yy.dial.accessibility.MAService;
import org.yy.dial.bean.Notify;
import org.yy.dial.settings.notify.NotifySettingActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.App;
import unnamed.ConfirmDialog;
import unnamed.NotifyAdapter;
import unnamed.NotifyEditDialog;
import unnamed.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class CallSettingsTest {

    @Test
    public void speakerOptionAsksForTheSpeakerPosition() {
        // setup() runs create, start and resume, so the view binding is filled before any click.
        AccessSettingActivity activity = Robolectric.buildActivity(AccessSettingActivity.class).setup().get();
        // One click both stores the preference and starts SpeakerPositionActivity for a result;
        // both are checked before the confirm dialog is touched.
        activity.binding.toggleSpeaker.performClick();
        assertTrue(PrefUtil.getBoolean("speaker_open"));
        // getNextStartedActivityForResult takes the intent off the shadow's queue, so it is kept
        // in position to launch the picker later with the same extras.
        Intent position = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SpeakerPositionActivity.class.getName(), position.getComponent().getClassName());
        // the service is off: cancelling turns the option back off
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.btnCancel.performClick();
        assertFalse(PrefUtil.getBoolean("speaker_open"));

        // The fix item's intent is fed to a real AutoFixActivity so that the guide's own OK button
        // is exercised, not only the launch.
        activity.binding.itemFix.performClick();
        Intent fix = shadowOf(activity).getNextStartedActivity();
        AutoFixActivity guide = Robolectric.buildActivity(AutoFixActivity.class, fix).setup().get();
        guide.findViewById(R.id.btnOk).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        // The picker is started from the intent recorded at the toggle, as the system would start
        // it.
        SpeakerPositionActivity speaker = Robolectric.buildActivity(SpeakerPositionActivity.class, position).setup().get();
        // Confirming before any touch stores an empty position.
        speaker.binding.confirm.performClick();
        assertEquals("", PrefUtil.getString("speaker_position"));
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState, so this is a
        // press at x 120, y 340.
        speaker.binding.pointerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 340, 0));
        // Each nudge moves the point one unit: 120 + 1 = 121 after moveRight and 340 - 1 = 339
        // after moveUp, saved as "121,339".
        speaker.binding.moveRight.performClick();
        speaker.binding.moveUp.performClick();
        speaker.binding.confirm.performClick();
        assertEquals("121,339", PrefUtil.getString("speaker_position"));
        assertTrue(speaker.isFinishing());
    }

    @Test
    public void serviceTapsTheSpeakerAndHangsUp() {
        // All four preferences are written before the service is set up and connected, so anything
        // it reads at connect time already sees them.
        PrefUtil.putBoolean("speaker_open", true);
        PrefUtil.putString("speaker_position", "100,200");
        PrefUtil.putBoolean("auto_hangup", true);
        PrefUtil.putBoolean("key_answered_auto_hangup", true);
        // setupService only creates the service, so onServiceConnected is called by hand.
        MAService service = Robolectric.setupService(MAService.class);
        ShadowAccessibilityService shadow = shadowOf(service);
        service.onServiceConnected();
        // Going off-hook posts the speaker tap to the main looper, and idling 2 s of fake time
        // runs it, which gives exactly one dispatched gesture at the stored point.
        service.onCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shadow.getGesturesDispatched().size());

        // A content-change event whose text reads like a running call timer marks the call as
        // answered.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.getText().add("00:01");
        service.onAccessibilityEvent(event);
        // answered: the 20 s unanswered hangup is dropped, the 60 s answered one holds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertTrue(shadow.getGlobalActionsPerformed().isEmpty());
        // The clock is now 62 s past going off-hook, so the answered timeout has fired exactly
        // once, as a headset-hook key press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_KEYCODE_HEADSETHOOK), shadow.getGlobalActionsPerformed());

        // IDLE then OFFHOOK starts a fresh call with no answered event, so after 20 s the
        // unanswered timeout adds the second global action.
        service.onCallState(TelephonyManager.CALL_STATE_IDLE);
        service.onCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(2, shadow.getGlobalActionsPerformed().size());
    }

    @Test
    public void notifyUrlsAreAddedFiredAndDeleted() throws Exception {
        // The server handler releases this latch on the server's own thread, so the test can wait
        // for the request to arrive.
        CountDownLatch called = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/called", exchange -> {
            // Status 204 with length -1 sends headers and no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            called.countDown();
        });
        server.start();
        // The "key" extra of 1 comes back as the saved notify's type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifySettingActivity.class).putExtra("key", 1);
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class, intent).setup().get();
        // With no notify rows yet, the request button starts disabled.
        assertFalse(activity.binding.btnRequest.isEnabled());
        activity.binding.btnAdd.performClick();
        NotifyEditDialog dialog = (NotifyEditDialog) ShadowDialog.getLatestDialog();
        dialog.binding.urlEdit.setText("not a url");
        // A text that is not a URL is refused, and the dialog stays open.
        dialog.binding.okButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.binding.urlEdit.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/called");
        dialog.binding.delayEdit.setText("1");
        dialog.binding.okButton.performClick();
        assertFalse(dialog.isShowing());
        // The first row loaded from the DAO is the one the dialog just saved.
        Notify saved = App.getInstance().getDaoSession().getNotifyDao().loadAll().get(0);
        assertEquals(1, saved.getType());
        assertEquals(1, saved.getDelay());
        assertTrue(activity.binding.btnRequest.isEnabled());
        activity.binding.btnRequest.performClick();
        // Waits at most 5 s for the server to see the request, so a request that never arrives
        // fails the test rather than hanging it.
        assertTrue(called.await(5, TimeUnit.SECONDS));
        server.stop(0);

        // Rows are not laid out in this test, so a holder is created and bound by hand for
        // position 0.
        NotifyAdapter.NotifyViewHolder holder = activity.adapter.onCreateViewHolder(activity.binding.rv, 0);
        activity.adapter.onBindViewHolder(holder, 0);
        assertEquals("延迟1秒", holder.binding.delay.getText().toString());
        // Tapping the row opens a popup, and its option 1 deletes the notify: the table empties
        // and the request button is disabled again.
        holder.itemView.performClick();
        SettingsTest.pick(1);
        assertEquals(0, App.getInstance().getDaoSession().getNotifyDao().count());
        assertFalse(activity.binding.btnRequest.isEnabled());
    }
}
