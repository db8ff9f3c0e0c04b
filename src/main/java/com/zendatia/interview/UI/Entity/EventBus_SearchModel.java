/*
 * Holds a single mutable string, given at construction and replaceable through its setter.
 */
package com.zendatia.interview.UI.Entity;

public class EventBus_SearchModel {

    String dataInfo;

    public EventBus_SearchModel(String mDataInfo) {
        dataInfo = mDataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }
}
