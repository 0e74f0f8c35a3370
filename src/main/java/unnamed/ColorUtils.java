/*
 * Interpolates between two packed ARGB color ints through one shared ArgbEvaluator, unboxing its
 * Object result to int.
 */
package unnamed;

import android.animation.ArgbEvaluator;

/**
 * 颜色工具
 */
public class ColorUtils {
    public static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    /**
     * Blends from startColor (fraction 0) to endColor (fraction 1).
     */
    public static int evaluate(float fraction, int startColor, int endColor) {
        return (Integer) EVALUATOR.evaluate(fraction, startColor, endColor);
    }
}
