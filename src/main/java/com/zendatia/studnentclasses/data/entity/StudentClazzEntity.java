package com.zendatia.studnentclasses.data.entity;

/**
 * A student of a class, as /app/myClass/students lists it.
 */
public class StudentClazzEntity {

    private int studentid;
    private String studentname;
    private int status;

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudentid() {
        return studentid;
    }

    public String getStudentname() {
        return studentname;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 reads as studying. Any other value, for example 0, shows the suspended text.
     */
    public String getShowStatus() {
        return status == 1 ? "在读" : "休学";
    }

}
