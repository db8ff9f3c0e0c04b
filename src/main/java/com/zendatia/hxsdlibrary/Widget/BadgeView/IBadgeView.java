package com.zendatia.hxsdlibrary.Widget.BadgeView;

/**
 * A badge as returned by the IBadgeViewImpl setters; it offers the same setters again, so calls
 * can be chained.
 */
public interface IBadgeView extends IBadgeViewImpl {
}
