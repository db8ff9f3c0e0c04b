/*
 * Error payload that pairs a business identifier with a message, for the ResponseListener error
 * callbacks.
 */
package com.zendatia.usercenter.data.entity;

public class CallListerErrEntity {




    public String identify;
    public String msg;

    public CallListerErrEntity(String identify, String msg) {
        this.identify = identify;
        this.msg = msg;
    }
}
