/*
 * Plain holder for a campus id and name; the id is 0 and the name null until the setters fill
 * them.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 校区
 */
public class CampsnameModel {
    private int campusid;
    private String campusname;

    public int getCampusid() {
        return campusid;
    }

    public void setCampusid(int campusid) {
        this.campusid = campusid;
    }

    public String getCampusname() {
        return campusname;
    }

    public void setCampusname(String campusname) {
        this.campusname = campusname;
    }
}
