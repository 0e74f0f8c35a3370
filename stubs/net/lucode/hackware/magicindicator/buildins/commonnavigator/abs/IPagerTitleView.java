/*
 * Stand-in for MagicIndicator's IPagerTitleView (not served by any registry): a tab title that
 * the navigator tells about selection and about the scroll into (enter) or out of (leave) its page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
