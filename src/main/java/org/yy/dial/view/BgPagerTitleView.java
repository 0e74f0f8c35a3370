/*
 * A pager title that fades both the text colour and the text view's background colour between a
 * normal pair and a selected pair as the page scrolls. onEnter blends from normal to selected by
 * enterPercent and onLeave from selected to normal by leavePercent, each through
 * ColorUtils.evaluate. onSelected and onDeselected are empty, so the look depends entirely on
 * these progress callbacks. The four colour fields stay 0 until their setters are called.
 */
package org.yy.dial.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

import unnamed.ColorUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BgPagerTitleView extends LinearLayout implements IPagerTitleView {
    public TextView textView;
    public int mSelectedColor;
    public int mSelectedBgColor;
    public int mNormalColor;
    public int mNormalBgColor;

    public BgPagerTitleView(Context context) {
        super(context);

        textView = new TextView(context);
        // The rounded shape sits on the outer layout while the inner text view gets a flat colour.
        // The margin on every side leaves the shape visible around it.
        setBackgroundResource(R.drawable.shape_round_msg);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = getResources().getDimensionPixelOffset(R.dimen.interval);
        params.setMargins(margin, margin, margin, margin);
        addView(textView, params);

        // Horizontal padding only; vertical centring comes from the gravity together with the
        // match-parent height.
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // At enterPercent 0 the text takes mNormalColor and at 1 mSelectedColor, with values in
        // between giving a mix of the two.
        int color = ColorUtils.evaluate(enterPercent, mNormalColor, mSelectedColor);
        textView.setTextColor(color);

        color = ColorUtils.evaluate(enterPercent, mNormalBgColor, mSelectedBgColor);
        // Only the inner text view's background changes; the rounded shape on the outer layout
        // stays as set in the constructor.
        textView.setBackgroundColor(color);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirror of onEnter: leavePercent 0 keeps the selected colours and 1 returns to the normal
        // ones.
        int color = ColorUtils.evaluate(leavePercent, mSelectedColor, mNormalColor);
        textView.setTextColor(color);

        color = ColorUtils.evaluate(leavePercent, mSelectedBgColor, mNormalBgColor);
        textView.setBackgroundColor(color);
    }

    public void setNormalBgColor(int normalBgColor) {
        mNormalBgColor = normalBgColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedBgColor(int selectedBgColor) {
        mSelectedBgColor = selectedBgColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
}
