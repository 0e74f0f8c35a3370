/*
 * Keeps a foreground service running that watches the phone's call state and posts a
 * CallEndedEvent on the EventBus default bus for each call that ends after being answered.
 * onCreate registers the inner listener with the telephony service and onDestroy removes it, so
 * call events arrive only while the service is alive. Each start command stores the record id from
 * the "key" extra and rebuilds the ongoing notification. That notification's full-screen intent
 * opens MainActivity with AutoActivity on top for that id.
 */
package org.yy.dial.dial.auto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.yy.dial.MainActivity;
import org.yy.dial.R;

import unnamed.CallEndedEvent;
import unnamed.Logger;

public class CallListenService extends Service {

    /**
     * Single listener instance shared by onCreate and onDestroy; passing this same object with
     * LISTEN_NONE is what removes the registration made earlier.
     */
    public CallStateListener callStateListener = new CallStateListener();
    /**
     * 来电状态Manager
     */
    public TelephonyManager telephonyManager;
    /**
     * 通知管理器
     */
    public NotificationManager notificationManager;
    // 通知打开的自动拨号记录，-1 表示无
    public long collectionId = -1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // If the telephony service is unavailable, nothing is registered and no call events are
        // ever posted; onDestroy checks the same field before unregistering.
        if (null != telephonyManager) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != telephonyManager) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification manager is fetched here rather than in onCreate, so createNotification
        // depends on onStartCommand having run first.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A null intent, as on a system restart, keeps the previous id; an intent without the
        // extra resets it to -1.
        collectionId = intent == null ? collectionId : intent.getLongExtra("key", -1);

        // Calling startForeground on every start replaces the notification with one whose pending
        // intent carries the current collectionId.
        startForeground(110, createNotification());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建后台静默通知
     */
    public final Notification createNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        // Channels exist only from Android O; on older versions the builder is used without a
        // channel, and re-creating the same channel id on later starts does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("audio", "\u97f3\u4e50\u64ad\u653e\u72b6\u6001", NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("audio");
        }
        Intent autoIntent = new Intent(this, AutoActivity.class).putExtra("key", collectionId);
        // The two intents form a back stack, with AutoActivity opened on top of MainActivity;
        // FLAG_UPDATE_CURRENT with the same request code updates the existing pending intent's
        // extras, so the latest collectionId wins.
        builder.setFullScreenIntent(PendingIntent.getActivities(this, 4,
                new Intent[]{
                        new Intent(this, MainActivity.class),
                        autoIntent
                }, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        return builder.build();
    }


    public class CallStateListener extends PhoneStateListener {


        /**
         * 是否已接听
         */
        public boolean wasOffhook = false;

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            Logger.d("onCallStateChanged " + state + "\uff0cphoneNumber=" + phoneNumber);
            // Only OFFHOOK and IDLE are handled; RINGING falls through untouched, so a call that
            // rings and goes idle without being answered posts nothing.
            switch (state) {
                // 已接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    wasOffhook = true;
                    break;
                //挂断
                case TelephonyManager.CALL_STATE_IDLE:
                    // Example: OFFHOOK then IDLE posts one event and clears the flag, so a second
                    // IDLE in a row posts nothing.
                    if (wasOffhook) {
                        wasOffhook = false;
                        //通知
                        EventBus.getDefault().post(new CallEndedEvent());
                    }
                    break;
            }
        }
    }
}
