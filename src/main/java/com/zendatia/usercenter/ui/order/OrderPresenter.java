/*
 * Connects the order view to OrderModel. View requests are forwarded to the model together with
 * the presenter's context. The presenter registers itself as the model's listener and routes each
 * result back to the matching view method by comparing the entity's identify tag with the request
 * paths used in OrderModel.
 */
package com.zendatia.usercenter.ui.order;

import com.zendatia.usercenter.data.ResponseListener;
import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;
import com.zendatia.usercenter.data.entity.OrderEntity;
import com.zendatia.usercenter.data.entity.TermEntity;

import java.util.List;

public class OrderPresenter extends OrderContract.Presenter implements ResponseListener {

    @Override
    public void onStart() {
        ((OrderModel) mModel).setResponseListener(this);
    }

    @Override
    void getOrderList(String token, String status, String termId) {
        mModel.getOrderList(context, token, status, termId);
    }

    @Override
    void getTerms(String token) {
        mModel.getTerms(context, token);
    }

    @Override
    public void onSucess(CallListerEntity entity) {
        // A tag that matches neither path is ignored, and the view is not called.
        if (entity.identify.equals("/app/my/orders")) {
            mView.getOrderListSuc((List<OrderEntity>) entity.data);
        } else if (entity.identify.equals("/app/getterms")) {
            mView.getTermsSuc((List<TermEntity>) entity.data);
        }
    }

    @Override
    public void onError(CallListerErrEntity errEntity) {
        // The same two tags choose the error callback, and the view receives the entity's msg.
        if (errEntity.identify.equals("/app/my/orders")) {
            mView.getOrderListErr(errEntity.msg);
        } else if (errEntity.identify.equals("/app/getterms")) {
            mView.getTermsErr(errEntity.msg);
        }
    }

    @Override
    public void OnTokenError(CallListerErrEntity errEntity) {

    }
}
