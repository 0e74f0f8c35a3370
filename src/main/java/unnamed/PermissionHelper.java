/*
 * Checks runtime permissions and, when any are missing, asks for them through an activity result
 * launcher registered for that request. The answer reaches the Callback with the original request
 * code. Each call replaces the previous launcher, and release detaches both the launcher and the
 * callback, so results that arrive later are dropped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Runtime permissions. request answers at once when all are granted; otherwise it asks the user
 * and the answer reaches the callback with the request code.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }

    public Callback callback;
    public ActivityResultLauncher<String[]> launcher;

    public PermissionHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * The message tells why the permission is needed; it shows when the user has denied it before.
     */
    public boolean request(Context context, final int requestCode, String[] permissions, String message) {
        // Every permission must be granted. An empty array leaves granted true, so request returns
        // true without asking.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return true;
        }
        // From here on, the context must be a ComponentActivity, or the cast throws
        // ClassCastException.
        ComponentActivity activity = (ComponentActivity) context;
        for (String permission : permissions) {
            // The rationale toast is shown at most once per request, even when several permissions
            // qualify.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ToastUtils.show(message);
                break;
            }
        }
        // The old launcher is unregistered first, so only one registration per helper stays alive
        // across repeated requests.
        if (launcher != null) {
            launcher.unregister();
        }
        // The key joins this helper's hash code and the request code. This keeps it distinct from
        // other helpers on the same activity.
        launcher = activity.getActivityResultRegistry().register("PermissionHelper" + hashCode() + "_" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        if (callback == null) {
                            return;
                        }
                        // Granted only when the map is not empty and holds no false. A cancelled
                        // dialog that returns an empty map counts as denied.
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            callback.onGranted(requestCode);
                        } else {
                            callback.onDenied(requestCode);
                        }
                    }
                });
        launcher.launch(permissions);
        return false;
    }

    /**
     * Call this when the owner goes away. Results that arrive afterwards find callback null and
     * are ignored.
     */
    public void release() {
        callback = null;
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
    }
}
