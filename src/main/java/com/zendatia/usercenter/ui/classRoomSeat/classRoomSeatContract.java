/*
 * Declares the seat screen's MVP roles. The View is given either the seat data or an error. The
 * Presenter exposes one request that takes a class id and tempData. The Model's version adds the
 * token, which the presenter supplies.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import com.zendatia.usercenter.base.OnRequestFinishedListener;
import com.zendatia.usercenter.base.UC_BaseModel;
import com.zendatia.usercenter.base.UC_BasePresenter;
import com.zendatia.usercenter.base.UC_BaseView;
import com.zendatia.usercenter.data.entity.ClassSeatEntity;

public interface classRoomSeatContract {


    interface View extends UC_BaseView {
        void showClassSeats(ClassSeatEntity classSeatEntity);
        void showClassSeatsErr();
    }

    abstract class Presenter extends UC_BasePresenter<Model, View> {
        abstract void getClassSeats(String ClassId,String TempData);
    }

    interface Model extends UC_BaseModel {
        void getClassSeats(String Token,String ClassId,String TempData,OnRequestFinishedListener<ClassSeatEntity> onRequestFinishedListener);
    }
}
