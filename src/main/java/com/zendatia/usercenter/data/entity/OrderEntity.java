/*
 * Plain bean for one order row: the term it belongs to, the student's name and the class name. All
 * three are strings with a getter and a setter and no checks.
 */
package com.zendatia.usercenter.data.entity;

/**
 * 订单；term 为所属期数（由返回数据的分组键填入）
 */
public class OrderEntity {
    private String term;
    private String studentName;
    private String className;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
