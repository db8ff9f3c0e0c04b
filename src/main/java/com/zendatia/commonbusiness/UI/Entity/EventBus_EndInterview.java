/*
 * Event carrying an interview order id; AddFeedbackActivity posts it as a sticky event after a
 * feedback submission succeeds.
 */
package com.zendatia.commonbusiness.UI.Entity;

public class EventBus_EndInterview {

    private int faceorderid = 0;

    public EventBus_EndInterview(int m_faceorderid) {
        faceorderid = m_faceorderid;
    }

    public int getFaceorderid() {
        return faceorderid;
    }

    public void setFaceorderid(int faceorderid) {
        this.faceorderid = faceorderid;
    }
}
