/*
 * Keeps the signed-in user's session data in one shared instance: token, expiry string, id, name,
 * status values and avatar URL. getInstance creates that instance lazily, while InitInstance and
 * setInstance swap in another object. getToken and isTokenExpire both judge the stored expiry
 * through DateTimeUtil.compareNowTime, and isLogin builds on getToken.
 */
package com.zendatia.commonbusiness.data.entity;

import android.text.TextUtils;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.io.Serializable;

/**
 *用户信息Model
 */

public class UserInfoModel implements Serializable {

    /**
     * Being static, this field is left out of serialization. A deserialized object becomes the
     * shared one only after it is passed to InitInstance or setInstance.
     */
    private static UserInfoModel instance = null;
    /**
     * 签名
     */
    private static final long serialVersionUID = 12548468L;
    /**
     * 用户登录时token
     */
    private String token="";
    /**
     * token过期时间
     */
    private String exptime;
    /**
     * 用户id
     */
    private int userId;
    /**
     * 用户名称
     */
    private String name;

    //在职状态
    private int workingStatus;

    //头像地址
    private String face_img_url;

    //是否忙碌
    private int working;

    /**
     * Synchronized so that concurrent first calls create only one object. After that, every call
     * returns the same instance until something replaces it.
     */
    public static synchronized UserInfoModel getInstance() {
        if (instance == null) {
            instance = new UserInfoModel();
        }
        return instance;
    }

    public static void InitInstance(UserInfoModel umodel) {
        instance = umodel;
    }

    /**
     * Checks the shared instance rather than this object and needs a token longer than five
     * characters. An expired token comes back as an empty string and so counts as logged out.
     */
    public boolean isLogin() {
        return instance.getToken().length() > 5;
    }

    public String getToken() {
        // If exptime is null or empty, the result is "". A non-empty exptime for which
        // compareNowTime returns false also gives "". The stored token is returned only when
        // compareNowTime returns true.
        if (TextUtils.isEmpty(getExptime())) {
            return "";
        } else {
            if (DateTimeUtil.compareNowTime(getExptime())) {
                return token;
            }
            else {
                return "";
            }

        }
    }


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExptime() {
        return exptime;
    }

    public void setExptime(String exptime) {
        this.exptime = exptime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWorking() {
        return working;
    }

    public void setWorking(int working) {
        this.working = working;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(int workingStatus) {
        this.workingStatus = workingStatus;
    }

    public static void setInstance(UserInfoModel instance) {
        UserInfoModel.instance = instance;
    }
    /**
     * Token是否过期
     */
    public boolean isTokenExpire() {
        // Tests the same two conditions as getToken, so it is true exactly when getToken would
        // withhold the token because of the expiry.
        return TextUtils.isEmpty(getExptime()) || !DateTimeUtil.compareNowTime(getExptime());

    }

    public String getFace_img_url() {
        return face_img_url;
    }

    public void setFace_img_url(String face_img_url) {
        this.face_img_url = face_img_url;
    }
}
