/*
 * Static helpers turn network calls into RxJava 1 Observables whose blocking call runs on
 * Schedulers.io() and whose results arrive on the Android main thread. observableRequest and
 * rxRequest both call the Alibaba API gateway's RpcService with the release stage header and a
 * 30000 timeout value. observableRequest also adds a device client-information header and unwraps
 * the BaseModel envelope itself. rxRequest hands back the raw body for callers such as
 * RxHXSDHttpUtil to process. requestHttp runs a plain OkHttp request, parses the body as
 * HttpReEntity and subscribes the caller's Subscriber itself.
 */
package com.zendatia.hxsdlibrary.http;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.apigateway.ApiInvokeException;
import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponse;
import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.service.RpcService;
import com.alibaba.fastjson.JSON;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.SystemUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHXSDHttp {

    /**
     * Emits the data string from the gateway's BaseModel envelope, or an empty string after a
     * login-expired code, and fails the stream on any other code.
     */
    public static Observable<String> observableRequest(final Context context, final ApiRequest request) {
        return Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(Subscriber<? super ApiResponse> subscriberOut) {
                final RpcService rpcService = ApiGatewayClient.getRpcService();
                try {
                    // Reading the device id through TelephonyManager needs the READ_PHONE_STATE
                    // permission on Android.
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String udid = tm.getDeviceId();
                    // Builds one pipe-separated string of key:value pairs (platform, app version,
                    // device model, OS version, channel, app name, udid, local IP), sent as the
                    // V-App-Client-Information header.
                    String ClientInformation = "plat:android|ver:" + AppUtils.getVersionName(context) + "|device:" + SystemUtil.getSystemModel() + "|os:" + SystemUtil.getSystemVersion() + "|channel_name:" + AppUtils.getChannelName(context) + "|app_name:hxwx|udid:" + udid + "|ip:" + NetworkUtil.getLocalIpAddress();
                    request.addHeader("V-App-Client-Information", ClientInformation);
                    request.addHeader("X-Ca-Stage", "release");
                    request.setTimeout(30000);
                    // Blocks on the io scheduler thread chosen by subscribeOn below.
                    ApiResponse apiResponse = rpcService.call(request);
                    // A response the gateway marks unsuccessful becomes an ApiGateWayError with
                    // its error message; invocation failures caught below reach onError unchanged.
                    if (apiResponse.isSuccess()) {
                        subscriberOut.onNext(apiResponse);
                    } else {
                        ApiGateWayError e = new ApiGateWayError(apiResponse.getErrorMessage());
                        subscriberOut.onError(e);
                    }

                } catch (ApiInvokeException e) {
                    subscriberOut.onError(e);
                }
                subscriberOut.onCompleted();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResponse, String>() {
                    @Override
                    public String call(ApiResponse tResponse) {
                        // This map runs on the main thread because observeOn comes before it,
                        // which lets ToastUtil be called here; the body is decoded as UTF-8 and
                        // parsed into BaseModel.
                        BaseModel bm = JSON.parseObject(tResponse.getStringBody(Charset.forName("UTF-8")), BaseModel.class);
                        String reStr = "";
                        // Only 200 yields the data. 107 toasts, posts the string event
                        // login_expire on the default EventBus and returns the empty reStr, so
                        // subscribers see onNext with an empty string, not an error. The listed
                        // codes take the same path as default: toast the server's message and
                        // throw, which map turns into onError. Example: code 500 shows the message
                        // and ends the stream with a RuntimeException.
                        switch (bm.getErrorCode()) {
                            case 200:
                                reStr = bm.getData();
                                break;
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                            case 106:
                            case 108:
                            case 109:
                            case 110:
                            case 140:
                            case 201:
                            case 301:
                            case 402:
                            case 500:
                                ToastUtil.show(context, bm.getErrorMessage());
                                throw new RuntimeException("服务器异常");
                            case 107:
                                ToastUtil.show(context, "登录过期,重新登录");
                                EventBus.getDefault().post("login_expire");
                                break;
                            default:
                                ToastUtil.show(context, bm.getErrorMessage());
                                throw new RuntimeException("服务器异常");
                        }
                        return reStr;
                    }
                });
    }


    /**
     * Same gateway call as observableRequest but without the client-information header; it emits
     * the raw UTF-8 body with no envelope check, leaving headers and parsing to callers such as
     * RxHXSDHttpUtil.
     */
    public static Observable<String> rxRequest(final ApiRequest request) {
        return Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(Subscriber<? super ApiResponse> subscriberOut) {
                final RpcService rpcService = ApiGatewayClient.getRpcService();
                try {

                    request.addHeader("X-Ca-Stage", "release");
                    request.setTimeout(30000);
                    ApiResponse apiResponse = rpcService.call(request);
                    if (apiResponse.isSuccess()) {
                        subscriberOut.onNext(apiResponse);
                    } else {
                        ApiGateWayError e = new ApiGateWayError(apiResponse.getErrorMessage());
                        subscriberOut.onError(e);
                    }

                } catch (ApiInvokeException e) {
                    subscriberOut.onError(e);
                }
                subscriberOut.onCompleted();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResponse, String>() {
                    @Override
                    public String call(ApiResponse apiResponse) {

                        return apiResponse.getStringBody(Charset.forName("UTF-8"));
                    }
                });
    }

    /**
     * Unlike the gateway helpers, this subscribes the given Subscriber itself and returns the
     * Subscription so the caller can unsubscribe; the request goes through OkHttp directly, not
     * the gateway.
     */
    public static Subscription requestHttp(final Context context, final Request request, Subscriber<HttpReEntity> subscriber) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriberOut) {
                // A new OkHttpClient is built for each call, so calls share no connection pool or
                // settings.
                OkHttpClient mOkHttpClient = new OkHttpClient();
                Call mcall = mOkHttpClient.newCall(request);
                try {
                    Response response = mcall.execute();
                    // A non-2xx response is closed unread, emits nothing and only completes, so the
                    // subscriber gets no onNext.
                    if (response.isSuccessful()) {
                        // body().string() reads the whole body into memory and closes it.
                        String result = response.body().string();
                        subscriberOut.onNext(result);
                    } else {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriberOut.onError(e);
                }
                subscriberOut.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, HttpReEntity>() {
                    @Override
                    public HttpReEntity call(String string) {
                        HttpReEntity reEntity = null;
                        try {
                            reEntity = JSON.parseObject(string, HttpReEntity.class);
                            // Codes 201 and 202 become null plus a toast; any other code passes
                            // the entity through unchanged, so subscribers can receive
                            // onNext(null).
                            switch (reEntity.getCode()) {
                                case 201:
                                    reEntity = null;
                                    ToastUtil.show(context, "undefined app qrcode");
                                    break;
                                case 202:
                                    reEntity = null;
                                    ToastUtil.show(context, "undefined app qrcode type");
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context, "请求失败！");
                            reEntity = null;
                        }
                        return reEntity;
                    }
                }).subscribe(subscriber);
    }
}
