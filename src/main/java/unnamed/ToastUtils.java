/*
 * Static holder of the application context, set by init, which must run before anything else here
 * reads it; show moves to the main looper when needed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Holds the application context for toasts and resources. Toasts may be shown from any thread.
 */
public class ToastUtils {

    public static Context context;
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Keeping the application context means the static field never holds an Activity, whatever
        // context init is given.
        ToastUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static String getString(int id, Object... args) {
        // With no args the plain lookup is used, so a string containing % is not treated as a
        // format.
        return args.length == 0 ? context.getString(id) : context.getString(id, args);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * A colour read through the given context, so its theme applies.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static void show(int id) {
        show(getString(id));
    }

    public static void show(final String text) {
        // Off the main thread the toast is posted to the main handler, because Toast needs a
        // looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
