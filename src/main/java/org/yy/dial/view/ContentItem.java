/*
 * A titled text field whose title and hint come from the content styleable, with getContent and
 * setContent reading and writing the edit box text.
 */
package org.yy.dial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.dial.R;

import unnamed.EditItemBinding;

public class ContentItem extends FrameLayout {
    public EditItemBinding binding;

    public ContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.content_item, this);
        binding = EditItemBinding.bind(root.findViewById(R.id.it_root));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.content);
        String title = ta.getString(R.styleable.content_title);
        String hint = ta.getString(R.styleable.content_hint);
        ta.recycle();

        binding.text.setText(title);
        // The hint shows only while the box is empty and is never part of its text, so getContent
        // then returns an empty string.
        binding.edit.setHint(hint);
    }

    public String getContent() {
        return binding.edit.getText().toString();
    }

    public void setContent(String text) {
        binding.edit.setText(text);
    }
}
