/*
 * Declares screen navigation as annotated method signatures with no logic of their own. Each of
 * the nine methods names a target activity class with @ClassName, and its parameters are the
 * values to pass. Seven of them also give a @msgAction string and name every parameter with @Key.
 */
package com.zendatia.commonbusiness.router;

import com.zendatia.pluginsmnager.router.annotations.ClassName;
import com.zendatia.pluginsmnager.router.annotations.Key;
import com.zendatia.pluginsmnager.router.annotations.msgAction;

public interface IntentServiceCB {

    //客户详情页
    @ClassName(value = "com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity")
    void Intent2StudentCustomerInfoActivity(int userid);
    //编辑客户信息
    @ClassName(value = "com.zendatia.commonbusiness.UI.StudentCustomerInfoEditActivity")
    void Intent2StudentCustomerInfoEditActivity(int studentid);
    //登录页
    @msgAction(value = "LOGIN")
    @ClassName(value = "com.zendatia.usercenter.ui.login.LoginActivity")
    void Intent2LoginActivity();

    //首页
    @msgAction(value = "HomePage")
    @ClassName(value = "com.zendatia.hxsdcrm.MainActivity")
    void Intent2MainActivity();

    //启动页
    @msgAction(value = "Launch")
    @ClassName(value = "com.zendatia.hxsdcrm.LaunchActivity")
    void Intent2LaunchActivity();

    //访谈历史页
    @msgAction(value = "InterviewHistory")
    @ClassName(value = "com.zendatia.commonbusiness.UI.Feedback.InterviewHistoryActivity")
    void Intent2InterviewHistoryActivity(@Key("studentid")int studentid);

    //添加反馈页
    @msgAction(value = "interView")
    @ClassName(value = "com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity")
    void Intent2AddFeedbackActivity(@Key("faceorderid")int faceorderid);

    //报到列表页
    @msgAction(value = "EnrolInfoShow")
    @ClassName(value = "com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity")
    void Intent2EnrolListActivity(@Key("studentid")int studentid);

    //锁屏页
    @msgAction(value = "LockScreen")
    @ClassName(value = "com.zendatia.commonbusiness.UI.LockScreen.LockScreenActivity")
    void Intent2LockScreenActivity(@Key("messageId")int messageId, @Key("studentId")int studentId
            , @Key("studentname")String studentname, @Key("timeOut")int timeOut);
}
