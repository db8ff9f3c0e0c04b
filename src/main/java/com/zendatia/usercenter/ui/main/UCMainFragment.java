/*
 * Shows the current user's name, avatar and work state, all read from the shared UserInfoModel.
 * initView fills the screen from the data held at that moment. Every onResume asks the presenter
 * for fresh info and reloads the avatar. Each success replaces the shared data, caches it under
 * "userInfoCacheKey" and redraws. The toggle asks for the opposite working value, and on failure
 * it is reset from the unchanged shared data. The other click handlers open settings, the two
 * order lists or the classroom query.
 */
package com.zendatia.usercenter.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.base.UC_BaseFragment;
import com.zendatia.usercenter.ui.classRoomQuery.classRoomQueryActivity;
import com.zendatia.usercenter.ui.order.OrderActivity;
import com.zendatia.usercenter.ui.other.SettingActivity;

public class UCMainFragment extends UC_BaseFragment<UCMainPresenter, UCMainModel> implements UCMainContract.View {


    /**
     * txtStatue follows getWorkingStatus through setWorkImg, while txtStatusname and tbStatus
     * follow getWorking.
     */
    @BindView(R.id.txt_statue)
    TextView txtStatue;
    @BindView(R.id.img_header_icon)
    ImageView imgHeadIcon;



    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_statusname)
    TextView txtStatusname;


    @BindView(R.id.tb_status)
    ToggleButton tbStatus;


    public static UCMainFragment newInstance() {

        return new UCMainFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_usercenter;
    }

    @Override
    public void initView(View view) {


        // This uses whatever the shared model holds, such as the data stored by
        // LoginActivity.loginSuc. The toggle's checked state is first set in getUserInfoSuc.
        txtName.setText(UserInfoModel.getInstance().getName());

        setWorkImg(UserInfoModel.getInstance().getWorkingStatus());

        if(UserInfoModel.getInstance().getWorking() == 0){

            txtStatusname.setText("休息中");


        }
        else{

            txtStatusname.setText("工作中");

        }


        tbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                // (working+1)%2 maps 0 to 1 and 1 to 0. Any other value goes by parity, for
                // example 2 maps to 1.
                mPresenter.setWorkStatus(UserInfoModel.getInstance().getToken(),(UserInfoModel.getInstance().getWorking()+1)%2);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        //获取信息
        onRefush();

    }

    public void onRefush() {

        // This runs on every resume, including after returning from the settings or order screens.
        mPresenter.getUserInfo( UserInfoModel.getInstance().getToken());


        // The avatar is loaded from the current data at once. getUserInfoSuc loads it again with
        // the fresh URL.
        Glide.with(this).load(UserInfoModel.getInstance().getFace_img_url()).apply(GildeOptions.getIconOptions()).into(imgHeadIcon);
    }


    @Override
    public void getUserInfoSuc(UserInfoModel data) {

        UserInfoModel.getInstance();
        // The model is updated before the cache write, so the fresh data is what gets cached and
        // what later screens read.
        UserInfoModel.InitInstance(data);
        txtName.setText(UserInfoModel.getInstance().getName());
        ACache mCache = ACache.get(getActivity());
        mCache.put("userInfoCacheKey", UserInfoModel.getInstance());


        setWorkImg(UserInfoModel.getInstance().getWorkingStatus());

        if(UserInfoModel.getInstance().getWorking() == 0){

            txtStatusname.setText("休息中");
            tbStatus.setChecked(false);


        }
        else{

            txtStatusname.setText("工作中");
            tbStatus.setChecked(true);

        }


        Glide.with(this).load(UserInfoModel.getInstance().getFace_img_url()).apply(GildeOptions.getIconOptions()).into(imgHeadIcon);
    }

    @Override
    public void getUserInfoErr(String info) {

    }

    @Override
    public void setWorkStatusSuc(UserInfoModel data) {

        // tbStatus is not set here and stays as the click left it. Only the labels are redrawn
        // from the new data.
        dismissDialog();

        UserInfoModel.getInstance();
        UserInfoModel.InitInstance(data);
        txtName.setText(UserInfoModel.getInstance().getName());
        ACache mCache = ACache.get(getActivity());
        mCache.put("userInfoCacheKey", UserInfoModel.getInstance());


        setWorkImg(UserInfoModel.getInstance().getWorkingStatus());

        if(UserInfoModel.getInstance().getWorking() == 0){

            txtStatusname.setText("休息中");


        }
        else{

            txtStatusname.setText("工作中");

        }


    }

    @Override
    public void setWorkStatusErr(String info) {

        dismissDialog();

        // Only success updates the shared model, so getWorking still holds the value from before
        // the click. The toggle is set back to match it.
        if (UserInfoModel.getInstance().getWorking() == 0) {

            tbStatus.setChecked(false);
        } else {

            tbStatus.setChecked(true);
        }

    }

    /***
     * 根据状态设置状态文字和图标
     *
     * @param workingStatus
     */
    private void setWorkImg(int workingStatus) {
        // setCompoundDrawables draws with the drawable's own bounds, so each branch sets them to
        // the minimum size first, or nothing would show. 1 means idle, 2 means busy, and any other
        // value means resting.
        if (workingStatus == 1) {//空闲中

            txtStatue.setText("空闲中");

            Drawable statusIcon = getResources().getDrawable(R.mipmap.statues_blue);
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());
            txtStatue.setCompoundDrawables(statusIcon, null, null, null);

        } else if (workingStatus == 2) {//忙碌中
            txtStatue.setText("忙碌中");

            Drawable statusIcon = getResources().getDrawable(R.mipmap.statues_red);
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());
            txtStatue.setCompoundDrawables(statusIcon, null, null, null);
        } else {//休息中
            txtStatue.setText("休息中");

            Drawable statusIcon = getResources().getDrawable(R.mipmap.statues_yellow);
            statusIcon.setBounds(0, 0, statusIcon.getMinimumWidth(), statusIcon.getMinimumHeight());
            txtStatue.setCompoundDrawables(statusIcon, null, null, null);
        }
    }


    /***
     * 头像设置
     * @param view
     */
@OnClick(R.id.img_header_icon)
    public void onHeaderIcon(View view){

        // Both the avatar and the settings icon open SettingActivity.
        Intent  intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);

    }

    /**
     * 设置按钮
     * @param view
     */
    @OnClick(R.id.img_setting)
    public void onImgSetting(View view) {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    //我的签约
    @OnClick(R.id.txt_account)
    public void onAccount(View view) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        // The flag extra chooses which list OrderActivity shows, ACCOUNT here and NOACCOUNT in
        // onNoAccount.
        intent.putExtra("flag",OrderActivity.ACCOUNT);
        startActivity(intent);
    }

    //我的未签
    @OnClick(R.id.txt_noaccount)
    public void onNoAccount(View view) {
        Intent  intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("flag",OrderActivity.NOACCOUNT);
        startActivity(intent);

    }

    //课室座位查询
    @OnClick(R.id.txt_classroom_seat)
    public void onClassroomSeat(View view) {

        Intent  intent = new Intent(getActivity(), classRoomQueryActivity.class);
        startActivity(intent);

    }
}
