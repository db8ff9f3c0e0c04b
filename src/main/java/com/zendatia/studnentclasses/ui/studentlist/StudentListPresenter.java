/*
 * Connects the student-list view to StudentListModel. onStart registers this presenter as the
 * model's listener, getStudentList forwards the id and token with the presenter's context, and the
 * callbacks pass results to the view. A response is forwarded only when its identify equals
 * "/app/myClass/students".
 */
package com.zendatia.studnentclasses.ui.studentlist;

import com.zendatia.studnentclasses.data.ResponseListener;
import com.zendatia.studnentclasses.data.entity.CallListerEntity;
import com.zendatia.studnentclasses.data.entity.CallListerErrEntity;
import com.zendatia.studnentclasses.data.entity.StudentClazzEntity;

import java.util.List;

public class StudentListPresenter extends StudentListContract.Presenter implements ResponseListener {

    /**
     * Casts mModel to StudentListModel, so the presenter works only with that model class.
     */
    @Override
    public void onStart() {
        ((StudentListModel) mModel).setResponseListener(this);

    }


    @Override
    void getStudentList(String classId, String token) {
        mModel.getStudentList(context,classId,token);
    }

    @Override
    public void onSucess(CallListerEntity callListerEntity) {
        if (callListerEntity.identify.equals("/app/myClass/students")){
            // Unchecked cast; the data is the entity list that StudentListModel.onNext wraps.
            mView.getStudentListSuc(( List<StudentClazzEntity>)callListerEntity.data);
        }
    }

    /**
     * Token errors are not passed on to the view.
     */
    @Override
    public void OnTokenError(CallListerErrEntity callListerErrEntity) {

    }

    @Override
    public void onError(CallListerErrEntity callListerErrEntity) {
        if (callListerErrEntity.identify.equals("/app/myClass/students")){
            mView.getStudentListErr(callListerErrEntity.msg);
        }
    }
}
