/*
 * Declares the three roles of the order screens. The View gets a success and an error callback for
 * the order list and for the term list. The Model fetches both with a Context and token. The
 * abstract Presenter is what the view calls, without passing a Context.
 */
package com.zendatia.usercenter.ui.order;

import android.content.Context;

import com.zendatia.usercenter.base.UC_BaseModel;
import com.zendatia.usercenter.base.UC_BasePresenter;
import com.zendatia.usercenter.base.UC_BaseView;
import com.zendatia.usercenter.data.entity.OrderEntity;
import com.zendatia.usercenter.data.entity.TermEntity;

import java.util.List;

public interface OrderContract {
    interface View extends UC_BaseView {
        void getOrderListSuc(List<OrderEntity> list);
        void getOrderListErr(String err);
        void getTermsSuc(List<TermEntity> list);
        void getTermsErr(String err);
    }
    interface Model extends UC_BaseModel {
        /**
         * flag and termId are strings; callers pass String.valueOf of their ints, and
         * OrderActivity passes null for termId.
         */
        void getOrderList(Context c,String token,String flag,String termId);
        void getTerms(Context c,String token);
    }
    abstract class Presenter extends UC_BasePresenter<Model, View> {
        abstract void getOrderList(String token,String flag,String termId);
        abstract void getTerms(String token);
    }
}
