/*
 * Keeps the process-wide Application and runs start-up work when Init is called. Init stores the
 * application, initialises SpUtil with it, then restores a cached UserInfoModel if there is one.
 * getInstance returns null until Init has run.
 */
package com.zendatia.commonbusiness;

import android.app.Application;
import android.content.Context;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.SpUtil;

/**
 * Application 管理类：用于初始化
 */
public class ComBusApplication {

    private static Application instance;
    /**
     * Key under which a UserInfoModel is read from ACache at start-up.
     */
    public static final String USER_INFO_CACHE_KEY = "userInfoCacheKey";
    public static final String COMMON_SETTING_CACHE_KEY = "commonSettingCacheKey";
    public static final String PUSH_SETTING_CACHE_KEY = "pushSettingCacheKey";

    private ComBusApplication() {

    }

    public static void Init(Application application) {
        instance = application;
        SpUtil.init(instance);
        InitUerInfo(instance);
    }

    private static void InitUerInfo(Context applicationContext) {
        // The cast expects a UserInfoModel under this key. When the lookup gives null,
        // UserInfoModel.InitInstance is not called and the in-memory user is left as it was.
        UserInfoModel umodel = (UserInfoModel) ACache.get(applicationContext).getAsObject(USER_INFO_CACHE_KEY);
        if (umodel != null)
            UserInfoModel.InitInstance(umodel);
    }

    public static Application getInstance() {
        return instance;
    }

    public static void setPushInfo() {

    }
}
