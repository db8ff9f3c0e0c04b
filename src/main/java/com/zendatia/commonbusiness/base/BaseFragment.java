/*
 * Runs the shared active-customer check each time the fragment is reported visible to the user.
 */
package com.zendatia.commonbusiness.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            CheckActiveCustomer.getInstance().Check();
        }
    }
}
