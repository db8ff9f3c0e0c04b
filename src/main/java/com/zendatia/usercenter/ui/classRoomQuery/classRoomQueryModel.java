/*
 * Builds gateway requests for the class-room query screen and turns their Rx results into calls on
 * the presenter's callback interface. Each of the three methods puts the session token and its
 * filter ids into the body of a new ApiRequest and passes it to cbNetworkData with an anonymous
 * Subscriber. Each delivered list goes to onSuccess. Any error reaches the listener as a bare
 * onError with the Throwable dropped, and completion is ignored, so the listener only ever sees
 * data or failure.
 */
package com.zendatia.usercenter.ui.classRoomQuery;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.usercenter.base.OnRequestFinishedListener;

import java.util.List;

import rx.Subscriber;

public class classRoomQueryModel implements classRoomQueryContract.Model {
    /**
     * Sends the token and the teacher id as the body fields "token" and "teacherid". The listener
     * is declared final so the anonymous Subscriber can call it.
     */
    @Override
    public void getCampusnameList(Context mContext, String Token, String TeacherId, final OnRequestFinishedListener<List<CampsnameModel>> onRequestFinishedListener) {
        final ApiRequest apiRequest=new ApiRequest();
        apiRequest.addBody("token",Token);
        apiRequest.addBody("teacherid",TeacherId);
        cbNetworkData.getCampsnameList(mContext, apiRequest, new Subscriber<List<CampsnameModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so callers cannot tell one failure cause from
                // another.
                onRequestFinishedListener.onError();
            }

            @Override
            public void onNext(List<CampsnameModel> models) {
                onRequestFinishedListener.onSuccess(models);
            }
        });
    }

    /**
     * Only the token is sent, so the term list is not filtered by teacher or campus.
     */
    @Override
    public void getSchoolTermList(Context mContext, String Token,final OnRequestFinishedListener<List<SchoolTerm>> onRequestFinishedListener) {
        final ApiRequest apiRequest=new ApiRequest();
        apiRequest.addBody("token",Token);
        cbNetworkData.getSchoolTerm(mContext, apiRequest, new Subscriber<List<SchoolTerm>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRequestFinishedListener.onError();
            }

            @Override
            public void onNext(List<SchoolTerm> models) {
                onRequestFinishedListener.onSuccess(models);
            }
        });
    }

    @Override
    public void getSchoolTermClasses(Context mContext, String Token, String campsId,
                                     String SchoolTermId, final OnRequestFinishedListener<List<ShoolTermClasses>> onRequestFinishedListener) {
        final ApiRequest apiRequest=new ApiRequest();
        apiRequest.addBody("token",Token);
        // The parameter order differs from the key order: campsId goes out as "campusid" and
        // SchoolTermId as "termid". Swapping the arguments queries the wrong ids without any
        // error.
        apiRequest.addBody("termid",SchoolTermId);
        apiRequest.addBody("campusid",campsId);
        cbNetworkData.getSchoolTermClasses(mContext, apiRequest, new Subscriber<List<ShoolTermClasses>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRequestFinishedListener.onError();
            }

            @Override
            public void onNext(List<ShoolTermClasses> models) {
                onRequestFinishedListener.onSuccess(models);
            }
        });
    }

}
