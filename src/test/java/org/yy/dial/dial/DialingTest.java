package org.yy.dial.dial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.dial.dial.auto.CallListenService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallCounter;
import unnamed.CallEndedEvent;
import unnamed.CallResult;
import unnamed.DialConfig;
import unnamed.DialRequest;

@RunWith(RobolectricTestRunner.class)
public class DialingTest {

    /**
     * The phone's call log: one table that takes the selections the code sends.
     */
    public static class CallLogProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("calls", projection, selection, args, null, null, order);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("calls", null, values));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    public static class DialActivity extends BaseDialActivity {
        CallResult result;

        @Override public void onCallFinished(CallResult result) {
            this.result = result;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
    }

    private void call(String number, long date, long duration, int type) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    @Test
    public void dialPlacesPrefixedCallAndReadsItsDurationWhenItEnds() {
        DialConfig.getInstance().addPrefix("17951");
        DialConfig.getInstance().addOtherPrefix("0");
        DialActivity activity = Robolectric.buildActivity(DialActivity.class).setup().get();
        activity.dial(new DialRequest("13800138000", 1L, DialRequest.Source.CONTACT));

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1795113800138000", call.getData().toString());
        assertEquals(CallListenService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // an earlier call to the number and a later one from another number are not this call
        call("1795113800138000", 1, 99, CallLog.Calls.OUTGOING_TYPE);
        call("13900000000", System.currentTimeMillis() + 5, 7, CallLog.Calls.OUTGOING_TYPE);
        call("1795113800138000", System.currentTimeMillis() + 1, 42, CallLog.Calls.OUTGOING_TYPE);
        EventBus.getDefault().post(new CallEndedEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(42, activity.result.duration);
        assertEquals(22, activity.result.callState);

        // a second event without a new dial is not handed on; a call with no row since the dial has no duration
        activity.result = null;
        EventBus.getDefault().post(new CallEndedEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, activity.result);
        call("001088886666", System.currentTimeMillis() - 1000, 30, CallLog.Calls.OUTGOING_TYPE);
        activity.dial(new DialRequest("01088886666", 2L, DialRequest.Source.CUSTOM));
        assertEquals("tel:001088886666", shadowOf(activity).getNextStartedActivity().getData().toString());
        EventBus.getDefault().post(new CallEndedEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, activity.result.duration);
        assertEquals(21, activity.result.callState);
    }

    @Test
    public void counterCountsOutgoingCallsToTheNumber() throws InterruptedException {
        call("13800138000", 1, 10, CallLog.Calls.OUTGOING_TYPE);
        call("1795113800138000", 2, 0, CallLog.Calls.OUTGOING_TYPE);
        call("13800138000", 3, 10, CallLog.Calls.INCOMING_TYPE);
        call("13900000000", 4, 10, CallLog.Calls.OUTGOING_TYPE);
        final List<Integer> counts = new ArrayList<>();
        CallCounter counter = new CallCounter(RuntimeEnvironment.getApplication(), new CallCounter.Listener() {
            @Override public void onCount(String number, int count) {
                counts.add(count);
            }
        });
        counter.watch("13800138000");
        for (int i = 0; i < 200 && counts.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, (int) counts.get(0));
    }
}
