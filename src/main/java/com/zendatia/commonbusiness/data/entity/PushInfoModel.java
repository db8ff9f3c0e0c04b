/*
 * Serializable holder for the push clientId, which the push receiver writes to ACache and login
 * reads back.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

/**
 * 推送设置：推送 SDK 为本机分配的 clientId（登录时作为 deviceId 上传）
 */
public class PushInfoModel implements Serializable {
    /**
     * A fixed value lets ACache keep reading a cached object after the class is rebuilt with
     * compatible fields.
     */
    private static final long serialVersionUID = 1L;
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public PushInfoModel() {
    }

    public PushInfoModel(String clientId) {
        this.clientId = clientId;
    }
}
