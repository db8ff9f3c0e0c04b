/*
 * Hosts three interview list pages in a pager under an app bar. The app bar also has a four-entry
 * tab bar, a search button and a message button. The tab bar and pager keep each other in step:
 * picking one of the first three tabs moves the pager and records perSelectIndex, and a page
 * change moves the tab highlight. The fourth tab only opens a filter screen and moves the
 * highlight back to the last real page. The app bar's vertical offset decides whether the lists
 * allow pull-down or pull-up. onCreate must build the page fragments before onCreateView wires
 * them into the adapter and the offset listener.
 */
package com.zendatia.interview;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.UI.Message.MessageActivity;
import com.zendatia.commonbusiness.base.BaseFragment;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdlibrary.Widget.ViewPagerScroller;
import com.zendatia.interview.UI.Customer.interviewListALLFragment;
import com.zendatia.interview.UI.Customer.interviewListFragment;
import com.zendatia.interview.UI.Customer.interviewListReceptionFragment;
import com.zendatia.interview.UI.Customer.interviewListTodayFragment;
import com.zendatia.interview.UI.SearchActivity.filterInterviewActivity;
import com.zendatia.interview.UI.SearchActivity.searchInterviewActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainFragmentInterview extends BaseFragment {

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.main_tab_tabBar)
    CommonTabLayout mTabBar;

    @BindView(R.id.main_tb_toolbar)
    Toolbar mainToolbar;

    @BindView(R.id.main_customer_viewpager)
    CustomViewPager vpCustomer;

    private ivCustomerFragmentPagerAdapter mPagerAdapter;

    /**
     * These are typed as the shared list base class so the offset listener can toggle pulling on
     * each page the same way.
     */
    private interviewListFragment AllCustomerFragment;
    private interviewListFragment CurrentInterViewCustomerFragment;
    private interviewListFragment AllInterViewCustomerFragment;

    /**
     * Entry i of mTitles, mIconSelectIds and mIconUnselectIds describes the same tab. The fourth
     * entry uses the unselected filter icon for both states.
     */
    private String[] mTitles = {"全部面访", "接待中", "今日接待","筛选"};
    private int[] mIconUnselectIds = {
            R.mipmap.bt_all_interview_unselected, R.mipmap.bt_interviewing_unselected,
            R.mipmap.bt_interviewed__unselected,R.mipmap.filtrate_unselected};
    private int[] mIconSelectIds = {
            R.mipmap.bt_all_interview, R.mipmap.bt_interviewing,R.mipmap.bt_interviewed,
            R.mipmap.filtrate_unselected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
/**
 * Last page chosen from the tab bar, always 0 to 2; it is put back on the bar after the filter tab
 * is pressed.
 */
private int perSelectIndex = 0;

    public MainFragmentInterview() {
        // Required empty public constructor
    }


    public static MainFragmentInterview newInstance() {
        MainFragmentInterview fragment = new MainFragmentInterview();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per instance: the child manager keeps these pages across view recreation and
        // the pager finds them again by tag.
        AllCustomerFragment = interviewListALLFragment.newInstance();
        CurrentInterViewCustomerFragment = interviewListReceptionFragment.newInstance();
        AllInterViewCustomerFragment = interviewListTodayFragment.newInstance();
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_fragment_interview, container, false);

        ButterKnife.bind(this, rootView);

        // A new adapter is built each time the view is created. The order of the addFragment calls
        // is the page order, so pages 0, 1 and 2 line up with the first three tabs.
        mPagerAdapter = new ivCustomerFragmentPagerAdapter(getChildFragmentManager());
        mPagerAdapter.addFragment(AllCustomerFragment, "");
        mPagerAdapter.addFragment(CurrentInterViewCustomerFragment, "free");
        mPagerAdapter.addFragment(AllInterViewCustomerFragment, "vip");


        // Stretches page changes made by setCurrentItem into a 1000 ms scroll; it is hooked up
        // before the adapter is set.
        ViewPagerScroller pagerScroller = new ViewPagerScroller(getActivity());
        pagerScroller.setScrollDuration(1000);
        pagerScroller.initViewPagerScroll(vpCustomer);

        vpCustomer.setAdapter(mPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive, so switching tabs never rebuilds
        // a list.
        vpCustomer.setOffscreenPageLimit(2);
        vpCustomer.SetDISABLE(true);
        vpCustomer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes through setCurrentItem.
                mTabBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Throws ArrayIndexOutOfBoundsException if either icon array is shorter than mTitles.
        // A recreated view starts from an empty tab list.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabBar.setTabData(mTabEntities);
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // the last tab opens the filter screen instead of a page
                if(position == 3){
                    Intent intent = new Intent(getActivity(),filterInterviewActivity.class);
                    startActivity(intent);
                    // Moves the highlight back to the last page's tab, so the bar again matches
                    // the page still shown behind the filter screen.
                    mTabBar.setCurrentTab(perSelectIndex);
                }
                else{
                    // Only real pages are recorded, so perSelectIndex never becomes 3.
                    perSelectIndex = position;
                    vpCustomer.setCurrentItem(position);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. At full expansion the lists may pull down; the pull-up flags
                // are left as they were.
                if (verticalOffset >= 0) {
                    AllCustomerFragment.setPullDownEnable(true);
                    CurrentInterViewCustomerFragment.setPullDownEnable(true);
                    AllInterViewCustomerFragment.setPullDownEnable(true);
                } else if (verticalOffset < -(appBarLayout.getHeight() - mainToolbar.getHeight() - 10)) {

                    AllCustomerFragment.setPullUpEnable(true);
                    CurrentInterViewCustomerFragment.setPullUpEnable(true);
                    AllInterViewCustomerFragment.setPullUpEnable(true);
                }else{
                    AllCustomerFragment.setPullDownEnable(false);
                    CurrentInterViewCustomerFragment.setPullDownEnable(false);
                    AllInterViewCustomerFragment.setPullDownEnable(false);

                    AllCustomerFragment.setPullUpEnable(false);
                    CurrentInterViewCustomerFragment.setPullUpEnable(false);
                    AllInterViewCustomerFragment.setPullUpEnable(false);
                }
            }
        });


        return rootView;
    }

    @OnClick(R.id.btn_to_search)
    public void onToSearch(View view){
        Intent intent = new Intent(getActivity(),searchInterviewActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.btn_message)
    public void onMessage(View view){
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }



    /**
     * Serves the pages in the order they were added and returns the same fragment instance each
     * time. FragmentPagerAdapter only asks for an item when no fragment with that position's tag
     * is already attached.
     */
    private class ivCustomerFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public ivCustomerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends the fragment and its title together, so the same index finds both.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
