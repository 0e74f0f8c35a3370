/*
 * Manual dial screen where the keypad, paste and delete buttons all edit one text field, and the
 * dial button hands that text to the inherited dial method. The field is the only state. Nothing
 * is checked until dial is pressed, and then only an empty field is rejected.
 */
package org.yy.dial.dial.manual;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.dial.BaseDialActivity;

import unnamed.DialRequest;
import unnamed.FilterViewBinding;
import unnamed.ToastUtils;

/**
 * Manual dial: the number typed on the keypad is dialed through BaseDialActivity.
 */
public class DialActivity extends BaseDialActivity {

    public FilterViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView so the root exists and every listener below can reach its
        // views through binding.
        binding = FilterViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(v -> finish());
        TextView[] keys = {binding.keypad0, binding.keypad1, binding.keypad2, binding.keypad3, binding.keypad4, binding.keypad5,
                binding.keypad6, binding.keypad7, binding.keypad8, binding.keypad9, binding.keypadStar, binding.keypadHash};
        // Each key appends its own label, so the field holds whatever the key faces show, star and
        // hash included, with no digit check.
        for (final TextView key : keys) {
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.edit.append(key.getText());
                }
            });
        }
        binding.btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPrimaryClip is null when the clipboard is empty; otherwise the first item
                // replaces the whole field, and coerceToText turns a non-text item into text.
                ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    binding.edit.setText(clip.getItemAt(0).coerceToText(DialActivity.this));
                }
            }
        });
        binding.deleteBtn.setOnClickListener(v -> {
            CharSequence number = binding.edit.getText();
            // On an empty field this does nothing; otherwise one trailing character goes, e.g.
            // "1380" becomes "138".
            if (number.length() > 0) {
                binding.edit.setText(number.subSequence(0, number.length() - 1));
            }
        });
        binding.dialBtn.setOnClickListener(v -> {
            String number = binding.edit.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.show(R.string.number_empty);
                return;
            }
            // Only the number is given; the other two request arguments stay null.
            dial(new DialRequest(number, null, null));
        });
    }
}
