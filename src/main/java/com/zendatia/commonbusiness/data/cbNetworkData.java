/*
 * Builds and sends the app's backend calls: each public static method points a caller-built
 * ApiRequest at the shared DOMAIN, sets its path and HTTP method, and hands it to the shared
 * RxHXSDHttpUtil instance, which reports the outcome to the caller's RxJava Subscriber. The
 * request object is changed in place, so afterwards the caller's ApiRequest holds that endpoint's
 * address, path and method. The class keeps no state of its own; the only shared values are the
 * two constants. Replies come back in four shapes: one parsed model, a list of models, a single
 * value read under a named key, or the raw JSON text. updateStudentCustomerModel alone builds its
 * own Observable through RxHXSDHttp and reduces the reply to a flag.
 */
package com.zendatia.commonbusiness.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.commonbusiness.data.entity.EnrolModel;
import com.zendatia.commonbusiness.data.entity.EnrolShowModel;
import com.zendatia.commonbusiness.data.entity.FeedBackCCModel;
import com.zendatia.commonbusiness.data.entity.FeedbackTeacherModel;
import com.zendatia.commonbusiness.data.entity.MessageEntity;
import com.zendatia.commonbusiness.data.entity.PayResultModel;
import com.zendatia.commonbusiness.data.entity.QRCodeModel;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.commonbusiness.data.entity.StudentInterviewDetailModel;
import com.zendatia.commonbusiness.data.entity.StudentInterviewModel;
import com.zendatia.hxsdlibrary.http.RxHXSDHttp;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * Description:通用business层的网络请求
 * -------------------------------------
 */
public class cbNetworkData {

    /**
     * Base address set on every request in this class, so changing it redirects all endpoints at
     * once.
     */
    private static final String DOMAIN="https://api.public.example";
    /**
     * Prefix joined in front of every path, e.g. a value "/v2" would turn "/app/getterms" into
     * "/v2/app/getterms".
     */
    private static final String VERSION_STR="";

    /**
     * 请求个人资料接口
     */
    public static void getStudentCustomerModel(Context context, ApiRequest request, Subscriber<StudentCustomerModel> mSubscriber){
        // The three setters overwrite any address, path or method already on the request, so a
        // reused ApiRequest always takes this endpoint's settings; the same pattern repeats in
        // every method below.
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/info");
        request.setMethod(HttpMethod.POST);
        // StudentCustomerModel.class must match the Subscriber's type parameter so the utility can
        // map the reply into the type the Subscriber expects.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,mSubscriber,StudentCustomerModel.class);
    }

    /**
     * 更新个人资料
     */
    public static void updateStudentCustomerModel(Context context, ApiRequest request, Subscriber<String> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/editstudentinfo");
        request.setMethod(HttpMethod.POST);
        // Unlike the other methods, this one subscribes to a raw-string Observable itself, so the
        // request starts when subscribe is called and the Subscriber sees the mapped value rather
        // than the reply body.
        RxHXSDHttp.observableRequest(context,request).map(new Func1<String, String>() {
            @Override
            public String call(String resStr) {
                // TextUtils.isEmpty is true for both null and "", so any non-empty reply becomes
                // "1" and an empty or null one becomes ""; e.g. a body of "{}" yields "1". The
                // reply content is dropped, so callers learn only whether something came back.
                return TextUtils.isEmpty(resStr)?"":"1";
            }
        }).subscribe(mSubscriber);
    }




    /**
     * 获取所在校区选择列表
     */
    public static void getCampsnameList(Context context, ApiRequest request, Subscriber<List<CampsnameModel>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/campuslist");
        request.setMethod(HttpMethod.POST);
        // The list variant maps the reply into a List of CampsnameModel; the same call shape
        // serves every list endpoint below.
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,CampsnameModel.class);
    }


    /**
     * 空降申请历史
     */
    public static void getStudentInterviewHistoryList(Context context, ApiRequest request, Subscriber<List<StudentInterviewModel>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/visitlist");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,StudentInterviewModel.class);
    }


    /**
     * 获取CC反馈列表
     */
    public static void getFeedbackCCList(Context context, ApiRequest request, Subscriber<List<FeedBackCCModel>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/ccfeedback");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,FeedBackCCModel.class);
    }

    /**
     * 获取老师反馈列表
     */
    public static void getFeedbackTeacherList(Context context, ApiRequest request, Subscriber<List<FeedbackTeacherModel>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/instorfeedback");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,FeedbackTeacherModel.class);
    }

    /**
     * 获取我的报名信息列表
     */
    public static void getEnrolList(Context context, ApiRequest request, Subscriber<List<EnrolModel>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/student/enrollinfo");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,EnrolModel.class);
    }

    /**
     * 获取面试反馈详细界面数据
     */
    public static void getStudentInterviewDetail(Context context, ApiRequest request, Subscriber<StudentInterviewDetailModel> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/face/facefeedbacklist");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,mSubscriber,StudentInterviewDetailModel.class);
    }

    /**
     * 添加面试反馈内容
     */
    public static void addFeedbackContent(Context context, ApiRequest request, Subscriber<Integer> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/face/facefeedbackinfo");
        request.setMethod(HttpMethod.POST);
        // The "id" argument names the single reply value delivered as an Integer, so the
        // Subscriber gets that number rather than a whole model.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,"id",mSubscriber,Integer.class);
    }

    /**
     * 学期组信息接口
     */
    public static void getSchoolTerm(Context context, ApiRequest request, Subscriber<List<SchoolTerm>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/getterms");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,SchoolTerm.class);
    }

    /**
     * 学期班级获取接口
     */
    public static void getSchoolTermClasses(Context context, ApiRequest request, Subscriber<List<ShoolTermClasses>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/getclasses");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,ShoolTermClasses.class);
    }

    /**
     * 提交报名信息
     */
    public static void AddEnrolInfo(Context context, ApiRequest request, Subscriber<Integer> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/enrollment");
        request.setMethod(HttpMethod.POST);
        // Same keyed form as addFeedbackContent, here delivering the value under "enrollmentid" as
        // an Integer.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,"enrollmentid",mSubscriber,Integer.class);
    }

    /**
     * 获取报名详细信息
     */
    public static void getEnrolInfo(Context context, ApiRequest request, Subscriber<EnrolShowModel> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/getenrollmentinfo");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,mSubscriber,EnrolShowModel.class);
    }

    /**
     * 获取二微码
     */
    public static void getQRCode (Context context, ApiRequest request, Subscriber<QRCodeModel> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/qrcode");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,mSubscriber,QRCodeModel.class);
    }

    /**
     * 推送SDK接口
     */
    public static void setPushInfo (Context context, ApiRequest request, Subscriber<String> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/push/info");
        request.setMethod(HttpMethod.POST);
        // parseJsonStrSubscriber hands the reply to the Subscriber as JSON text with no model
        // mapping, so the caller does its own parsing.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request,mSubscriber);
    }

    /**
     * 通知消息接口
     */
    public static void getMessage (Context context, ApiRequest request, Subscriber<List<MessageEntity>> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/face/messagelist");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,mSubscriber,MessageEntity.class);
    }


    /**
     * 查询支付状态
     */
    public static void getPayStatus (Context context, ApiRequest request, Subscriber<PayResultModel> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/app/getpayrecordinfo");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,mSubscriber,PayResultModel.class);
    }

    /**
     * Unlike the methods above, this one and the two below take no Context and send GET instead of
     * POST.
     */
    public static void feedbackReceiveapp (ApiRequest request, Subscriber<String> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/feedback/receiveapp");
        request.setMethod(HttpMethod.GET);
        // Uses the keyed String form of parseModelSingleSubscriber rather than
        // parseJsonStrSubscriber, unlike the two GET methods below.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,"",mSubscriber,String.class);
    }

    public static void feedbackReceiveappback (ApiRequest request, Subscriber<String> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/feedback/receiveappback");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request,mSubscriber);
    }

    /**
     * Same GET and raw-JSON handling as feedbackReceiveappback, for a different path.
     */
    public static void CheckActiveCustomer (ApiRequest request, Subscriber<String> mSubscriber){
        request.setAddress(DOMAIN);
        request.setPath(VERSION_STR + "/feedback/rebackappaffirminfo");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request,mSubscriber);
    }
}
