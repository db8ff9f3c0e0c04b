// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (the library is not served
// by any registry): the title and the two icons of one tab of CommonTabLayout.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
