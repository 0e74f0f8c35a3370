/*
 * isServiceEnabled reads the system's list of enabled accessibility services, a colon-separated
 * string of component names. It compares each entry with the component of the given class in this
 * app's package. openSettings opens the system accessibility settings screen.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

public class AccessibilityUtil {

    public static boolean isServiceEnabled(Class<?> service, Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null or empty setting means no service is enabled.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName name = new ComponentName(context, service);
        for (String item : enabled.split(":")) {
            // Comparing parsed ComponentNames, not strings, treats the short ".Cls" form and the
            // full class form alike. A malformed entry parses to null and never matches.
            if (name.equals(ComponentName.unflattenFromString(item))) {
                return true;
            }
        }
        return false;
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // NEW_TASK lets this start from any context, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
