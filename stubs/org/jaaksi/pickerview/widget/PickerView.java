/*
 * Stand-in for PickerView (org.jaaksi.pickerview, not served by any registry): a wheel of text
 * rows. Dragging it, or tapping a row, brings a row to the centre and selects it.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {
    public static int sCenterColor = Color.BLUE;
    public static int sOutColor = Color.GRAY;

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DefaultCenterDecoration decoration;
    private final int itemHeight;
    private final float sp;
    private List<String> items = new ArrayList<>();
    private int visibleItemCount = 5;
    private boolean circulation;
    private int selectedPosition;
    private float scroll;
    private float lastY;
    private float downY;
    private OnSelectedListener onSelectedListener;

    public PickerView(Context context) {
        super(context);
        sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        itemHeight = (int) (44 * getResources().getDisplayMetrics().density);
        decoration = new DefaultCenterDecoration(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        requestLayout();
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setItems(List<String> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = Math.max(0, Math.min(items.size() - 1, selectedPosition));
        invalidate();
    }

    public void setSelectedPosition(int position) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        position = circulation ? (position % count + count) % count : Math.max(0, Math.min(count - 1, position));
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        invalidate();
        if (changed && onSelectedListener != null) {
            onSelectedListener.onSelected(this, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scroll += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            // Release snaps straight to the nearest row, while the library's wheel flings and
            // animates into place.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(scroll / itemHeight);
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    steps = Math.round((getHeight() / 2f - event.getY()) / itemHeight);
                }
                scroll = 0;
                setSelectedPosition(selectedPosition - steps);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        float centerY = getHeight() / 2f;
        int moved = Math.round(scroll / itemHeight);
        float rest = scroll - moved * itemHeight;
        for (int i = -visibleItemCount / 2 - 1; i <= visibleItemCount / 2 + 1; i++) {
            int index = selectedPosition - moved + i;
            if (circulation && count > 0) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + rest;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(center ? sCenterColor : sOutColor);
            paint.setTextSize((center ? 20 : 16) * sp);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        decoration.drawIndicator(canvas, 0, (int) (centerY - itemHeight / 2f), getWidth(), (int) (centerY + itemHeight / 2f));
    }
}
