/*
 * Holds one payment result from the server; is_pay is its only field, and 1 means the order is
 * paid.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 支付结果：is_pay 为 1 时已支付
 */
public class PayResultModel {
    private int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }
}
