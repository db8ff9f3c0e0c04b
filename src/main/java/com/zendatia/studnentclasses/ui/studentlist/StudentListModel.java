/*
 * Sends a request whose body carries the token and the class id to
 * StuNetworkData.getStudentsClazzList and reports the outcome to the ResponseListener set through
 * setResponseListener. Both outcomes are tagged with the path "/app/myClass/students" so the
 * listener can tell which request answered. The listener must be set before a response arrives,
 * because both callbacks call it without a null check.
 */
package com.zendatia.studnentclasses.ui.studentlist;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.studnentclasses.data.ResponseListener;
import com.zendatia.studnentclasses.data.StuNetworkData;
import com.zendatia.studnentclasses.data.entity.CallListerEntity;
import com.zendatia.studnentclasses.data.entity.CallListerErrEntity;
import com.zendatia.studnentclasses.data.entity.StudentClazzEntity;

import java.util.List;

import rx.Subscriber;

public class StudentListModel implements StudentListContract.Model{
    private ResponseListener responseListener;


    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void getStudentList(Context context, String clazzId, String token) {
        // 创建请求对象
        ApiRequest apiRequest = new ApiRequest();

        apiRequest.addBody("token", token);//请求body参数
        apiRequest.addBody("classId",clazzId);

        StuNetworkData.getStudentsClazzList(context, apiRequest, new Subscriber<List<StudentClazzEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               e.printStackTrace();
               // The error entity carries the same path string in both constructor arguments; the
               // presenter matches its identify and passes its msg to the view.
               CallListerErrEntity callListerErrEntity=new CallListerErrEntity("/app/myClass/students","/app/myClass/students");
               responseListener.onError(callListerErrEntity);
            }

            @Override
            public void onNext(List<StudentClazzEntity> studentClazzEntities) {
                CallListerEntity callListerEntity=new CallListerEntity("/app/myClass/students",studentClazzEntities);
                // An empty list is passed on like any other; the activity then shows its empty
                // view.
                responseListener.onSucess(callListerEntity);
            }
        });
    }
}
