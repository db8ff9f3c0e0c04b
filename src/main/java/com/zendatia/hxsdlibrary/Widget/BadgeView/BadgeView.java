package com.zendatia.hxsdlibrary.Widget.BadgeView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 角标：圆形底色上显示数量（超过 99 显示 99+）
 */
public class BadgeView extends TextView implements IBadgeView {
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFFF4362);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
    }

    @Override
    public IBadgeView setBadgeCount(int badgeCount) {
        setText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount));
        return this;
    }

    @Override
    public IBadgeView setBadgeColor(int badgeBgColor) {
        background.setColor(badgeBgColor);
        return this;
    }

    @Override
    public IBadgeView setBadgeShown(boolean hidden) {
        setVisibility(hidden ? View.VISIBLE : View.GONE);
        return this;
    }
}
