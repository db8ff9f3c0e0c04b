/*
 * Sends class-list requests to the backend. Each static method fills the caller's ApiRequest with
 * the shared domain, its own path and the POST method. It then hands the request to RxHXSDHttpUtil
 * together with the entity class, so results reach the Subscriber as a typed list. The path
 * constants are also the identifiers that the model and presenter use to tell which request a
 * success or error callback belongs to.
 */
package com.zendatia.studnentclasses.data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.studnentclasses.data.entity.ClazzEntity;
import com.zendatia.studnentclasses.data.entity.StudentClazzEntity;

import java.util.List;

import rx.Subscriber;

public class StuNetworkData {
    public static final String GETCLASSLIST = "/app/myClass/list";
    public static final String GETSTUDENTCLAZZLIST = "/app/myClass/students";
    private static final String DOMAIN = "https://api.public.example";
    private static final String VERSION_STR = "";


    /**
     * 班级列表
     *
     * @param request
     * @param mSubscriber
     */
    public static void getClassList(Context context, ApiRequest request, Subscriber<List<ClazzEntity>> mSubscriber) {
        request.setAddress(DOMAIN );
        request.setPath(GETCLASSLIST);
        request.setMethod(HttpMethod.POST);

        // The element class given here must match the Subscriber's list type, ClazzEntity in this
        // case.
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, mSubscriber, ClazzEntity.class);
    }

    /**
     * 班级学生列表
     *
     * @param request
     * @param mSubscriber
     */
    public static void getStudentsClazzList(Context context, ApiRequest request, Subscriber<List<StudentClazzEntity>> mSubscriber) {
        request.setAddress(DOMAIN );
        request.setPath(GETSTUDENTCLAZZLIST);
        request.setMethod(HttpMethod.POST);

        // Same pattern as getClassList, with StudentClazzEntity as the element type.
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, mSubscriber, StudentClazzEntity.class);
    }
}
