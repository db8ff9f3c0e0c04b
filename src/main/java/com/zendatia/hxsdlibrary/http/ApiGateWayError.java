/*
 * Checked exception that RxHXSDHttp passes to onError when the API gateway reports an unsuccessful
 * response, carrying the gateway's error message; its four constructors mirror Exception's.
 */
package com.zendatia.hxsdlibrary.http;

public class ApiGateWayError extends Exception {
    private static final long serialVersionUID = 11548468L;
    public ApiGateWayError()
    {
        super();
    }

    public ApiGateWayError(String detailMessage)
    {
        super(detailMessage);
    }

    public ApiGateWayError(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }

    public ApiGateWayError(Throwable throwable)
    {
        super(throwable);
    }
}
