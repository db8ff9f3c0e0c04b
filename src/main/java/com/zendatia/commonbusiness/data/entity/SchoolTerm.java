/*
 * Data holder for one school term: its numeric id and its display title, read and set through
 * plain accessors.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 学期（期数）
 */
public class SchoolTerm {
    private int termid;
    private String title;

    public int getTermid() {
        return termid;
    }

    public void setTermid(int termid) {
        this.termid = termid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
