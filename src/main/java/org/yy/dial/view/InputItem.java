/*
 * A titled text input with an optional required marker, built from the input styleable, that
 * exposes its edit box through small pass-through methods for text, IME options, input type and
 * editor actions. showSoftInput focuses the box before asking KeyboardUtils to open the keyboard,
 * and hideSoftInput asks it to close.
 */
package org.yy.dial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.yy.dial.R;

import unnamed.InputItemBinding;
import unnamed.KeyboardUtils;

public class InputItem extends FrameLayout {
    public InputItemBinding binding;

    public InputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.input_item, this);
        binding = InputItemBinding.bind(root.findViewById(R.id.it_root));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.input);
        String title = ta.getString(R.styleable.input_title);
        String hint = ta.getString(R.styleable.input_hint);
        boolean must = ta.getBoolean(R.styleable.input_must, false);
        ta.recycle();

        binding.text.setText(title);
        binding.edit.setHint(hint);
        // The must attribute defaults to false, so the marker stays hidden unless requested.
        binding.tvMust.setVisibility(must ? VISIBLE :GONE);
    }

    public String getContent() {
        // Returns the typed text, an empty string when nothing is entered; the hint is never
        // returned.
        return binding.edit.getText().toString();
    }

    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(binding.edit);
    }

    public void setContent(String text) {
        binding.edit.setText(text);
    }

    public void setImeOptions(int imeOptions) {
        binding.edit.setImeOptions(imeOptions);
    }

    public void setInputType(int type) {
        binding.edit.setInputType(type);
    }

    /**
     * Lets callers react to the action key configured through setImeOptions, for example to submit
     * on a done key.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        binding.edit.setOnEditorActionListener(listener);
    }

    public void showSoftInput() {
        // Focus comes first so the keyboard opens with the edit box as its target.
        binding.edit.requestFocus();
        KeyboardUtils.showSoftInput(binding.edit);
    }
}
