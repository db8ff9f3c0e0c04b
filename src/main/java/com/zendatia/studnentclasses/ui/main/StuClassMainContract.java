/*
 * Contract tying the class-list screen together. The view gets success and error callbacks, the
 * model issues the request, and the presenter is typed with this Model and View, so mModel and
 * mView need no casts.
 */
package com.zendatia.studnentclasses.ui.main;

import android.content.Context;

import com.zendatia.studnentclasses.base.StuClass_BaseModel;
import com.zendatia.studnentclasses.base.StuClass_BasePresenter;
import com.zendatia.studnentclasses.base.StuClass_BaseView;
import com.zendatia.studnentclasses.data.entity.ClazzEntity;

import java.util.List;

public interface StuClassMainContract {
    interface View extends StuClass_BaseView {
        void getClassListSuc(List<ClazzEntity> list);

        void getClassListErr(String msg);
    }


    interface Model extends StuClass_BaseModel {

        void getClassList(Context context, String token, String status);

    }

    abstract class Presenter extends StuClass_BasePresenter<StuClassMainContract.Model, StuClassMainContract.View> {

        /**
         * Package-private, so only classes in this package, such as the fragment, can start a
         * load.
         */
        abstract void getClassList(String token, String status);

    }
}
