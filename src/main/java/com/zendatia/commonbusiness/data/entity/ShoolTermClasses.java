/*
 * Describes one class in a school term, as getSchoolTermClasses delivers it in a list, with a
 * plain getter and setter per field. No field has an initializer, so absent ints read 0 and absent
 * strings null, which matches the default-0 notes on the counts and ids. Ids are ints except
 * termid, which is a String.
 */
package com.zendatia.commonbusiness.data.entity;

public class ShoolTermClasses {

    /**
     * 班级ID
     */
    private int clazzid;
    /**
     *
     * 班级所在校区id
     */
    private int campusid;
    /**
     * 班级所在的学期id
     */
    private String termid;
    /**
     * 班级标题
     */
    private String title;
    /**
     * 班级开课日期
     */
    private String startdate;
    /**
     * 班级结束日期
     */
    private String enddate;
    /**
     * 计划招生数
     * 默认值：0
     */
    private int planstudents;
    /**
     * 实际招生数
     * 默认值：0
     */
    private int students;
    /**
     * 所属专业id
     * 默认值：0
     */
    private int specialtyid;
    /**
     * 所属部门
     * 默认值：0
     */
    private int facultyid;

    public int getClazzid() {
        return clazzid;
    }

    public void setClazzid(int clazzid) {
        this.clazzid = clazzid;
    }

    public int getCampusid() {
        return campusid;
    }

    public void setCampusid(int campusid) {
        this.campusid = campusid;
    }

    /**
     * termid is a String here but an int in EnrolShowModel, so matching the two needs a
     * conversion, e.g. String.valueOf(12).equals("12").
     */
    public String  getTermid() {
        return termid;
    }

    public void setTermid(String termid) {
        this.termid = termid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Start and end dates are strings, unlike EnrolModel's long enddate, so ordering them needs
     * parsing first.
     */
    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Planned and actual enrolment are separate ints, e.g. 30 planned and 28 enrolled leaves a gap
     * of 2; both read 0 when absent.
     */
    public int getPlanstudents() {
        return planstudents;
    }

    public void setPlanstudents(int planstudents) {
        this.planstudents = planstudents;
    }

    public int getStudents() {
        return students;
    }

    public void setStudents(int students) {
        this.students = students;
    }

    public int getSpecialtyid() {
        return specialtyid;
    }

    public void setSpecialtyid(int specialtyid) {
        this.specialtyid = specialtyid;
    }

    public int getFacultyid() {
        return facultyid;
    }

    public void setFacultyid(int facultyid) {
        this.facultyid = facultyid;
    }
}
