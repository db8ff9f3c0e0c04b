/*
 * Carries the three filter codes of the interview filter screen as strings.
 * filterInterviewActivity writes it to ACache as fastjson JSON on pause and parses it back on
 * create, so the getter and setter names set the stored keys.
 */
package com.zendatia.interview.UI.Entity;

/**
 * 面访筛选全部保存
 */

public class FilterInterviewQuery {
    private String enrollStatus;
    private String payStatus;
    private String ProtectedDays;

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getProtectedDays() {
        return ProtectedDays;
    }

    public void setProtectedDays(String protectedDays) {
        ProtectedDays = protectedDays;
    }
}
