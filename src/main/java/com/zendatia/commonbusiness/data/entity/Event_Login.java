/*
 * Event object carrying one login flag; the no-argument constructor leaves it false, and the
 * public field can also be read directly.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * Description:
 * rx观察者模式，监听登出的事件
 * -------------------------------------
 */
public class Event_Login {
    public boolean isLogin;

    public Event_Login(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public Event_Login() {
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
