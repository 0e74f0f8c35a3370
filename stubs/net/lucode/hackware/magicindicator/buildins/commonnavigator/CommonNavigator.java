/*
 * Stand-in for MagicIndicator's CommonNavigator (not served by any registry): lays the adapter's
 * titles out in one row, sharing the width equally (the app always sets adjust mode and gives no
 * indicator), and passes page changes on to them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private int selectedIndex = -1;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The flag is ignored: titles always share the width equally, as in the library's adjust mode,
     * and its scrolling layout for false is never used.
     */
    public void setAdjustMode(boolean adjustMode) {
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Unlike the library, this never asks the adapter for its indicator, so nothing is drawn
     * behind the titles.
     */
    public void onAttachToMagicIndicator() {
        titleContainer = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
    }

    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        if (position != selectedIndex && position < count) {
            if (selectedIndex >= 0 && selectedIndex < count) {
                ((IPagerTitleView) titleContainer.getChildAt(selectedIndex)).onDeselected(selectedIndex, count);
            }
            ((IPagerTitleView) titleContainer.getChildAt(position)).onSelected(position, count);
        }
        selectedIndex = position;
    }
}
