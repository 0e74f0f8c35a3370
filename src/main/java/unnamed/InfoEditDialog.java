/*
 * Dialog for adding or editing a single title/value Info entry. With no Info it shows the add
 * title and empty fields, and with one it shows the edit title and the current values. OK requires
 * both fields to be non-empty, builds a new Info and hands it to the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import org.yy.dial.bean.Info;
import org.yy.dial.R;

public class InfoEditDialog extends Dialog {

    public InfoEditBinding binding;
    public ItemCallback callback;

    public InfoEditDialog(@NonNull Context context, ItemCallback callback) {
        this(context, null, callback);
    }

    public InfoEditDialog(@NonNull Context context, Info info, ItemCallback callback) {
        super(context);
        // The content is set and bound in the constructor, so the fields can be filled before the
        // dialog is shown.
        setContentView(R.layout.info_edit);
        this.callback = callback;
        binding = InfoEditBinding.bind(findViewById(R.id.rootView));
        if (null != info) {
            binding.titleText.setText(R.string.edit_info);
            binding.titleEdit.setText(info.title);
            binding.valueEdit.setText(info.value);
        } else {
            binding.titleText.setText(R.string.add_info);
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = binding.titleEdit.getText().toString();
                String value = binding.valueEdit.getText().toString();
                // If either field is empty, a toast appears and the dialog stays open. Text is not
                // trimmed, so a single space counts as content.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(value)) {
                    ToastUtils.show(R.string.content_empty);
                    return;
                }
                // The Info passed in is never changed here. A caller that edits an entry has to
                // copy title and value from the result, as CustomEditDialog does.
                Info info = new Info();
                info.title = title;
                info.value = value;
                if (null != InfoEditDialog.this.callback) {
                    InfoEditDialog.this.callback.onResult(info);
                }
                dismiss();
            }
        });
    }
}
