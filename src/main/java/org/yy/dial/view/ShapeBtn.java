/*
 * A button inflated from R.layout.btn_shape that reads the btn styleable for its label, an
 * optional icon drawn as the image view's background, and a textHighlight flag that recolours the
 * label with colorPrimary.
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

public class ShapeBtn extends LinearLayout {
    public ImageView iconView;
    public TextView textView;

    public ShapeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.btn_shape, this);
        iconView = findViewById(R.id.icon);
        textView = findViewById(R.id.text);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.btn
        );
        String text = a.getString(R.styleable.btn_text);
        boolean highlight = a.getBoolean(R.styleable.btn_textHighlight, false);
        // -1 marks a missing icon attribute, leaving the image view as the layout sets it.
        int iconId = a.getResourceId(R.styleable.btn_icon, -1);
        a.recycle();

        if (highlight) {
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        textView.setText(text);
        if (iconId != -1) {
            iconView.setBackgroundResource(iconId);
        }
    }

    /**
     * Takes a string resource id; any highlight colour from the constructor is kept.
     */
    public void setText(int textId) {
        textView.setText(textId);
    }
}
