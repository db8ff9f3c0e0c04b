/*
 * Fetches one class's seat layout through UCNetworkData and reports the result to the presenter's
 * listener. Unlike the class-room query model, it sends token, classId and tempData as query
 * parameters rather than body fields. Each delivered ClassSeatEntity is logged with its seat count
 * and passed to onSuccess. Any error becomes onError without its Throwable, and completion is
 * ignored.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import android.util.Log;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.usercenter.base.OnRequestFinishedListener;
import com.zendatia.usercenter.data.UCNetworkData;
import com.zendatia.usercenter.data.entity.ClassSeatEntity;

import rx.Subscriber;

public class classRoomSeatModel implements classRoomSeatContract.Model {

    @Override
    public void getClassSeats(String token, String classId, String tempData, final OnRequestFinishedListener<ClassSeatEntity> onRequestFinishedListener) {
        ApiRequest apiRequest=new ApiRequest();
        apiRequest.addQuery("token",token);
        apiRequest.addQuery("classId",classId);
        apiRequest.addQuery("tempData",tempData);

        UCNetworkData.getClassSeatList(apiRequest, new Subscriber<ClassSeatEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRequestFinishedListener.onError();
            }

            @Override
            public void onNext(ClassSeatEntity classSeatEntity) {
                Log.i("=========","============"+classSeatEntity.getSeat_details().size());
                onRequestFinishedListener.onSuccess(classSeatEntity);
            }
        });
    }
}
