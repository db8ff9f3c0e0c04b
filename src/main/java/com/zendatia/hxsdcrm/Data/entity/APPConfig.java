/*
 * Plain data holder that the configuration request in NetworkData is parsed into; each field has
 * one getter and one setter with no other logic.
 */
package com.zendatia.hxsdcrm.Data.entity;

public class APPConfig {
    /**
     * Numeric version, suited to ordering comparisons; reads 0 until set.
     */
    private int appVersionCode;
    private String downloadLink;
    private String updateDescription;
    private String appVersionName;
    /**
     * Kept as an int rather than a boolean, so callers must compare it against a number; it reads
     * 0 until set.
     */
    private int isForceUpdate;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
