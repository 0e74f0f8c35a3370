/*
 * A labelled option that shows its check icon only while selected, taking its label and starting
 * state from the selector styleable. The overridden setSelected keeps the icon visibility tied to
 * the view's selected state, so callers switch both through setSelected alone.
 */
package org.yy.dial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

public class SelectorBtn extends LinearLayout {
    public ImageView iconView;
    public TextView textView;

    public SelectorBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.btn_selector, this);
        iconView = findViewById(R.id.select_icon);
        textView = findViewById(R.id.select_text);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.selector
        );
        String text = a.getString(R.styleable.selector_label);
        boolean selected = a.getBoolean(R.styleable.selector_selected, false);
        a.recycle();

        textView.setText(text);
        // The same visibility is applied again by setSelected below; that call also sets the
        // view's own selected state, which this block does not.
        if (selected) {
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        setSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        // The framework state is set first so state-list drawables on this view follow it, then
        // the icon is shown or hidden to match.
        super.setSelected(selected);

        if (selected) {
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }
}
