/*
 * Hosts the app's three main pages in a ViewPager driven by a CommonTabLayout: choosing a tab
 * moves the pager, recolors the status bar, refreshes the user-center page when it is the third
 * tab, and re-checks the overlay permission. On first creation in a process it fetches the remote
 * app config once and, if a newer build is flagged, shows an update dialog that can start a
 * download or close the activity. Back presses need a second press within 800 ms to reach the
 * default handling.
 */
package com.zendatia.hxsdcrm;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdcrm.Data.NetworkData;
import com.zendatia.hxsdcrm.Data.entity.APPConfig;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.interview.MainFragmentInterview;
import com.zendatia.pluginsmnager.updatemanager.UpdateManager;
import com.zendatia.studnentclasses.ui.main.StuClassMainFragment;
import com.zendatia.usercenter.ui.main.UCMainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.main_tab_tabBar)
    CommonTabLayout mTabBar;
    private MainActivityFragmentPagerAdapter mPagerAdapter;

    /**
     * Parallel arrays read together by index; their order must match the order fragments are added
     * to the adapter, because a tab position is used directly as the pager item.
     */
    private String[] mTitles = {"面访","班级","我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.interview_unchoice,R.mipmap.class_unchoice,R.mipmap.mine_unchoice};
    private int[] mIconSelectIds = {
            R.mipmap.interview_choice,R.mipmap.class_choice, R.mipmap.mine_choice};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Bounded by mTitles only, so either icon array being shorter would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabBar.setTabData(mTabEntities);
        mPagerAdapter = new MainActivityFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(MainFragmentInterview.newInstance(),"home");
        mPagerAdapter.addFragment(StuClassMainFragment.newInstance(),"clazz");
        ucMainFragment = UCMainFragment.newInstance();
        mPagerAdapter.addFragment(ucMainFragment,"uc");
        mViewPager.setAdapter(mPagerAdapter);
        // With three pages and a limit of 3, every fragment stays alive, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                setStateBarColor(position);
                // Position 2 is the user-center fragment added third above; it is refreshed every
                // time its tab is chosen.
                if (position == 2 && ucMainFragment != null)
                    ucMainFragment.onRefush();
                //检测悬浮窗
                CheckPermissionSYSTEM_ALERT_WINDOW();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // isCheckUpdate is static, so it outlives this activity instance; it is cleared before the
        // request, which means the config is fetched at most once per process even if that request
        // fails.
        if (isCheckUpdate) {
            isCheckUpdate = false;
            PhoneConfig();
        }

        // The listener fires only on selection, so the starting page 0 gets its color here.
        setStateBarColor(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onBackButtonClick(View view) {
    }

    /**
     * Fragments and names are stored in pairs; a position indexes both lists, and getCount follows
     * the fragment list.
     */
    private class MainActivityFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<Fragment>();
        /**
         * Shadows the outer mTitles array; it holds the page keys passed to addFragment, such as
         * "home", "clazz" and "uc".
         */
        private List<String> mTitles = new LinkedList<String>();

        public MainActivityFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String name) {
            mFragments.add(fragment);
            mTitles.add(name);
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

    private static boolean isCheckUpdate = true;

    /**
     * Time of the last back press that showed the prompt; starting at 0 makes the first press
     * always prompt.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // E.g. press at 10000 shows the toast and stores 10000; a press at 10500 (500 ≤
                // 800) falls through to super, while one at 10900 (900 > 800) prompts again.
                if (secondTime - firstTime > 800) {
                    ToastUtil.show(this, "双击退出");
                    firstTime = secondTime;
                    return true;
                }

                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    UCMainFragment ucMainFragment;

    /**
     * Sends the user token as a query; completion and errors are ignored, so a failed request
     * shows nothing.
     */
    private void PhoneConfig() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        NetworkData.PhoneConfig(this, apiRequest, new Subscriber<APPConfig>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final APPConfig appConfig) {
                if (appConfig == null)
                    return;
                // 0 means no prompt at all; any other value prompts when the remote build is
                // newer.
                if (appConfig.getIsForceUpdate() == 0) {
                    return;
                }
                // E.g. remote code 12 against installed 11 shows the dialog; equal codes show
                // nothing.
                if (appConfig.getAppVersionCode() > AppUtils.getVersionCode(MainActivity.this)) {
                    // Held in a final local so the button listener can capture it.
                    final String downloadUrl = appConfig.getDownloadLink();
                    CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
                    String updateMessage;
                    if (!TextUtils.isEmpty(appConfig.getUpdateDescription())) {
                        updateMessage = appConfig.getUpdateDescription();
                    } else {
                        updateMessage = "检测到新版本,是否升级";
                    }
                    builder.setMessage(updateMessage);
                    builder.setTitle("提示升级");
                    builder.setPositiveButton("立即更新", new DialogInterface
                            .OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ToastUtil.show(MainActivity.this,"正在下载，可以在通知栏中查看下载进度");
                            // getExternalCacheDir can return null when shared storage is
                            // unavailable; it is passed on as is.
                            File file = MainActivity.this.getExternalCacheDir();
                            new UpdateManager.Builder(MainActivity.this)
                                    .setDownloadUrl(downloadUrl)
                                    .setFilePath(file)
                                    .build().start();
                        }
                    });
                    builder.setNegativeButton("稍后提醒", new DialogInterface
                            .OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Value 2 makes "later" close the activity, so the user cannot keep
                            // using it without updating; other nonzero values just dismiss.
                            if (appConfig.getIsForceUpdate() == 2)
                                MainActivity.this.finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * 改变状态栏颜色
     */
    private void setStateBarColor(int position) {
        // Page 1 uses a white bar with the light-mode font flag set; every other page uses the
        // accent color with it cleared.
        if(position == 1){//班级模块的颜色
            Utils.setWindowStatusBarColor(this, Color.parseColor("#ffffff"));
            StatusBarFontHelper.setStatusBarMode(this, true);
        }else{//其余页面主色调
            Utils.setWindowStatusBarColor(this, Color.parseColor("#FF4362"));
            StatusBarFontHelper.setStatusBarMode(this, false);
        }
    }

    /**
     * 开启悬浮窗权限
     */
    private void CheckPermissionSYSTEM_ALERT_WINDOW() {
        // Settings.canDrawOverlays exists only from API 23, so older devices are never prompted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("打开锁屏显示权限  \n打开显示悬浮窗权限");
                builder.setTitle("开启权限");
                builder.setPositiveButton("确定", new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:" + getPackageName()));
                        // The result comes back under request code 10; because this check runs on
                        // every tab selection, the dialog reappears until the permission is
                        // granted.
                        startActivityForResult(intent, 10);
                    }
                });
                builder.create().show();

            }
        }
    }

}
