/*
 * Plain bean for a class's seating: its title plus an ordered list of seats. Each seat keeps a
 * number and a student name, both as strings.
 */
package com.zendatia.usercenter.data.entity;

import java.util.List;

/**
 * 班级座位：班级名与每个座位（student 为 null 表示空座）
 */
public class ClassSeatEntity {
    private String class_title;
    private List<SeatDetailsBean> seat_details;

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public List<SeatDetailsBean> getSeat_details() {
        return seat_details;
    }

    public void setSeat_details(List<SeatDetailsBean> seat_details) {
        this.seat_details = seat_details;
    }

    /**
     * The class is static, so a seat can be created on its own without an enclosing
     * ClassSeatEntity.
     */
    public static class SeatDetailsBean {
        /**
         * The seat number is kept as text, not as an int.
         */
        private String no;
        private String student;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStudent() {
            return student;
        }

        public void setStudent(String student) {
            this.student = student;
        }
    }
}
