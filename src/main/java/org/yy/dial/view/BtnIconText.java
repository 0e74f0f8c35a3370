/*
 * A compound button that inflates an icon and a label from R.layout.btn_icon_txt and fills them
 * from the btn styleable: the text, an optional icon, and a textHighlight flag that switches the
 * label to colorPrimary. setFilter toggles between a white tint on icon and label and a footIsn
 * label with the icon tint cleared.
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

public class BtnIconText extends LinearLayout {
    public ImageView iconView;
    public TextView textView;

    public BtnIconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.btn_icon_txt, this);
        iconView = findViewById(R.id.icon);
        textView = findViewById(R.id.text);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.btn
        );
        // getString gives null when the attribute is absent, which leaves the label empty.
        String text = a.getString(R.styleable.btn_text);
        boolean highlight = a.getBoolean(R.styleable.btn_textHighlight, false);
        // -1 marks a missing icon attribute, in which case the layout's own image is kept.
        int iconId = a.getResourceId(R.styleable.btn_icon, -1);
        a.recycle();

        if (highlight) {
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        textView.setText(text);
        if (iconId != -1) {
            iconView.setImageResource(iconId);
        }
    }

    /**
     * Sets the icon as the view background, not as its image, so it draws behind any image set
     * through the icon attribute in the constructor.
     */
    public void setIcon(int iconId) {
        iconView.setBackgroundResource(iconId);
    }

    public void setText(int textId) {
        textView.setText(textId);
    }

    /**
     * true tints both icon and label white; false sets the label to footIsn and removes the icon
     * tint. Neither branch goes back to the highlight colour applied in the constructor.
     */
    public void setFilter(boolean hasFilter) {
        if (hasFilter) {
            textView.setTextColor(getResources().getColor(R.color.white));
            iconView.setColorFilter(getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(getResources().getColor(R.color.footIsn));
            iconView.clearColorFilter();
        }
    }
}
