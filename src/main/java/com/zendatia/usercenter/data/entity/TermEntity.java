/*
 * Plain bean for a term: a numeric id, the month string and a display title. Each is exposed
 * through a getter and a setter without validation.
 */
package com.zendatia.usercenter.data.entity;

/**
 * 期数；month 为 yyyyMMdd，前 4 位为年份
 */
public class TermEntity {
    private int termid;
    private String month;
    private String title;

    public int getTermid() {
        return termid;
    }

    public void setTermid(int termid) {
        this.termid = termid;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
