/*
 * Draws one arc whose start angle turns with elapsed time while running and whose colour steps
 * through colors once per second. start records the time and invalidates, and each draw while
 * running invalidates again, so frames keep coming until stop. The parent view supplies only the
 * density used for the intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/**
 * A spinning arc that the loading page shows while a list loads.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    public final View parent;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    /**
     * Must stay non-empty, because draw takes the elapsed seconds modulo its length.
     */
    public int[] colors = {0xff2196f3};
    /**
     * Trims are fractions of a full turn; the default 0 to 0.8 sweeps 288 degrees.
     */
    public float startTrim;
    public float endTrim = 0.8f;
    public int size;
    public boolean running;
    public long startTime;

    public LoadingDrawable(Context context, View parent) {
        this.parent = parent;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidateSelf();
    }

    /**
     * 0 is the large spinner (56dp), 1 the small one (40dp).
     */
    public void setSize(int size) {
        this.size = size;
        invalidateSelf();
    }

    public void setStartEndTrim(float startTrim, float endTrim) {
        this.startTrim = startTrim;
        this.endTrim = endTrim;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Any size other than 0 gives the small spinner; at density 2 the large one is 112 pixels
        // wide.
        return (int) ((size == 0 ? 56 : 40) * parent.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(getBounds());
        // Inset by the stroke width so the stroke, which is centred on the arc, stays inside the
        // bounds.
        bounds.inset(inset, inset);
        // One turn per second: 500 ms after start gives 500 * 0.36 = 180 degrees, and when stopped
        // the arc rests at 0.
        float rotation = running ? (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f : 0;
        // With three colours, 2500 ms after start picks index 2.
        paint.setColor(colors[(int) ((SystemClock.uptimeMillis() - startTime) / 1000 % colors.length)]);
        canvas.drawArc(bounds, rotation + startTrim * 360, (endTrim - startTrim) * 360, false, paint);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        // Nothing is invalidated here; the next draw shows the arc at rotation 0.
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
