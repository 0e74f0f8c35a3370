/*
 * A labelled choice row showing a title, a value text that starts as the hint, and an optional
 * required marker, all read from the choose styleable. setContent(int, Object) shows a resource
 * string and stores the chosen value that getValue returns, while setContent(String) changes only
 * the text and leaves the stored value as it was.
 */
package org.yy.dial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.dial.R;

import unnamed.TextRowBinding;

public class ChooseItem extends FrameLayout {
    public TextRowBinding binding;

    /**
     * Null until setContent(int, Object) is first called.
     */
    public Object value;

    public ChooseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.choose_item, this);
        binding = TextRowBinding.bind(root.findViewById(R.id.it_root));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.choose);
        String title = ta.getString(R.styleable.choose_title);
        String hint = ta.getString(R.styleable.choose_valueHint);
        boolean must = ta.getBoolean(R.styleable.choose_must, false);
        ta.recycle();

        binding.title.setText(title);
        binding.text.setText(hint);
        // The must attribute defaults to false, so the marker is hidden unless the layout asks for
        // it.
        binding.tvMust.setVisibility(must ? VISIBLE :GONE);
    }

    public Object getValue() {
        return value;
    }

    public void setContent(int resId, Object value) {
        binding.text.setText(resId);
        this.value = value;
    }

    public void setContent(String text) {
        binding.text.setText(text);
    }
}
