/*
 * Puts a number on the clipboard and launches an installed app by its package name, or shows a
 * toast when that app is absent.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.yy.dial.R;

public class EventTracker {

    /**
     * Copies the number, so it can be pasted into WeChat's search, and opens WeChat.
     */
    public static void openWechat(Context context, String number) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number is copied before the install check, so it stays on the clipboard even when
        // the app is missing.
        manager.setPrimaryClip(ClipData.newPlainText(null, number));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.show(R.string.wechat_not_installed);
            return;
        }
        ToastUtils.show(R.string.wechat_number_copied);
        // Needed when context is not an Activity, since starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
