/*
 * Static helpers: copy puts text on the system clipboard and confirms with a toast, and shareText
 * offers the text to whichever app the user picks.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.yy.dial.R;

public class ShareUtil {

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.show(R.string.copied_to_clipboard);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading on the picker.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
