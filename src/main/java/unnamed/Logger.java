/*
 * Writes debug messages to Android's log under one shared, reassignable tag.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static String TAG = "dial";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
