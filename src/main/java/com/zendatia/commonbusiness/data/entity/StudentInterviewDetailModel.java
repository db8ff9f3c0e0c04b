/*
 * Holds twelve fields for a student interview entry, with a getter and setter for each, and
 * implements Parcelable so instances can travel inside Android Parcels. writeToParcel writes the
 * fields in declaration order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The field order and the per-field types are the only
 * contract between the two methods. Any added field must therefore go into both methods at the
 * same position.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentInterviewDetailModel implements Parcelable {

    private int studentid;
    private int teacherid;
    private String studentname;
    /**
     * This is one of two long fields, with olddateline, and both go through writeLong and
     * readLong. Reading either with readInt would take only four of the eight bytes and shift
     * every later field.
     */
    private long invitetime;
    private int specialtyid;
    private String specialtyname;
    private String studentmobile;
    private long olddateline;
    private int olduserid;
    private String oldcontent;
    private String oldusername;
    private int facestatus;

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public long getInvitetime() {
        return invitetime;
    }

    public void setInvitetime(long invitetime) {
        this.invitetime = invitetime;
    }

    public int getSpecialtyid() {
        return specialtyid;
    }

    public void setSpecialtyid(int specialtyid) {
        this.specialtyid = specialtyid;
    }

    public String getSpecialtyname() {
        return specialtyname;
    }

    public void setSpecialtyname(String specialtyname) {
        this.specialtyname = specialtyname;
    }

    public String getStudentmobile() {
        return studentmobile;
    }

    public void setStudentmobile(String studentmobile) {
        this.studentmobile = studentmobile;
    }

    public long getOlddateline() {
        return olddateline;
    }

    public void setOlddateline(long olddateline) {
        this.olddateline = olddateline;
    }

    public int getOlduserid() {
        return olduserid;
    }

    public void setOlduserid(int olduserid) {
        this.olduserid = olduserid;
    }

    public String getOldcontent() {
        return oldcontent;
    }

    public void setOldcontent(String oldcontent) {
        this.oldcontent = oldcontent;
    }

    public String getOldusername() {
        return oldusername;
    }

    public void setOldusername(String oldusername) {
        this.oldusername = oldusername;
    }

    public int getFacestatus() {
        return facestatus;
    }

    public void setFacestatus(int facestatus) {
        this.facestatus = facestatus;
    }


    /**
     * This no-argument constructor builds an instance to fill through the setters. All fields
     * start at 0 or null.
     */
    public StudentInterviewDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.studentid);
        dest.writeInt(this.teacherid);
        dest.writeString(this.studentname);
        dest.writeLong(this.invitetime);
        dest.writeInt(this.specialtyid);
        dest.writeString(this.specialtyname);
        dest.writeString(this.studentmobile);
        dest.writeLong(this.olddateline);
        dest.writeInt(this.olduserid);
        dest.writeString(this.oldcontent);
        dest.writeString(this.oldusername);
        dest.writeInt(this.facestatus);
    }

    /**
     * This constructor mirrors writeToParcel step for step and consumes exactly the twelve values
     * it wrote.
     */
    protected StudentInterviewDetailModel(Parcel in) {
        this.studentid = in.readInt();
        this.teacherid = in.readInt();
        this.studentname = in.readString();
        this.invitetime = in.readLong();
        this.specialtyid = in.readInt();
        this.specialtyname = in.readString();
        this.studentmobile = in.readString();
        this.olddateline = in.readLong();
        this.olduserid = in.readInt();
        this.oldcontent = in.readString();
        this.oldusername = in.readString();
        this.facestatus = in.readInt();
    }

    public static final Parcelable.Creator<StudentInterviewDetailModel> CREATOR = new Parcelable.Creator<StudentInterviewDetailModel>() {
        @Override
        public StudentInterviewDetailModel createFromParcel(Parcel source) {
            return new StudentInterviewDetailModel(source);
        }

        @Override
        public StudentInterviewDetailModel[] newArray(int size) {
            return new StudentInterviewDetailModel[size];
        }
    };
}
