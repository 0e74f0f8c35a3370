/*
 * Stand-in for MagicIndicator's CommonNavigator (not served by any registry): lays the adapter's
 * titles out in one row (sharing the width equally in adjust mode) over its indicator, and passes
 * page changes on to them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selectedIndex;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (titleContainer != null) {
            onAttachToMagicIndicator();
        }
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleContainer = new LinearLayout(getContext());
        indicator = null;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View title = (View) adapter.getTitleView(getContext(), i);
                titleContainer.addView(title, adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            indicator = adapter.getIndicator(getContext());
            if (indicator != null) {
                addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int selected = selectedIndex;
        selectedIndex = -1;
        onPageSelected(selected);
        onPageScrolled(selected, 0, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        boolean leftToRight = position + positionOffset >= lastScroll;
        lastScroll = position + positionOffset;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position + 1) {
                title.onEnter(i, count, positionOffset, leftToRight);
            } else {
                title.onLeave(i, count, i == position ? positionOffset : 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (titleContainer == null) {
            selectedIndex = position;
            return;
        }
        int count = titleContainer.getChildCount();
        if (position != selectedIndex && position < count) {
            if (selectedIndex >= 0 && selectedIndex < count) {
                ((IPagerTitleView) titleContainer.getChildAt(selectedIndex)).onDeselected(selectedIndex, count);
            }
            ((IPagerTitleView) titleContainer.getChildAt(position)).onSelected(position, count);
        }
        selectedIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
