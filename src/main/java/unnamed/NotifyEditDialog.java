/*
 * Edits or creates a Notify from a url field and a delay field, checking the input before handing
 * the result to the callback. Given an existing Notify, it prefills both fields and later updates
 * that same object. Given null, it creates a new one only once the input passes every check.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.yy.dial.bean.Notify;
import org.yy.dial.R;

public class NotifyEditDialog extends Dialog {
    public ItemCallback callback;
    public Notify notify;
    public UrlDialogBinding binding;

    public NotifyEditDialog(Context context, ItemCallback callback, Notify notify) {
        super(context);
        setContentView(R.layout.url_dialog);
        this.callback = callback;
        this.notify = notify;
        binding = UrlDialogBinding.bind(findViewById(R.id.rootView));

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = binding.urlEdit.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show(R.string.content_empty);
                    return;
                }
                // find accepts the text if any part of it matches the URL pattern, so the whole
                // string need not match.
                if (!RegexPatterns.URL.matcher(url).find()) {
                    ToastUtils.show(R.string.invalid_url);
                    return;
                }

                int delay;
                String delayStr = binding.delayEdit.getText().toString();
                if (TextUtils.isEmpty(delayStr)) {
                    delay = 0;
                } else {
                    // Reached only with non-empty text, so isDigitsOnly rejects signs and spaces
                    // such as "-5" or " 5".
                    if (!TextUtils.isDigitsOnly(delayStr)) {
                        ToastUtils.show(R.string.delay_digits_only);
                        return;
                    }
                    // Digits alone can still overflow int. "3000000000" exceeds 2147483647, so
                    // parseInt throws and the generic error is shown.
                    try {
                        delay = Integer.parseInt(delayStr);
                    } catch (Exception e) {
                        ToastUtils.show(R.string.unknown_error);
                        return;
                    }
                }
                if (NotifyEditDialog.this.notify == null) {
                    NotifyEditDialog.this.notify = new Notify();
                }
                NotifyEditDialog.this.notify.setDelay(delay);
                NotifyEditDialog.this.notify.setUrl(url);
                // The callback runs before dismiss, and when editing it receives the same object
                // the caller passed in.
                callback.onResult(NotifyEditDialog.this.notify);
                dismiss();
            }
        });

        if (notify != null) {
            binding.delayEdit.setText(String.valueOf(notify.getDelay()));
            binding.urlEdit.setText(notify.getUrl());
        }
    }
}
