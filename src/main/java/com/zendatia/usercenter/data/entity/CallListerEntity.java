/*
 * Serializable success payload that pairs a business identifier with arbitrary data, as passed to
 * ResponseListener.onSucess.
 */
package com.zendatia.usercenter.data.entity;

import java.io.Serializable;

public class CallListerEntity<T> implements Serializable {

    /**
     * 业务标记
     */
    public String identify;

    public Object data;

    public CallListerEntity(String identify, Object data) {
        this.identify = identify;
        this.data = data;
    }
}
