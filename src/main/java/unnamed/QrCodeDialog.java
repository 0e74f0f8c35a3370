/*
 * Builds a dialog in code: a centered vertical layout holding the QR image with a hint text below
 * it. All sizes come from one padding value in pixels.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * Shows the app's download QR code.
 */
public class QrCodeDialog extends Dialog {

    public QrCodeDialog(Context context) {
        super(context);
        // The padding is 24 dp converted to pixels. At density 2 it is 48 px, so the image is a
        // 384 px square (8 times the padding, which is 192 dp) and the hint's top gap is 24 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.qr_code);
        layout.addView(image, new LinearLayout.LayoutParams(padding * 8, padding * 8));
        TextView text = new TextView(context);
        text.setText(R.string.qr_code_tip);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
