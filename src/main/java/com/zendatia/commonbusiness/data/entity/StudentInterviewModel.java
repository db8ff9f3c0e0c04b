/*
 * Plain data holder for one interview summary: an id, two long timestamps, a specialty name and a
 * teacher, each with a getter and setter.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * Unlike the other entity classes shown here, it implements neither Parcelable nor Serializable,
 * so it cannot go directly into an Intent extra.
 */
public class StudentInterviewModel {
    /**
     * 访谈id
     */
    private int id;
    /**
     * 邀约时间
     */
    private long invite_time;
    /**
     * 专业
     */
    private String specialty_name;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 老师
     */
    private String teacher;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Times are kept as raw long values, and this class does no unit conversion.
     */
    public long getInvite_time() {
        return invite_time;
    }

    public void setInvite_time(long invite_time) {
        this.invite_time = invite_time;
    }

    public String getSpecialty_name() {
        return specialty_name;
    }

    public void setSpecialty_name(String specialty_name) {
        this.specialty_name = specialty_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

}
