/*
 * Shows the interview list of type "reception". Every row opens the feedback screen, and the list
 * reloads from page 1 on an end-interview event or an "interView" command message.
 */
package com.zendatia.interview.UI.Customer;

import android.content.Intent;
import android.os.Bundle;

import com.zendatia.commonbusiness.UI.Entity.EventBus_EndInterview;
import com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity;
import com.zendatia.commonbusiness.data.entity.Event_CMDMessage;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.interview.Data.Entity.interviewItemModel;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class interviewListReceptionFragment extends interviewListFragment {

    public static interviewListReceptionFragment newInstance() {
        interviewListReceptionFragment fragment = new interviewListReceptionFragment();
        return fragment;

    }


    /**
     * Unlike the "all" list, every row opens the feedback screen no matter its face status,
     * passing only the face order id.
     */
    @Override
    public void onFragmentItemClick(interviewItemModel model) {
        Intent intent = new Intent(getActivity(), AddFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("faceorderid", model.getFaceorderid());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String DataType() {
        return "reception";
    }


    /**
     * The sticky event is left posted, so each later registration of this fragment in onResume
     * delivers it again and triggers another reload.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_EndInterview event) {
        mAdapter.Clear();
        mAdapter.notifyDataSetChanged();
        onRefresh(refreshView);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_CMDMessage event) {
        // Only a non-null action equal to "interView" clears the list and requests page 1 again.
        if (event.getMsgAction() != null  && event.getMsgAction().equals("interView"))
        {
            mAdapter.Clear();
            mAdapter.notifyDataSetChanged();
            onRefresh(refreshView);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);


        }
    }



}
