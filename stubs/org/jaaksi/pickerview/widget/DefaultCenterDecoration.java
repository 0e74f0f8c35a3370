/*
 * Stand-in for PickerView's DefaultCenterDecoration (org.jaaksi.pickerview, not served by any
 * registry): the two lines around a wheel's centre row, in a colour set once for all wheels.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DefaultCenterDecoration {
    public static int sDefaultLineColor = Color.BLUE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultCenterDecoration(Context context) {
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void drawIndicator(Canvas canvas, int left, int top, int right, int bottom) {
        paint.setColor(sDefaultLineColor);
        canvas.drawLine(left, top, right, top, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
    }
}
