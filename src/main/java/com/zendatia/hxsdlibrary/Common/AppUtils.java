/*
 * Reads this app's version name, version code and channel from the PackageManager. A missing
 * package gives an empty string or 0 instead of an exception.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息：版本与渠道
 */
public class AppUtils {

    /**
     * Flags 0 requests only the basic package fields, which is enough for versionName and
     * versionCode.
     */
    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return packageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 渠道名，读自 AndroidManifest.xml 的 meta-data BaiduMobAd_CHANNEL
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and an absent key
            // gives the default "".
            return info.metaData == null ? "" : info.metaData.getString("BaiduMobAd_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
