/*
 * Stand-in for Umeng's UMConfigure (analytics, not served by any registry): sends nothing and
 * logs the calls.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    /**
     * Umeng's init sets up its SDK, but this stub only logs, and it ignores pushSecret.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        Log.i("UMConfigure", "init device type " + deviceType);
    }
}
