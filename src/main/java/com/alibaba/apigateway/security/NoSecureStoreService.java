/*
 * Eager singleton that reads the key and secret once from the application's manifest meta-data
 * when init runs, then returns them from the getters. Before init, or when the package has no
 * meta-data bundle, both getters return null. A later init overwrites the values only when a
 * bundle is found.
 */
package com.alibaba.apigateway.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 不加固的密钥存储：AppKey 与 AppSecret 读自 AndroidManifest.xml 的 meta-data
 * (com.alibaba.apigateway.appKey / com.alibaba.apigateway.appSecret)
 */
public class NoSecureStoreService implements SecureStoreService {
    private static final NoSecureStoreService INSTANCE = new NoSecureStoreService();
    private String appKey;
    private String appSecret;

    /**
     * Protected, so subclasses and same-package classes can still construct one; other code uses
     * getInstance.
     */
    protected NoSecureStoreService() {
    }

    public static NoSecureStoreService getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                appKey = metaData.getString("com.alibaba.apigateway.appKey");
                appSecret = metaData.getString("com.alibaba.apigateway.appSecret");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is only printed, and the fields keep whatever values they held
            // before.
            e.printStackTrace();
        }
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }
}
