/*
 * Draws a switch whose only state is opened. Clicks flip it in performClick, setOpened flips it
 * from code, and both redraw it.
 */
package org.yy.dial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb. A click flips it before the click listener
 * runs, so the listener reads the new state through isOpened.
 */
public class SwitchView extends View {
    public boolean opened;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without being clickable, taps would not reach performClick.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // ToggleItem also calls performClick when its row is tapped, so both paths flip the switch
        // exactly once.
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Under wrap_content the size is 48 × 28 dp, which at density 2 is 96 × 56 px; exact sizes
        // from the layout win over this.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends. With h = 56 the thumb radius
        // is 28 − 5.6 = 22.4, and its centre sits at r or at w − r.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(opened ? Color.parseColor("#4CAF50") : Color.parseColor("#BDBDBD"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - r : r, r, r - h / 10, paint);
    }
}
