/*
 * A tab with an icon and a label read from the tab styleable, whose selected state is passed down
 * to both children.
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

public class TabIconText extends LinearLayout {
    public ImageView iconView;
    public TextView textView;

    public TabIconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.btn_tab, this);
        iconView = findViewById(R.id.icon);
        textView = findViewById(R.id.text);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.tab
        );
        // -1 means no icon.
        String text = a.getString(R.styleable.tab_text);
        int iconId = a.getResourceId(R.styleable.tab_icon, -1);
        a.recycle();

        // A missing text attribute gives null, which shows as an empty label.
        textView.setText(text);
        if (iconId != -1) {
            iconView.setBackgroundResource(iconId);
        }
    }

    /**
     * Forwarding the state lets state lists on the icon background and the label change with the
     * tab; without it only this layout's own state would change.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setSelected(selected);
        iconView.setSelected(selected);
    }
}
