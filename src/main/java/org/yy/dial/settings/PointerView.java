/*
 * Holds the pointer in raw screen coordinates, with -1 meaning not set yet. The getters fall back
 * to the view's on-screen centre while no position is set. A touch stores getRawX and getRawY and
 * reports them to the listener. onDraw turns the screen position back into view-local coordinates
 * by subtracting the view's on-screen location.
 */
package org.yy.dial.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crosshair the user drags to the speaker button. Positions are screen coordinates, the ones a
 * tap on the call screen uses; before any is set the pointer stands at the view's centre.
 */
public class PointerView extends View {
    /**
     * Stays at -1 until setPosition or a touch stores a value.
     */
    public int positionX = -1;
    public int positionY = -1;
    public OnPositionChangeListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused output buffer for getLocationOnScreen, so a draw allocates no array.
     */
    public int[] location = new int[2];

    public PointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
    }

    public interface OnPositionChangeListener {
        void onPositionChange(int x, int y);
    }

    public void setListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    public void setPosition(int x, int y) {
        positionX = x;
        positionY = y;
        invalidate();
    }

    public int getPositionX() {
        getLocationOnScreen(location);
        // With no position set, a view at screen x 100 and 400 px wide gives 100 + 200 = 300.
        return positionX < 0 ? location[0] + getWidth() / 2 : positionX;
    }

    public int getPositionY() {
        getLocationOnScreen(location);
        return positionY < 0 ? location[1] + getHeight() / 2 : positionY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, matching what the getters return. Down, move and up
        // events all move the pointer.
        setPosition((int) event.getRawX(), (int) event.getRawY());
        if (listener != null) {
            listener.onPositionChange(positionX, positionY);
        }
        // Returning true claims the gesture, so the move events keep arriving while the user
        // drags.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int x = getPositionX(), y = getPositionY();
        getLocationOnScreen(location);
        // A pointer at screen (500, 800) in a view whose top-left is at (0, 200) is drawn at (500,
        // 600). The ring's radius is 16 dp, and each line reaches 2r on both sides of the centre.
        float cx = x - location[0], cy = y - location[1], r = 16 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx - 2 * r, cy, cx + 2 * r, cy, paint);
        canvas.drawLine(cx, cy - 2 * r, cx, cy + 2 * r, paint);
    }
}
