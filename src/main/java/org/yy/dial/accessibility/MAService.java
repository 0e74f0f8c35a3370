/*
 * Follows the phone's call state through a PhoneStateListener registered once the service
 * connects, and uses call-screen accessibility events to tell when the call is answered.
 * onCallState resets the per-call flags and schedules the speaker tap and the unanswered hangup on
 * one main-thread handler. On the first duration text, onAccessibilityEvent swaps the pending
 * hangup for the answered one. Every state change clears all pending callbacks first, so timers
 * left from one call never fire during the next.
 */
package org.yy.dial.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.yy.dial.settings.AccessSettingActivity;

import unnamed.NotifyHelper;
import unnamed.PrefUtil;

/**
 * The app's accessibility service. While a call is off-hook it taps the speaker button at the
 * position SpeakerPositionActivity stored, hangs the call up when it is still unanswered after
 * the hangup time or has run the answered hangup time, and fires the call state notifications.
 * A call counts as answered once the call screen shows its running duration (mm:ss).
 */
public class MAService extends AccessibilityService {
    /**
     * matches() needs the whole text to fit: "0:05" and "12:34" count, while "123:45" or "1:2" do
     * not.
     */
    public static final Pattern DURATION = Pattern.compile("\\d{1,2}:\\d{2}");

    /**
     * One handler on the main looper holds every timer, so removeCallbacksAndMessages(null)
     * cancels the tap and both hangups together.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public TelephonyManager telephonyManager;
    /**
     * True while the last reported state was off-hook; answered turns true once a duration text is
     * seen during that off-hook state.
     */
    public boolean offhook;
    public boolean answered;

    public PhoneStateListener callStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            onCallState(state);
        }
    };

    /**
     * A single shared instance, so onAccessibilityEvent can cancel the pending unanswered hangup
     * by reference before posting the answered one.
     */
    public Runnable hangupRunnable = new Runnable() {
        @Override
        public void run() {
            hangup();
        }
    };

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending taps and hangups so none run after the service is gone.
        handler.removeCallbacksAndMessages(null);
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public final void onCallState(int state) {
        handler.removeCallbacksAndMessages(null);
        // Read before offhook is overwritten: only a move from off-hook to idle counts as an end,
        // so ringing that goes idle without pickup sends no end notice.
        boolean ended = offhook && state == TelephonyManager.CALL_STATE_IDLE;
        offhook = state == TelephonyManager.CALL_STATE_OFFHOOK;
        answered = false;
        if (ended) {
            // notifyState gets 0 on off-hook, 1 on answer and 2 on end.
            notifyState(2);
        }
        if (!offhook) {
            return;
        }
        notifyState(0);
        if (PrefUtil.getBoolean("speaker_open")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tapSpeaker();
                }
            }, 1000);
        }
        if (PrefUtil.getBoolean("auto_hangup")) {
            // Seconds to milliseconds: a hangup time of 30 posts the hangup 30000 ms after
            // off-hook, unless a duration text cancels it first.
            handler.postDelayed(hangupRunnable, AccessSettingActivity.getHangupTime() * 1000L);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only the first duration text of an off-hook call counts; later ones are ignored until
        // the next state change resets answered.
        if (!offhook || answered || !showsDuration(event)) {
            return;
        }
        answered = true;
        // Cancels only the unanswered hangup; a speaker tap still pending is kept.
        handler.removeCallbacks(hangupRunnable);
        notifyState(1);
        if (PrefUtil.getBoolean("key_answered_auto_hangup")) {
            handler.postDelayed(hangupRunnable, AccessSettingActivity.getAnsweredHangupTime() * 1000L);
        }
    }

    @Override
    public void onInterrupt() {
    }

    public final boolean showsDuration(AccessibilityEvent event) {
        // Copies the event's text into a new list, so appending the source node's text leaves the
        // event's own list unchanged.
        List<CharSequence> texts = new ArrayList<>(event.getText());
        AccessibilityNodeInfo source = event.getSource();
        if (source != null) {
            texts.add(source.getText());
        }
        for (CharSequence text : texts) {
            // Null entries are skipped, since a node or list item may carry no text.
            if (text != null && DURATION.matcher(text).matches()) {
                return true;
            }
        }
        return false;
    }

    public final void notifyState(int type) {
        if (PrefUtil.getBoolean("call_state_notify")) {
            new NotifyHelper().apply(type);
        }
    }

    /**
     * Taps the stored "x,y" screen position; nothing is tapped while none is stored.
     */
    public final void tapSpeaker() {
        String position = PrefUtil.getString("speaker_position");
        // dispatchGesture exists from API 24 (N); below it nothing is tapped.
        if (TextUtils.isEmpty(position) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        // The stored value is read as two integers split by a comma: "540,1800" taps x=540,
        // y=1800.
        String[] xy = position.split(",");
        Path path = new Path();
        path.moveTo(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
        // A single point held for 100 ms from time 0 forms a tap; no callback is passed, so the
        // outcome is not checked.
        dispatchGesture(new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, 100)).build(), null, null);
    }

    @SuppressWarnings("deprecation")
    public final void hangup() {
        // API 31 and up send the headset-hook global action, API 28 to 30 call
        // TelecomManager.endCall, and older versions do nothing; a SecurityException from endCall
        // is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            performGlobalAction(GLOBAL_ACTION_KEYCODE_HEADSETHOOK);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ((TelecomManager) getSystemService(Context.TELECOM_SERVICE)).endCall();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
