/*
 * Presenter for the class-room query screen. Each request method reads the current token from the
 * UserInfoModel singleton, calls the matching Model method and sends the result to the View. On
 * failure the View receives null instead of a list, so every Show method must treat null as the
 * error case.
 */
package com.zendatia.usercenter.ui.classRoomQuery;

import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.usercenter.base.OnRequestFinishedListener;

import java.util.List;

public class classRoomQueryPresenter extends classRoomQueryContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getCampsnameList() {
        // The numeric user id becomes a String through string concatenation, so 42 is sent as
        // "42", to match the Model's String parameter.
        mModel.getCampusnameList(context, UserInfoModel.getInstance().getToken(), UserInfoModel.getInstance().getUserId()+"", new OnRequestFinishedListener<List<CampsnameModel>>() {

            @Override
            public void onError() {
                mView.ShowCampsnameList(null);
            }

            @Override
            public void onSuccess(List<CampsnameModel> campsnameModelList) {
                mView.ShowCampsnameList(campsnameModelList);
            }
        });
    }

    @Override
    public void getSchoolTermList() {
        mModel.getSchoolTermList(context, UserInfoModel.getInstance().getToken(), new OnRequestFinishedListener<List<SchoolTerm>>() {


            @Override
            public void onError() {
                mView.ShowSchoolTermList(null);
            }

            @Override
            public void onSuccess(List<SchoolTerm> schoolTermList) {
                mView.ShowSchoolTermList(schoolTermList);
            }
        });
    }

    /**
     * 获取班级
     * @param Campusid
     * @param Schooltermid
     */
    @Override
    void getSchoolTermClasses(String Campusid, String Schooltermid ) {
        // Arguments are passed campus first, then term, matching the Model's campsId and
        // SchoolTermId parameters.
        mModel.getSchoolTermClasses(context, UserInfoModel.getInstance().getToken(), Campusid,Schooltermid, new OnRequestFinishedListener<List<ShoolTermClasses>>() {

            @Override
            public void onError() {
                mView.ShowSchoolTermClasses(null);
            }

            @Override
            public void onSuccess(List<ShoolTermClasses> schoolTermClasses) {
                mView.ShowSchoolTermClasses(schoolTermClasses);
            }
        });
    }

}
