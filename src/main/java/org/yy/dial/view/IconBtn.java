/*
 * A button that inflates R.layout.btn_icon and fills its label and icon from the btn styleable,
 * with the icon drawn as the image view's background.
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

public class IconBtn extends LinearLayout {
    public ImageView iconView;
    public TextView textView;

    public IconBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.btn_icon, this);
        iconView = findViewById(R.id.icon);
        textView = findViewById(R.id.text);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.btn
        );
        // A missing text attribute gives null, which leaves the label empty.
        String text = a.getString(R.styleable.btn_text);
        // -1 stands for no icon attribute; the image view is then left as the layout defines it.
        int iconId = a.getResourceId(R.styleable.btn_icon, -1);
        a.recycle();

        textView.setText(text);
        if (iconId != -1) {
            iconView.setBackgroundResource(iconId);
        }
    }
}
