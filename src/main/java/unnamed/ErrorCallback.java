/*
 * Describes an error page for the LoadSir library. onCreateView names the layout to inflate, and
 * onViewCreate fills its image, title and message views from the three fields. The fields are
 * either set directly after the no-argument constructor or copied from a Builder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.yy.dial.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {

    public int iconRes = R.drawable.ic_load_error;

    public String message;
    public String title;

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // -1 means the layout's own image is kept. The field defaults to ic_load_error, but a
        // Builder starts at -1 and offers no setter for it, so a built callback always skips this
        // step.
        if (iconRes != -1) {
            ((ImageView) view.findViewById(R.id.img)).setImageResource(iconRes);
        }
        if (!TextUtils.isEmpty(title))
            ((TextView) view.findViewById(R.id.title)).setText(title);
        // The message view is made visible only when there is text. With a null or empty message,
        // its visibility stays as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = view.findViewById(R.id.messageView);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.error_callback;
    }

    public ErrorCallback(Builder builder) {
        title = builder.title;
        message = builder.message;
        iconRes = builder.iconRes;
    }

    public ErrorCallback() {
    }

    public static class Builder {
        private int iconRes = -1;

        private String message;
        private String title;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ErrorCallback build() {
            return new ErrorCallback(this);
        }
    }
}
