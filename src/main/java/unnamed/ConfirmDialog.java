/*
 * Builds a dialog from the confirm_dialog layout and places the message in a padded TextView,
 * created in code, inside the container frame. The base constructor only wires cancel to dismiss.
 * The ok button gets its handler afterwards, either from the ConfirmCallback constructor, which
 * also replaces the cancel handler and reports back-press cancels, or from Builder.create. A
 * dialog made by the base constructor alone has an ok button with no handler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * A title, a message and confirm/cancel buttons. Built by Builder, whose confirm callback gets
 * null, or with a ConfirmCallback that hears both buttons.
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialogBinding binding;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        setContentView(R.layout.confirm_dialog);
        binding = ConfirmDialogBinding.bind(findViewById(R.id.rootView));
        ((TextView) findViewById(R.id.title)).setText(title);
        TextView messageView = new TextView(context);
        // 16dp converted to pixels by the screen density; for example, density 2.0 gives 32 pixels
        // on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        // The one-argument setTextSize takes scaled pixels, so 15 follows the user's font size
        // setting.
        messageView.setTextSize(15);
        messageView.setText(message);
        ((FrameLayout) findViewById(R.id.container)).addView(messageView);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Asks to turn on the service the call options need.
     */
    public ConfirmDialog(Context context, final ConfirmCallback callback) {
        this(context, context.getString(R.string.confirm_title), context.getString(R.string.service_disabled_tip));
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener, so a confirm never also reports
                // onCancel.
                dismiss();
                callback.onConfirm();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        // Covers the back press and outside touches, which cancel without touching the button; the
        // button path calls dismiss rather than cancel, so onCancel fires only once.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
    }

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    public static class Builder<T> {
        public Context context;
        public String title;
        public String message;
        /**
         * Defaults to true, as Dialog does, so the back press closes the dialog unless turned off.
         */
        public boolean cancelable = true;
        public ItemCallback<T> callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder<T> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<T> setOnConfirm(ItemCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(context, title, message);
            dialog.setCancelable(cancelable);
            dialog.binding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Without setOnConfirm the ok button only dismisses; the callback always
                    // receives null as its item.
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            });
            return dialog;
        }
    }
}
