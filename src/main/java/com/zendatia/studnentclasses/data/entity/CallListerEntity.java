/*
 * Success result tagged with the request path in identify, carrying the untyped response in data.
 */
package com.zendatia.studnentclasses.data.entity;

import java.io.Serializable;

public class CallListerEntity implements Serializable {
    public Object data;
    public String identify;

    public CallListerEntity(String identify, Object data) {
        this.identify = identify;
        this.data = data;
    }

}
