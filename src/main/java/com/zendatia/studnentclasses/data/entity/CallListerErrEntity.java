/*
 * Failure result tagged with the request path in identify, with a message.
 */
package com.zendatia.studnentclasses.data.entity;

public class CallListerErrEntity {
    public String msg;
    public String identify;

    public CallListerErrEntity(String identify, String msg) {
        this.identify = identify;
        this.msg = msg;
    }
}
