/*
 * Robolectric tests of manual dialing against an in-memory call log. CallLogProvider is registered
 * under the call log authority and answers every query the app sends, and the call helper seeds
 * rows through the content resolver. One test checks that the keypad adds the prefix, starts the
 * call and the listener service, then picks the matching row for the duration. Another waits for
 * CallCounter to report outgoing calls to a number, and a third opens the keypad from the main
 * screen and walks its view tree so that every control answers a tap.
 */
package org.yy.dial.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.dial.MainActivity;
import org.yy.dial.R;
import org.yy.dial.dial.auto.CallListenService;
import org.yy.dial.dial.manual.DialActivity;
import org.yy.dial.login.api.bean.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.App;
import unnamed.CallCounter;
import unnamed.CallEndedEvent;
import unnamed.CallResult;
import unnamed.DialConfig;
import unnamed.DialRequest;
import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class DialingTest {

    /**
     * The phone's call log: one table that takes the selections the code sends.
     */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Each setupContentProvider call builds a new instance, and onCreate fills this field with
         * an in-memory database, so every test starts from an empty table.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names match the CallLog.Calls constants the helper writes, so selections
            // the app builds from those constants run here as plain SQL.
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored and everything else goes straight to SQLite, so any call log URI
            // the app queries reads this one table.
            return db.query("calls", projection, selection, args, null, null, order);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the call log URI, which is the shape of URI a provider
            // returns on insert.
            return ContentUris.withAppendedId(uri, db.insert("calls", null, values));
        }

        @Override public String getType(Uri uri) { return null; }
        /**
         * Delete and update do nothing and report zero rows, so within a test rows only
         * accumulate.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Runs before each test so that every CallLog.Calls.CONTENT_URI access reaches
        // CallLogProvider.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
    }

    /**
     * Inserts one call log row. The date is in epoch milliseconds, so a caller can place the row
     * before or after the moment the dial starts.
     */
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
        // The asserted URIs show how the prefixes apply: the 11-digit mobile number gets 17951 in
        // front, and the number starting with 0 gets the other prefix 0.
        DialConfig.getInstance().addPrefix("17951");
        DialConfig.getInstance().addOtherPrefix("0");
        DialActivity activity = Robolectric.buildActivity(DialActivity.class).setup().get();
        activity.binding.edit.setText("13800138000");
        activity.binding.dialBtn.performClick();

        // Started intents are read in order: first the ACTION_CALL activity, then
        // CallListenService.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1795113800138000", call.getData().toString());
        assertEquals(CallListenService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // an earlier call to the number and a later one from another number are not this call
        DialRequest request = activity.dialRequest;
        call("1795113800138000", 1, 99, CallLog.Calls.OUTGOING_TYPE);
        call("13900000000", System.currentTimeMillis() + 5, 7, CallLog.Calls.OUTGOING_TYPE);
        call("1795113800138000", System.currentTimeMillis() + 1, 42, CallLog.Calls.OUTGOING_TYPE);
        // readCallResult must pick the row that has the prefixed number and a date after the dial.
        // That gives 42, not the old 99 and not the newer 7 from another number, and a found row
        // comes with call state 22.
        CallResult result = activity.readCallResult(request);
        assertEquals(42, result.duration);
        assertEquals(22, result.callState);
        // The null assertion right after this relies on the subscriber running before post
        // returns.
        EventBus.getDefault().post(new CallEndedEvent());
        assertNull(activity.dialRequest);

        // a call with no row since the dial has no duration
        call("001088886666", System.currentTimeMillis() - 1000, 30, CallLog.Calls.OUTGOING_TYPE);
        // The row just seeded matches 001088886666 but is dated a second before this dial, so it
        // must not count.
        activity.binding.edit.setText("01088886666");
        activity.binding.dialBtn.performClick();
        assertEquals("tel:001088886666", shadowOf(activity).getNextStartedActivity().getData().toString());
        // When no row follows the dial, the result falls back to duration 0 with call state 21.
        result = activity.readCallResult(activity.dialRequest);
        assertEquals(0, result.duration);
        assertEquals(21, result.callState);
    }

    @Test
    public void counterCountsOutgoingCallsToTheNumber() throws InterruptedException {
        // The count should be 2: the plain outgoing number plus its prefixed form
        // 1795113800138000, even with a zero duration. The incoming row and the other number are
        // left out.
        call("13800138000", 1, 10, CallLog.Calls.OUTGOING_TYPE);
        call("1795113800138000", 2, 0, CallLog.Calls.OUTGOING_TYPE);
        call("13800138000", 3, 10, CallLog.Calls.INCOMING_TYPE);
        call("13900000000", 4, 10, CallLog.Calls.OUTGOING_TYPE);
        final List<Integer> counts = new ArrayList<>();
        // onCount arrives from work off the test thread. The loop alternates real sleeps with
        // idling the main looper, so posted callbacks run, and stops at the first count or after
        // 200 rounds.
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
        // If no count arrived in time, get(0) throws and the test fails.
        assertEquals(2, (int) counts.get(0));
    }

    @Test
    public void keypadPastesTheCopiedNumberAndShowsNoDeadControl() {
        // Static state is set before launch and put back at the end, so later tests do not start
        // signed in and agreed.
        App.user = new User();
        PrivacyManager.getInstance().agreed = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dial_btn).performClick();
        // The keypad is built from the intent the main screen's dial button started, so it gets
        // whatever extras that tap supplied.
        DialActivity keypad = Robolectric.buildActivity(DialActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((ClipboardManager) keypad.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "13800138000"));
        // Paste reads the primary clip set just above into the number field.
        keypad.binding.btnPaste.performClick();
        assertEquals("13800138000", keypad.binding.edit.getText().toString());

        // Each view on screen is a background, a layout, the title, the number field or a control that answers a tap.
        List<View> views = new ArrayList<>(Collections.singletonList(keypad.binding.getRoot()));
        // This is a breadth-first walk. The list grows while the loop scans it, so the index loop
        // also reaches the children added for each layout.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Hidden views are skipped together with their subtrees, and so are plain View
            // backgrounds, ConstraintLayout helpers, the title and the input field.
            if (!view.isShown() || view.getClass() == View.class || view instanceof ConstraintHelper
                    || view.getId() == R.id.titleTV || view == keypad.binding.edit) {
                continue;
            }
            // Only plain LinearLayouts and ConstraintLayouts are opened up. Any other view,
            // including other ViewGroup subclasses, counts as a control and needs a click
            // listener, and its resource entry name becomes the failure message.
            if (view.getClass() == LinearLayout.class || view instanceof ConstraintLayout) {
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
                    views.add(((ViewGroup) view).getChildAt(j));
                }
            } else {
                assertTrue(keypad.getResources().getResourceEntryName(view.getId()), view.hasOnClickListeners());
            }
        }
        App.user = null;
        PrivacyManager.getInstance().agreed = false;
    }
}
