/*
 * Reads and writes the app's default SharedPreferences through typed helpers, using the context
 * that ToastUtils supplies. Every write uses apply, so it is committed in the background and the
 * method does not wait.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences.
 */
public class PrefUtil {

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ToastUtils.getContext());
    }

    /**
     * Boolean, Integer and Long values keep their types. Any other value is stored as its
     * String.valueOf text, so a Float 1.5f is saved as "1.5" and null as "null".
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        // Reads the stored value without conversion. After put("count", 5), get("count", 0)
        // returns 5, but get("count", "") returns the Integer 5 cast to String, which throws
        // ClassCastException where the caller uses it.
        Object value = getPreferences().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
