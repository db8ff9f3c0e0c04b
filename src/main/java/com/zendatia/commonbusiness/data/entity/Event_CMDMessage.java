/*
 * Event object that carries a pass-through message's action code as a string; the no-argument
 * constructor leaves the code null until setMsgAction runs.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * Description:
 * 收到透传消息的观察者模式
 * -------------------------------------
 */
public class Event_CMDMessage {
    public String msgAction;//      0:CC获取默认,应该撤销    1:获老师
    public Event_CMDMessage(String msgAction) {
        this.msgAction = msgAction;
    }

    public Event_CMDMessage() {
    }

    public String getMsgAction() {
        return msgAction;
    }

    public void setMsgAction(String msgAction) {
        this.msgAction = msgAction;
    }
}
