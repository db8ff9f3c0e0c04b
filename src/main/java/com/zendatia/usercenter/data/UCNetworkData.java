/*
 * Static entry points for the user-center network calls. Each method points the caller's
 * ApiRequest at DOMAIN plus its endpoint path and HTTP method. It then either maps the raw
 * response string itself through RxHXSDHttp or hands parsing to RxHXSDHttpUtil, and delivers the
 * result to the given Subscriber. The profile and working-status calls write into the shared
 * UserInfoModel singleton, so anything holding that instance sees the new values. Any other
 * request settings must be filled in by the caller beforehand.
 */
package com.zendatia.usercenter.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.http.RxHXSDHttp;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.usercenter.data.entity.ClassSeatEntity;
import com.zendatia.usercenter.data.entity.OrderEntity;
import com.zendatia.usercenter.data.entity.TermEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * Function: 获取网络数据统一入口
 */

public class UCNetworkData {
    /**
     * Host shared by every request in this class.
     */
    private static final String DOMAIN = "https://api.example";

    private static final String VERSION_STR = "";


    /**
     * 获取用户信息
     */
    public static final String GETUSERINFO = VERSION_STR + "/app/my/profile";

    /**
     * Only the address, path and method are set here, so parameters must already be on the request
     * when it is passed in.
     */
    public static void getUserInfo(Context context, ApiRequest request, Subscriber<UserInfoModel> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(GETUSERINFO);
        request.setMethod(HttpMethod.POST);

        RxHXSDHttp.observableRequest(context, request)
                .map(new Func1<String, UserInfoModel>() {
                    @Override
                    public UserInfoModel call(String s) {
                        UserInfoModel userInfoModel;
                        // An empty response emits null to the subscriber instead of a model.
                        if (TextUtils.isEmpty(s)) {
                            userInfoModel = null;
                        } else {
                            JSONObject job = JSON.parseObject(String.valueOf(s));
                            UserInfoModel.getInstance().setName(job.getString("name"));
                            // fastjson's getIntValue yields 0 for an absent key, so missing
                            // working fields reset to 0 on the singleton.
                            UserInfoModel.getInstance().setWorking(job.getIntValue("working"));
                            UserInfoModel.getInstance().setWorkingStatus(job.getIntValue("workingStatus"));
                            UserInfoModel.getInstance().setFace_img_url(job.getString("face_img_url"));
                            // Returns the singleton itself, so the subscriber and every other
                            // holder share one object.
                            userInfoModel = UserInfoModel.getInstance();
                        }
                        return userInfoModel;
                    }
                })
                .subscribe(mSubscriber);


    }


    /**
     * 包校状态
     */
    public static final String SETWORKSTATUS = VERSION_STR + "/app/my/working";

    /**
     * Same flow as getUserInfo, except that the face image URL on the singleton is left untouched.
     */
    public static void setSetworkstatus(Context context, ApiRequest request, Subscriber<UserInfoModel> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(SETWORKSTATUS);
        request.setMethod(HttpMethod.POST);

        RxHXSDHttp.observableRequest(context, request)
                .map(new Func1<String, UserInfoModel>() {
                    @Override
                    public UserInfoModel call(String s) {

                        UserInfoModel userInfoModel;
                        Log.i("===========", "ggggggg============" + s);
                        if (TextUtils.isEmpty(s)) {
                            userInfoModel = null;
                        } else {
                            JSONObject job = JSON.parseObject(String.valueOf(s));
                            UserInfoModel.getInstance().setName(job.getString("name"));
                            UserInfoModel.getInstance().setWorking(job.getIntValue("working"));
                            UserInfoModel.getInstance().setWorkingStatus(job.getIntValue("workingStatus"));
                            userInfoModel = UserInfoModel.getInstance();
                        }
                        return userInfoModel;
                    }
                })
                .subscribe(mSubscriber);
    }


    /**
     * 获取订单列表
     */
    public static final String GETORDERLIST = VERSION_STR + "/app/my/orders";

    /**
     * Delivers one flat list across all terms instead of the per-term map.
     */
    public static void getOrderList(Context context, ApiRequest request, Subscriber<List<OrderEntity>> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(GETORDERLIST);
        request.setMethod(HttpMethod.POST);

        RxHXSDHttp.observableRequest(context, request)
                .map(new Func1<String, List<OrderEntity>>() {
                    @Override
                    public List<OrderEntity> call(String s) {
                        List<OrderEntity> orderEntities;
                        if (TextUtils.isEmpty(s)) {
                            orderEntities = null;
                        } else {

                            // The response is an object keyed by term, and each value is a list of
                            // orders.
                            Map<String, List<OrderEntity>> listMap = JSON.parseObject(s, new TypeReference<Map<String, List<OrderEntity>>>() {
                            });
                            // Flattens all the lists into one and tags each order with its term
                            // key. For {"t1":[a,b],"t2":[c]} the result holds a and b tagged t1
                            // and c tagged t2, in the map's iteration order.
                            orderEntities = new ArrayList<>();
                            if (listMap != null) {
                                Iterator<Map.Entry<String, List<OrderEntity>>> iterator = listMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, List<OrderEntity>> entry = iterator.next();
                                    // A term whose value is null contributes nothing rather than
                                    // failing.
                                    if (entry.getValue() != null) {
                                        for (OrderEntity orderEntity : entry.getValue()) {
                                            orderEntity.setTerm(entry.getKey());
                                            orderEntities.add(orderEntity);
                                        }
                                    }

                                }


                            } else {
                                // A body that parses to null yields null, unlike a map with no
                                // entries, which yields an empty list.
                                orderEntities = null;
                            }

                        }
                        return orderEntities;
                    }
                })
                .subscribe(mSubscriber);
    }


    /**
     * 登录
     */
    public static final String LOGIN = VERSION_STR + "/app/login/login";

    public static void login(Context context, ApiRequest request, Subscriber<UserInfoModel> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(LOGIN);
        request.setMethod(HttpMethod.POST);
        // Parsing into UserInfoModel is left to the RxHXSDHttpUtil helper, which is given the
        // target class.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, mSubscriber, UserInfoModel.class);
    }

    /**
     * 退出登录
     */
    public static final String LOGOUT = VERSION_STR + "/app/login/logout";

    public static void logout(Context context, ApiRequest request, Subscriber<String> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(LOGOUT);
        request.setMethod(HttpMethod.POST);
        // The result goes to a String subscriber through parseJsonStrSubscriber, and no model
        // class is involved.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, mSubscriber);


    }


    /**
     * 获取学期列表
     */
    public static final String GETTERMS = VERSION_STR + "/app/getterms";

    public static void getTerms(Context context, ApiRequest request, Subscriber<List<TermEntity>> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(GETTERMS);

        request.setMethod(HttpMethod.POST);
        // Expects a list of TermEntity, so the list variant of the helper is used.
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, mSubscriber, TermEntity.class);
    }

    /**
     * 上传头像
     */
    public static final String UPDATA_USER_ICON = VERSION_STR + "/app/my/faceimg";

    public static void updateUserIcon(ApiRequest request, Subscriber<String> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(UPDATA_USER_ICON);
        request.setMethod(HttpMethod.POST);
        // Passes the key face_img_url together with String.class to the helper, matching the
        // String subscriber.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, "face_img_url", mSubscriber, String.class);
    }


    /**
     * 获取班级座位列表
     */
    public static final String GET_CLASS_SEAT = VERSION_STR + "/app/myClass/seats";

    public static void getClassSeatList(ApiRequest request, Subscriber<ClassSeatEntity> mSubscriber) {
        request.setAddress(DOMAIN);
        request.setPath(GET_CLASS_SEAT);
        // Unlike the other calls here, this one uses GET.
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, mSubscriber, ClassSeatEntity.class);
    }

}
