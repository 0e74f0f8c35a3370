/*
 * Places calls and turns their ends into results that subclasses consume. dial builds the call
 * intent with the configured prefix and SIM, starts CallListenService, stamps the request time and
 * keeps the request. onCallEnded, delivered by EventBus on the main thread, takes that request
 * once and, after a delay, reads the call log into a CallResult. The result flows through
 * onCallFinished to the onDialAction hook. EventBus registration lasts from onCreate to onDestroy.
 */
package org.yy.dial.dial;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Contact;
import org.yy.dial.dial.auto.AutoActivity;
import org.yy.dial.dial.auto.CallListenService;
import org.yy.dial.dial.report.DailyReportActivity;

import unnamed.App;
import unnamed.CallEndedEvent;
import unnamed.CallResult;
import unnamed.DialAction;
import unnamed.DialConfig;
import unnamed.DialRequest;

/**
 * Base of the screens that place calls. dial() starts the call and CallListenService; the
 * CallEndedEvent that follows is turned into a CallResult read from the call log.
 */
public class BaseDialActivity extends BaseActivity {

    public StatusBar statusBar = new StatusBar();
    /**
     * The call this screen placed and waits for, null otherwise.
     */
    public DialRequest dialRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void dial(DialRequest request) {
        DialConfig config = DialConfig.getInstance();
        // The prefix goes before the number: prefix "9" and number "123" dial "9123".
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", config.getPrefix(request.number) + request.number, null));
        // Methods 1 and 2 pick the first or second SIM, 3 alternates between them, 0 leaves it to the phone
        int method = config.getDialMethod();
        // Method 3 with dialCount 4 gives slot 0 and leaves dialCount at 5, so the next dial uses
        // slot 1; method 1 gives 0, method 2 gives 1, and 0 gives -1, so no account is set.
        int slot = method == 3 ? config.dialCount++ % 2 : method - 1;
        if (slot >= 0) {
            try {
                List<PhoneAccountHandle> accounts = ((TelecomManager) getSystemService(TELECOM_SERVICE)).getCallCapablePhoneAccounts();
                // With a single SIM only one account exists, so slot 1 is skipped and the phone
                // chooses.
                if (slot < accounts.size()) {
                    intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(slot));
                }
            } catch (SecurityException e) {
                // Without the needed permission the account lookup throws, and the call still goes
                // out with no account chosen.
                e.printStackTrace();
            }
        }
        // Only the auto-dial screen's "key" lets the service's notification reopen it
        startService(new Intent(this, CallListenService.class)
                .putExtra("key", this instanceof AutoActivity ? getIntent().getLongExtra("key", -1) : -1));
        // Stamped before the call starts; readCallResult only accepts log rows dated at or after
        // this time, so earlier calls to the same number are excluded.
        request.time = System.currentTimeMillis();
        dialRequest = request;
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEnded(CallEndedEvent event) {
        // Held in a final local so the delayed runnable keeps this request after the field is
        // cleared.
        final DialRequest request = dialRequest;
        if (request == null) {
            return;
        }
        // Cleared before the delayed read, so a second end event for the same call finds null and
        // is ignored.
        dialRequest = null;
        // The phone writes the call log row shortly after the line goes idle
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The report refresh runs even when the screen is already destroyed; only delivery
                // of the result is skipped then.
                DailyReportActivity.refreshReport();
                if (!isDestroyed()) {
                    onCallFinished(readCallResult(request));
                }
            }
        }, 1500);
    }

    /**
     * The newest call log row for the number (a prefix may stand before it) since the dial. No
     * row gives duration 0. A call that lasted counts as connected (22), any other as 21.
     */
    public CallResult readCallResult(DialRequest request) {
        CallResult result = new CallResult();
        result.request = request;
        result.time = request.time;
        // The cursor is closed by try-with-resources. LIKE with a leading "%" matches numbers
        // ending in the dialed one, so a logged "9123" matches "123". Sorting by DATE DESC and
        // reading the first row takes the newest call.
        try (Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION},
                CallLog.Calls.NUMBER + " LIKE ? AND " + CallLog.Calls.DATE + " >= ?",
                new String[]{"%" + request.number, String.valueOf(request.time)}, CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                result.duration = cursor.getLong(0);
            }
        } catch (SecurityException e) {
            // A refused call-log read leaves duration at 0, so the call counts as 21.
            e.printStackTrace();
        }
        // Call-log durations are in seconds: 0 gives 21, and 35 gives 22.
        result.callState = result.duration > 0 ? 22 : 21;
        return result;
    }

    public void onCallFinished(CallResult result) {
        onDialAction(new DialAction(result.request, result));
    }

    /**
     * Empty hook that subclasses override to act on each dial result.
     */
    public void onDialAction(DialAction action) {
    }

    public void sendSms(List<Contact> contacts) {
        List<String> numbers = new ArrayList<>();
        for (Contact contact : contacts) {
            numbers.add(contact.getNumber());
        }
        // Numbers are joined with ";" after "smsto:", as in "smsto:123;456", addressing one
        // message to all of them.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + String.join(";", numbers))));
    }

    /**
     * Deletes the contacts: the batch option that TaskActivity labels R.string.delete_, and the
     * auto-dial screen's action button.
     */
    public void handleContacts(List<Contact> contacts) {
        // Deletes all the given contacts in one database transaction.
        App.getInstance().getDaoSession().getContactDao().deleteInTx(contacts);
    }

    public class StatusBar {
        /**
         * The icons turn dark on a light color. A translucent bar lets the content draw beneath it.
         */
        public void setColor(int color, boolean translucent) {
            Window window = getWindow();
            window.setStatusBarColor(color);
            // Colors with luminance above 0.5 get dark icons: white (1.0) does, black (0) does
            // not. The flags set below replace all earlier system UI flags on the decor view.
            int flags = ColorUtils.calculateLuminance(color) > 0.5 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            if (translucent) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}
