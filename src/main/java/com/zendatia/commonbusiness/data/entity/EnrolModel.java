/*
 * Holds one enrollment entry of the kind getEnrolList delivers in a list, with a getter and setter
 * per field. Every field starts with a value, so a field the reply leaves out reads as "", "0" or
 * 0 rather than null. Scores, rates and money amounts are kept as text, so callers must parse them
 * before any arithmetic.
 */
package com.zendatia.commonbusiness.data.entity;

public class EnrolModel {

    /**
     *报名id
     *
     */
    private int enrollmentid=0;
    /**
     * 所在校区
     */
    private String campusname = "";
    /**
     * 班级名
     */
    private String classname = "";
    /**
     * 截至日期
     */
    private long enddate= 0;

    /**
     * Status is text here, while EnrolShowModel keeps status as an int, so values from the two
     * models compare only after conversion, e.g. "2" against 2.
     */
    private String status = "";
    /**
     * 座位号
     */
    private String seatnum = "";
    /**
     * 作业完成率
     */
    private String taskrage = "";
    /**
     * 作业平均分
     */
    private String avescore = "";
    /**
     * 签到出勤率
     */
    private String attendancerate = "";
    /**
     * 签到平均分
     */
    private String attendancescore = "";
    /**
     * Amounts default to the text "0" rather than "", so Integer.parseInt on an absent value
     * yields 0; a non-numeric reply such as "12.5" would still throw NumberFormatException.
     */
    private String paid= "0";
    private String unpaid = "0";

    private String student_mobile= "";

    private int studentid = 0;

    public int getEnrollmentid() {
        return enrollmentid;
    }

    public void setEnrollmentid(int enrollmentid) {
        this.enrollmentid = enrollmentid;
    }

    public String getCampusname() {
        return campusname;
    }

    public void setCampusname(String campusname) {
        this.campusname = campusname;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    /**
     * enddate is a long defaulting to 0, unlike the String dates in ShoolTermClasses; a 0 means
     * the reply gave no value or sent 0.
     */
    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSeatnum() {
        return seatnum;
    }

    public void setSeatnum(String seatnum) {
        this.seatnum = seatnum;
    }

    public String getTaskrage() {
        return taskrage;
    }

    public void setTaskrage(String taskrage) {
        this.taskrage = taskrage;
    }

    public String getAvescore() {
        return avescore;
    }

    public void setAvescore(String avescore) {
        this.avescore = avescore;
    }

    public String getAttendancerate() {
        return attendancerate;
    }

    public void setAttendancerate(String attendancerate) {
        this.attendancerate = attendancerate;
    }

    public String getAttendancescore() {
        return attendancescore;
    }

    public void setAttendancescore(String attendancescore) {
        this.attendancescore = attendancescore;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getStudent_mobile() {
        return student_mobile;
    }

    public void setStudent_mobile(String student_mobile) {
        this.student_mobile = student_mobile;
    }
}
