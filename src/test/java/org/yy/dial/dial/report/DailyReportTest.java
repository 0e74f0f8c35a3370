/*
 * Robolectric tests for the manual dial keypad and for the daily call report screen. Both run
 * against a fake call log provider that is registered before each test. The first test presses
 * keypad buttons and reads the call intent the activity starts. The second seeds a stored report
 * and call-log rows and listens on the default EventBus for the DailyReportEvent the report screen
 * posts. It then lays out the screen's list and reads the text of each row.
 */
package org.yy.dial.dial.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.CallLog;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.dial.bean.DailyReport;
import org.yy.dial.dial.DialingTest;
import org.yy.dial.dial.auto.AutoDialTest;
import org.yy.dial.dial.manual.DialActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.App;
import unnamed.DailyReportEvent;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /**
     * Filled by onEvent, but only while this test object is registered with the default EventBus.
     */
    public List<DailyReportEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(DailyReportEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Call-log inserts and queries in these tests go to DialingTest.CallLogProvider,
        // registered under CallLog.AUTHORITY.
        Robolectric.setupContentProvider(DialingTest.CallLogProvider.class, CallLog.AUTHORITY);
    }

    @Test
    public void manualDialDialsTheTypedNumber() {
        DialActivity activity = Robolectric.buildActivity(DialActivity.class).setup().get();
        activity.binding.dialBtn.performClick();
        // Pressing dial with nothing typed starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.keypad1.performClick();
        activity.binding.keypad0.performClick();
        activity.binding.keypad8.performClick();
        // Typing 1, 0, 8, then delete, 0 and # leaves "100#", so delete removes only the last key.
        activity.binding.deleteBtn.performClick();
        activity.binding.keypad0.performClick();
        activity.binding.keypadHash.performClick();
        activity.binding.dialBtn.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The typed text, including "#", comes back as the call URI's decoded scheme-specific
        // part.
        assertEquals("100#", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void todaysOutgoingCallsMakeTodaysRowListedNewestFirst() {
        DailyReport old = new DailyReport();
        // An older day whose row must be listed after today's.
        old.setDate("2000-01-01");
        old.setTotal(9);
        App.getInstance().getDaoSession().getDailyReportDao().insert(old);
        // Two outgoing calls today, one lasting 20 and one 0. The assertions below expect both to
        // count as dialed and only the 20-second one as connected.
        AutoDialTest.call("13800000001", 20);
        AutoDialTest.call("13800000002", 0);
        ContentValues incoming = new ContentValues();
        incoming.put(CallLog.Calls.DATE, System.currentTimeMillis());
        incoming.put(CallLog.Calls.DURATION, 50);
        // An incoming call today, which must not change today's counts.
        incoming.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, incoming);
        // This has to happen before the activity is built, because the event is posted during
        // setup; registering later would leave events empty.
        EventBus.getDefault().register(this);

        DailyReportActivity activity = Robolectric.buildActivity(DailyReportActivity.class).setup().get();
        assertEquals(1, events.size());
        // RecyclerView creates child views only after measure and layout, so without these two
        // calls getChildCount would be 0.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 1000);
        // The new row for today, followed by the seeded 2000-01-01 row.
        assertEquals(2, activity.binding.recyclerView.getChildCount());
        TextView count = activity.binding.recyclerView.getChildAt(0).findViewById(org.yy.dial.R.id.tvDuration);
        TextView connected = activity.binding.recyclerView.getChildAt(0).findViewById(org.yy.dial.R.id.content);
        assertEquals("拨打2", count.getText().toString());
        assertEquals("接通1", connected.getText().toString());
        TextView oldDate = activity.binding.recyclerView.getChildAt(1).findViewById(org.yy.dial.R.id.timeTV);
        assertEquals("2000-01-01", oldDate.getText().toString());
        EventBus.getDefault().unregister(this);
    }
}
