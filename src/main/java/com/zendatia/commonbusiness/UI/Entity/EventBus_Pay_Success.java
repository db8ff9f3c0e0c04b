/*
 * Event wrapping one float value, payMoney, given to the constructor and readable or replaceable
 * afterwards.
 */
package com.zendatia.commonbusiness.UI.Entity;

public class EventBus_Pay_Success {

    private float payMoney = 0;

    public EventBus_Pay_Success(float m_payMoney){
        payMoney = m_payMoney;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(float payMoney) {
        this.payMoney = payMoney;
    }
}
