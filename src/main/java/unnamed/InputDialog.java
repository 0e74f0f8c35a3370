/*
 * Shows a text prompt with a title, an edit field and cancel and ok buttons, and passes the typed
 * text to an ItemCallback when ok is pressed. The constructor sets the layout, binds it through
 * the rootView ID and wires both buttons. allowEmpty, the hint and the callback can be changed
 * after construction, because the ok handler reads them only when it is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import org.yy.dial.R;

public class InputDialog extends Dialog {
    public InputDialogBinding binding;
    // when false, an empty input is rejected with a toast
    public boolean allowEmpty = true;
    public ItemCallback callback;

    public InputDialog(@NonNull Context context, @StringRes int title, ItemCallback callback) {
        this(context, title, callback, null);
    }

    public InputDialog(@NonNull Context context, @StringRes int title, ItemCallback callback, String content) {
        super(context);

        // setContentView must come before findViewById, which searches the content just set.
        setContentView(R.layout.input_dialog);
        this.callback = callback;

        binding = InputDialogBinding.bind(findViewById(R.id.rootView));

        binding.tvTitle.setText(title);

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = binding.etContent.getText().toString();
                // Only a zero-length string counts as empty here. Input such as "  " passes and
                // reaches the callback unchanged.
                if (TextUtils.isEmpty(input) && !allowEmpty) {
                    ToastUtils.show(R.string.content_empty);
                    return;
                }

                // Read through the field at click time, so assigning callback later redirects the
                // result. A null callback still lets ok close the dialog.
                if (InputDialog.this.callback != null) {
                    InputDialog.this.callback.onResult(input);
                }
                dismiss();
            }
        });

        // Null or empty content leaves the field blank, so any hint set with setInputHint shows.
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
        }
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public void setInputHint(int id) {
        binding.etContent.setHint(id);
    }
}
