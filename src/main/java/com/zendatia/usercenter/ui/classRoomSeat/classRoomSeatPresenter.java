/*
 * Connects the seat screen's View and Model. getClassSeats adds the current session token from the
 * UserInfoModel singleton, then maps the Model's callback onto showClassSeats for data or
 * showClassSeatsErr for failure.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.base.OnRequestFinishedListener;
import com.zendatia.usercenter.data.entity.ClassSeatEntity;

public class classRoomSeatPresenter extends classRoomSeatContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    void getClassSeats(String classId, String tempData) {
        mModel.getClassSeats(UserInfoModel.getInstance().getToken(), classId, tempData, new OnRequestFinishedListener<ClassSeatEntity>() {
            @Override
            public void onError() {
                mView.showClassSeatsErr();
            }

            @Override
            public void onSuccess(ClassSeatEntity classSeatEntity) {
                mView.showClassSeats(classSeatEntity);
            }
        });
    }
}
