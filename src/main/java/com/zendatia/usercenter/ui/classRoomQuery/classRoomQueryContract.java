/*
 * Defines the three roles of the class room query screen. A presenter starts the campus, term and
 * class lookups, a view receives each resulting list, and a model performs the lookups and reports
 * back through OnRequestFinishedListener. The model takes a context and token for every lookup,
 * plus campus and term ids for the class lookup.
 */
package com.zendatia.usercenter.ui.classRoomQuery;

import android.content.Context;

import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.usercenter.base.OnRequestFinishedListener;
import com.zendatia.usercenter.base.UC_BaseModel;
import com.zendatia.usercenter.base.UC_BasePresenter;
import com.zendatia.usercenter.base.UC_BaseView;

import java.util.List;

public interface classRoomQueryContract {
    abstract class Presenter extends UC_BasePresenter<Model, View> {
        /**
         * These abstract methods are package-private, so implementations and callers must live in
         * this package.
         */
        abstract void getCampsnameList();//校区选择

        abstract void getSchoolTermList();//获取学期列表
        abstract void getSchoolTermClasses(String CampusId,String SchoolTermId);//获取班级列表

    }

    interface View extends UC_BaseView {
        void ShowCampsnameList(List<CampsnameModel> campsnameModelList);//获取该校下校区

        void ShowSchoolTermList(List<SchoolTerm> schoolTermList);//获取该校下学期

        void ShowSchoolTermClasses(List<ShoolTermClasses> schoolTermClassesList);//获取校区和学期下班级

    }

    interface Model extends UC_BaseModel {
        void getCampusnameList(Context context, String token, String teacherId, OnRequestFinishedListener<List<CampsnameModel>> onRequestFinishedListener);
        void getSchoolTermList(Context context, String token, OnRequestFinishedListener<List<SchoolTerm>> onRequestFinishedListener);
        void getSchoolTermClasses(Context context,String token,String campusId, String schoolTermId, OnRequestFinishedListener<List<ShoolTermClasses>> onRequestFinishedListener);

    }
}
