/*
 * Counts outgoing call-log entries whose number ends with the given number. watch runs count on
 * AsyncRunner's worker, then posts the result to the main-thread handler. The listener is read
 * only when that post runs, so clearing it through release drops any count still in flight. count
 * can also be called directly, but it queries the content resolver synchronously and blocks its
 * caller.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;

/**
 * Counts the calls made to a number, from the call log. The count is read off the main thread
 * and handed to the listener on it; after release no count is handed on.
 */
public class CallCounter {

    public interface Listener {
        void onCount(String number, int count);
    }

    public Context context;
    public Listener listener;
    /**
     * Bound to the main looper, so onCount always runs on the UI thread whatever thread the query
     * used.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public CallCounter(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void watch(final String number) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                final int count = count(number);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked at delivery rather than when posting, so a release between the
                        // query and this runnable still stops the callback.
                        if (listener != null) {
                            listener.onCount(number, count);
                        }
                    }
                });
            }
        });
    }

    public final int count(String number) {
        // A dial prefix may stand before the number
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID},
                CallLog.Calls.NUMBER + " LIKE ? AND " + CallLog.Calls.TYPE + " = ?",
                new String[]{"%" + number, String.valueOf(CallLog.Calls.OUTGOING_TYPE)}, null)) {
            // Only _ID is projected because only the row count is used; a null cursor counts as 0.
            return cursor == null ? 0 : cursor.getCount();
        } catch (SecurityException e) {
            // Lacking call-log permission yields 0 rather than an exception, so callers cannot
            // tell it apart from having no calls.
            e.printStackTrace();
            return 0;
        }
    }

    public void release() {
        listener = null;
    }
}
