/*
 * Dialog for writing a Message with a title and content. The constructor sets the content and
 * binding, so showMessage can fill the fields before the dialog is first shown. onCreate rebuilds
 * the views and then applies the stored message again. Save trims both fields and requires each to
 * be non-empty. It then updates the given Message, or a new one when there is none, and passes it
 * to the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import org.yy.dial.bean.Message;
import org.yy.dial.R;

public class MessageEditDialog extends Dialog {

    public ItemCallback callback;
    public Message message;
    public MessageEditBinding binding;


    /**
     * Binding here lets showMessage run before onCreate. Without it, binding would be null on that
     * first call.
     */
    public MessageEditDialog(@NonNull Context context, ItemCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.message_edit);
        binding = MessageEditBinding.bind(findViewById(R.id.rootView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_edit);
        binding = MessageEditBinding.bind(findViewById(R.id.rootView));
        // The new views get the message that showMessage gave before this first show
        showMessage(message);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming happens before the check, so fields holding only whitespace count as
                // empty and keep the dialog open.
                String title = binding.titleEdit.getText().toString().trim();
                String content = binding.contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                    ToastUtils.show(R.string.message_empty_tip);
                    return;
                }
                dismiss();
                // A Message given through showMessage is changed in place. Only with none is a new
                // one created, which is then kept for later saves.
                if (null == message) {
                    message = new Message();
                }
                message.setTitle(title);
                message.setContent(content);
                if (null != callback) {
                    callback.onResult(message);
                }
            }
        });
    }

    /**
     * Stores the reference that save will later change. A null message clears both fields, so the
     * dialog works for a new entry.
     */
    public void showMessage(Message message) {
        this.message = message;
        if (null == message) {
            binding.contentEdit.setText("");
            binding.titleEdit.setText("");
        } else {
            binding.titleEdit.setText(message.getTitle());
            binding.contentEdit.setText(message.getContent());
        }
    }
}
