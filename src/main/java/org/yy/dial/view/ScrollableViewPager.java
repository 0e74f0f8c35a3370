/*
 * Can switch off swiping; setScrollable(false) turns off both touch hooks, while setCurrentItem
 * still works.
 */
package org.yy.dial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; tabs and code still change its page.
 */
public class ScrollableViewPager extends ViewPager {
    public boolean scrollable = true;

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When not scrollable it never intercepts, so child views keep their own touches.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when not scrollable leaves the swipe unhandled, so the page stays put.
        return scrollable && super.onTouchEvent(event);
    }
}
