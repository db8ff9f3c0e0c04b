package com.zendatia.hxsdlibrary.Widget.BadgeView;

/**
 * Each setter returns an IBadgeView, so calls can be chained.
 */
public interface IBadgeViewImpl {

    /**
     * 用于设置显示得数量
     *
     * @param badgeCount
     * @return
     */
    IBadgeView setBadgeCount(int badgeCount);

    /**
     * 用于设置背景色
     *
     * @param badgeBgColor
     * @return
     */
    IBadgeView setBadgeColor(int badgeBgColor);

    /**
     * 是否显示Badge
     * @param shown
     * @return
     */
    IBadgeView setBadgeShown(boolean shown);
}
