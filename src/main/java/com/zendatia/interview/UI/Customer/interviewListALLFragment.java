/*
 * Shows the interview list of type "all": it supplies "all" as the request type to the base
 * fragment's paged loader and opens a different screen for each row depending on its face status.
 * It also reloads the list from page 1 whenever an end-interview event, or a command message with
 * action "interView", arrives while it is registered on the EventBus.
 */
package com.zendatia.interview.UI.Customer;

import android.content.Intent;
import android.os.Bundle;

import com.zendatia.commonbusiness.UI.Entity.EventBus_EndInterview;
import com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity;
import com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity;
import com.zendatia.commonbusiness.data.entity.Event_CMDMessage;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.interview.Data.Entity.interviewItemModel;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class interviewListALLFragment extends interviewListFragment {

    public static interviewListALLFragment newInstance() {
        interviewListALLFragment fragment = new interviewListALLFragment();
        return fragment;

    }

    @Override
    public void onFragmentItemClick(interviewItemModel model) {
        // Face status 1 opens the feedback screen with only the face order id. Status 2 opens the
        // student info screen with the student id and the face order id. Any other status leaves
        // the click without effect.
        if (model.getFacestatus() == 1) {
            Intent intent = new Intent(getActivity(), AddFeedbackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("faceorderid", model.getFaceorderid());
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else if (model.getFacestatus() == 2){
            Intent intent = new Intent(getActivity(), StudentCustomerInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("studentid", model.getStudentid());
            bundle.putInt("faceorderid", model.getFaceorderid());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public String DataType() {
        return "all";
    }


    /**
     * Sticky delivery means an event posted before this fragment registers in onResume still
     * arrives at registration. This handler does not remove the sticky event, so it is delivered
     * again at each later registration.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_EndInterview event) {
        mAdapter.Clear();
        mAdapter.notifyDataSetChanged();
        // The adapter is emptied and notified first, so old rows vanish at once. onRefresh then
        // resets the page to 1 and requests it, while the loading view covers the list until the
        // response arrives.
        onRefresh(refreshView);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_CMDMessage event) {
        // The action is checked for null before equals, and only the exact action "interView"
        // triggers a reload.
        if (event.getMsgAction() != null  && event.getMsgAction().equals("interView"))
        {
            mAdapter.Clear();
            mAdapter.notifyDataSetChanged();
            onRefresh(refreshView);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);


        }
    }



}
