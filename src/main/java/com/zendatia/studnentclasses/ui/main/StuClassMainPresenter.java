/*
 * Presenter for the class list that sits between the fragment and StuClassMainModel. When onStart
 * is called from setVM, it registers itself as the model's response listener. It then forwards
 * load requests to the model and routes tagged responses back to the view. Responses whose
 * identifier is not GETCLASSLIST are ignored.
 */
package com.zendatia.studnentclasses.ui.main;

import com.zendatia.studnentclasses.data.ResponseListener;
import com.zendatia.studnentclasses.data.StuNetworkData;
import com.zendatia.studnentclasses.data.entity.CallListerEntity;
import com.zendatia.studnentclasses.data.entity.CallListerErrEntity;
import com.zendatia.studnentclasses.data.entity.ClazzEntity;

import java.util.List;

public class StuClassMainPresenter extends StuClassMainContract.Presenter implements ResponseListener {


    @Override
    public void onStart() {
        ((StuClassMainModel) mModel).setResponseListener(this);
    }

    @Override
    void getClassList(String token, String status) {
        mModel.getClassList(context, token, status);
    }

    @Override
    public void onSucess(CallListerEntity entity) {
        if (entity.identify.equals(StuNetworkData.GETCLASSLIST)) {
            // This cast is unchecked; it holds because StuClassMainModel puts a List<ClazzEntity>
            // into data for this identifier.
            mView.getClassListSuc((List<ClazzEntity>) entity.data);
        }

    }

    @Override
    public void onError(CallListerErrEntity errEntity) {
        if (errEntity.identify.equals(StuNetworkData.GETCLASSLIST)) {
            mView.getClassListErr(errEntity.msg);
        }
    }

    @Override
    public void OnTokenError(CallListerErrEntity errEntity) {

    }
}
