/*
 * Shows the interview list of type "today". A row click opens the student info screen, and
 * end-interview or "interView" events reload the list from page 1. Unlike the other two lists,
 * this one removes each sticky event after handling it.
 */
package com.zendatia.interview.UI.Customer;

import android.content.Intent;
import android.os.Bundle;

import com.zendatia.commonbusiness.UI.Entity.EventBus_EndInterview;
import com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity;
import com.zendatia.commonbusiness.data.entity.Event_CMDMessage;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.interview.Data.Entity.interviewItemModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class interviewListTodayFragment extends interviewListFragment {
    public static interviewListTodayFragment newInstance() {
        interviewListTodayFragment fragment = new interviewListTodayFragment();
        return fragment;

    }


    /**
     * Every row opens the student info screen with both the student id and the face order id,
     * whatever its face status.
     */
    @Override
    public void onFragmentItemClick(interviewItemModel model) {
        Intent intent = new Intent(getActivity(), StudentCustomerInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("studentid", model.getStudentid());
        bundle.putInt("faceorderid", model.getFaceorderid());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String DataType() {
        return "today";
    }

    /**
     * Clears the rows, requests page 1 and shows the loading view, in the same way as the other
     * lists.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_EndInterview event) {
        mAdapter.Clear();
        mAdapter.notifyDataSetChanged();
        onRefresh(refreshView);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        // Removing the sticky event means later registrations no longer receive it. This applies
        // both to this fragment's next onResume and to any other subscriber that registers
        // afterwards.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_CMDMessage event) {
        // The removal below happens only for the "interView" action. Other command messages stay
        // sticky and are redelivered at each registration.
        if (event.getMsgAction() != null  && event.getMsgAction().equals("interView"))
        {
            mAdapter.Clear();
            mAdapter.notifyDataSetChanged();
            onRefresh(refreshView);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
            EventBus.getDefault().removeStickyEvent(event);

        }
    }



}
