/*
 * Holds one class row from the list response. getShowStatus turns the numeric status into a label:
 * 1 gives "已开课" and any other value, for example 0, gives "未开课".
 */
package com.zendatia.studnentclasses.data.entity;

public class ClazzEntity {

    private int clazzid;
    private String title;
    private String startdate;
    private int status;

    public void setClazzid(int clazzid) {
        this.clazzid = clazzid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClazzid() {
        return clazzid;
    }

    public String getTitle() {
        return title;
    }

    public String getStartdate() {
        return startdate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The adapter uses this text as the sticky header label for each status group.
     */
    public String getShowStatus(){
        return status == 1 ? "已开课" : "未开课";
    }

}
