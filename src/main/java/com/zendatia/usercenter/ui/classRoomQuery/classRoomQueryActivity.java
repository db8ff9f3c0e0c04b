/*
 * Screen for picking a campus, then a term, then a class, before opening the seat view for that
 * class. Each pick asks the presenter for a list, and the presenter answers through the Show
 * methods. A popup then lets the user choose an entry, whose id is stored here. The three ids form
 * a chain: 0 means not chosen, each choice clears the ids below it, and the check-seat button
 * stays hidden until a class is chosen. Progress is shown before each request and dismissed when
 * its Show method runs.
 */
package com.zendatia.usercenter.ui.classRoomQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.UI.Widget.OnPoPItemMoreFiledClickListener;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowCampus;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowSchoolTerm;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowSchoolTermClasses;
import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.R2;
import com.zendatia.usercenter.base.UC_BaseActivity;
import com.zendatia.usercenter.ui.classRoomSeat.classRoomSeatActivity;

import java.util.List;

/**
 * 选择座位
 */

public class classRoomQueryActivity extends UC_BaseActivity<classRoomQueryPresenter, classRoomQueryModel> implements classRoomQueryContract.View {
    /**
     * Zero means no campus has been chosen, and the later steps test for a value above zero.
     */
    private int CampusId = 0;
    private int SchoolTermId = 0;
    private int SchoolTermClassesId = 0;
    @BindView(R2.id.et_Campsname)
    EditText etCampusName;
    @BindView(R2.id.et_SchoolTerm)
    EditText etSchoolTerm;
    @BindView(R2.id.et_classes)
    EditText etClasses;
    @BindView(R2.id.btn_check_seat)
    Button btnCheckSeat;

    @Override
    protected String getActivityTitle() {
        return "选择座位";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_room_query;
    }

    @Override
    protected void onBackButtonClick(View v) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etCampusName.setOnKeyListener(null);
        etSchoolTerm.setOnKeyListener(null);
        etClasses.setOnKeyListener(null);
        // Hidden until a class is picked in ShowSchoolTermClasses.
        btnCheckSeat.setVisibility(View.GONE);
    }

    @OnClick(R2.id.et_Campsname)
    public void onCampsname(View v) {
        // The progress indicator is closed in ShowCampsnameList when the list comes back.
        showProgressDialog();
        mPresenter.getCampsnameList();

    }

    @OnClick(R2.id.et_SchoolTerm)
    public void onSchoolTerm(View v) {
        // A term can only be picked after a campus, though the term request itself takes no campus
        // id.
        if (CampusId <= 0) {
            ToastUtil.show(this, "请先选择校区");
        } else {
            showProgressDialog();
            mPresenter.getSchoolTermList();
        }
    }

    @OnClick(R2.id.et_classes)
    public void onClasses(View v) {
        if (CampusId <= 0) {
            ToastUtil.show(this, "请先选择校区");
        } else if (SchoolTermId <= 0) {
            ToastUtil.show(this, "请先选择学期");
        } else {
            showProgressDialog();
            // The ids go over as strings, so campus 3 and term 12 become "3" and "12".
            mPresenter.getSchoolTermClasses(CampusId + "", SchoolTermId + "");
        }

    }

    @OnClick(R2.id.btn_check_seat)
    public void onCheckSeat(View v) {
        // Checks again even though the button is normally hidden until all three ids are set.
        if (CampusId <= 0) {
            ToastUtil.show(this, "请先选择校区");
        } else if (SchoolTermId <= 0) {
            ToastUtil.show(this, "请先选择学期");
        } else if (SchoolTermClassesId <= 0) {
            ToastUtil.show(this, "请先选择班级");
        } else {
            //跳转查座位
            final Intent intent = new Intent(this, classRoomSeatActivity.class);
            // Hands the three ids to the seat screen under keys that match the field names.
            Bundle bundle = new Bundle();
            bundle.putInt("CampusId", CampusId);
            bundle.putInt("SchoolTermId", SchoolTermId);
            bundle.putInt("SchoolTermClassesId", SchoolTermClassesId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    public void ShowCampsnameList(List<CampsnameModel> campsnameModelList) {
        // Closes progress first, so it is gone on the empty branch too.
        dismissProgressDialog();
        if (campsnameModelList != null && campsnameModelList.size() > 0) {
            PopupWindowCampus popup = new PopupWindowCampus(this, campsnameModelList);
            popup.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                @Override
                public void OnItemClick(String content, int m_campusid) {
                    // A new campus invalidates the chosen term and class: their text and ids reset
                    // to 0 and the button hides. Picking campus 5 after a full selection therefore
                    // leaves CampusId at 5 and the other two at 0.
                    etCampusName.setText(content);
                    CampusId = m_campusid;
                    etSchoolTerm.setText("");
                    SchoolTermId = 0;
                    etClasses.setText("");
                    SchoolTermClassesId = 0;
                    btnCheckSeat.setVisibility(View.GONE);
                }
            });
            popup.show(this);
        } else {
            // Null and empty lists both end in this message, with no popup.
            ToastUtil.show(this, "暂无校区");
        }
    }

    @Override
    public void ShowSchoolTermList(List<SchoolTerm> schoolTermList) {
        dismissProgressDialog();
        if (schoolTermList != null && schoolTermList.size() > 0) {
            PopupWindowSchoolTerm popup = new PopupWindowSchoolTerm(this, schoolTermList);
            popup.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                @Override
                public void OnItemClick(String content, int m_schoolTermId) {
                    // A new term keeps the campus but clears the class and hides the button again.
                    etSchoolTerm.setText(content);
                    SchoolTermId = m_schoolTermId;
                    etClasses.setText("");
                    SchoolTermClassesId = 0;
                    btnCheckSeat.setVisibility(View.GONE);
                }
            });
            popup.show(this);
        } else {
            ToastUtil.show(this, "暂无学期");
        }
    }

    @Override
    public void ShowSchoolTermClasses(List<ShoolTermClasses> schoolTermClassesList) {
        dismissProgressDialog();
        if (schoolTermClassesList != null && schoolTermClassesList.size() > 0) {
            PopupWindowSchoolTermClasses popup = new PopupWindowSchoolTermClasses(this, schoolTermClassesList);
            popup.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                @Override
                public void OnItemClick(String content, int m_schoolTermClassesId) {
                    etClasses.setText(content);
                    SchoolTermClassesId = m_schoolTermClassesId;
                    // Only this step shows the button, once all three ids are set.
                    btnCheckSeat.setVisibility(View.VISIBLE);
                }
            });
            popup.show(this);
        } else {
            ToastUtil.show(this, "暂无班级");
        }

    }
}
