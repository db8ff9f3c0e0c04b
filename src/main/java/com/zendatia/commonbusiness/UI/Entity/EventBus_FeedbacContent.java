/*
 * Event carrying edited feedback text from EditFeedbackContentActivity to AddFeedbackActivity,
 * which shows it and later submits it.
 */
package com.zendatia.commonbusiness.UI.Entity;

public class EventBus_FeedbacContent {

    private String info = "";

    public EventBus_FeedbacContent(String mContent){
        info = mContent;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
