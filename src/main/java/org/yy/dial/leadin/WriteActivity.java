/*
 * Turns text that the user types or pastes into Contact objects and passes them to Importer. The
 * paste button appends the first clipboard item, as text, to the edit box. The OK button splits
 * the box into lines and lets TextFileParser.addLine add whatever each line yields to one list. It
 * then either warns that nothing was found, or hands the whole list over and closes the screen.
 */
package org.yy.dial.leadin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.Contact;

import unnamed.Importer;
import unnamed.TextFileParser;
import unnamed.ToastUtils;
import unnamed.WriteBinding;

/**
 * Numbers typed or pasted, each line with an optional name; they go to the task importer.
 */
public class WriteActivity extends BaseActivity {

    public WriteBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty clip leaves the text unchanged. coerceToText turns non-text
                // items into text, and only the first item is used.
                ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    binding.editText.append(clip.getItemAt(0).coerceToText(WriteActivity.this));
                }
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Contact> contacts = new ArrayList<>();
                // Splitting on the newline alone leaves any trailing carriage return in the line
                // that is passed on. Blank lines are passed on too.
                for (String line : binding.editText.getText().toString().split("\n")) {
                    TextFileParser.addLine(contacts, line);
                }
                // Nothing is imported, and the screen stays open so the user can correct the text.
                if (contacts.isEmpty()) {
                    ToastUtils.show(R.string.write_no_number);
                    return;
                }
                // The list reaches Importer only when it is not empty, and the screen closes right
                // after.
                Importer.getInstance().add(contacts);
                finish();
            }
        });
    }
}
