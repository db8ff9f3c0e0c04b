/*
 * Stores one API response envelope as a plain bean that is filled through its setters and read
 * through its getters. Nothing is checked, and unset fields keep Java's defaults of 0 and null.
 */
package com.zendatia.hxsdlibrary.http;

/**
 * 接口返回的信封：{"errorCode":200,"errorMessage":"","data":...}；data 保留为 JSON 文本，由调用方再解析
 */
public class BaseModel {
    private int errorCode;
    private String errorMessage;
    private String data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
