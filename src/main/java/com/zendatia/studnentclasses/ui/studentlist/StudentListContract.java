/*
 * Declares the roles of the student-list screen. The presenter takes a class id and a token, the
 * model performs the request with a Context, and the view receives either the entity list or an
 * error message. Presenter is an abstract class on the base presenter, typed with this Model and
 * View.
 */
package com.zendatia.studnentclasses.ui.studentlist;

import android.content.Context;

import com.zendatia.studnentclasses.base.StuClass_BaseModel;
import com.zendatia.studnentclasses.base.StuClass_BasePresenter;
import com.zendatia.studnentclasses.base.StuClass_BaseView;
import com.zendatia.studnentclasses.data.entity.StudentClazzEntity;

import java.util.List;

public interface StudentListContract {
    abstract class Presenter extends StuClass_BasePresenter<Model, StudentListContract.View> {
        abstract void getStudentList(String classId,String token);
    }

    public interface View extends StuClass_BaseView {
        void getStudentListSuc(List<StudentClazzEntity> studentClazzEntities);
        void getStudentListErr(String msg);
    }

    public interface Model extends StuClass_BaseModel {
        void getStudentList(Context context,String classId,String token);
    }
}
