/*
 * Carries the twelve fields of a student record between Android components by implementing
 * Parcelable, with a getter and setter for each field. writeToParcel flattens the fields into a
 * Parcel, and the protected Parcel constructor rebuilds them when the system unparcels an instance
 * through the static CREATOR. The stream holds no field names, so the two methods must list the
 * same fields in the same order with matching read and write types.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentCustomerModel implements Parcelable {
    private int studentid;
    private String studentname;
    private String mobile;
    private int campusid;
    private String idcard;
    private String emgperson;
    private String emgcall;
    /**
     * This is the only 64-bit field, stored as a long and sent with writeLong and readLong, so
     * changing its type means changing both parcel methods together.
     */
    private long visittime;
    private int specialtyid;
    private int faceorderid;
    private String specialtyname;
    private String campusname;

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCampusid() {
        return campusid;
    }

    public void setCampusid(int campusid) {
        this.campusid = campusid;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getEmgperson() {
        return emgperson;
    }

    public void setEmgperson(String emgperson) {
        this.emgperson = emgperson;
    }

    public String getEmgcall() {
        return emgcall;
    }

    public void setEmgcall(String emgcall) {
        this.emgcall = emgcall;
    }

    public long getVisittime() {
        return visittime;
    }

    public void setVisittime(long visittime) {
        this.visittime = visittime;
    }

    public int getSpecialtyid() {
        return specialtyid;
    }

    public void setSpecialtyid(int specialtyid) {
        this.specialtyid = specialtyid;
    }

    public int getFaceorderid() {
        return faceorderid;
    }

    public void setFaceorderid(int faceorderid) {
        this.faceorderid = faceorderid;
    }

    public String getSpecialtyname() {
        return specialtyname;
    }

    public void setSpecialtyname(String specialtyname) {
        this.specialtyname = specialtyname;
    }


    public String getCampusname() {
        return campusname;
    }

    public void setCampusname(String campusname) {
        this.campusname = campusname;
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled contents hold no file descriptors, which holds because every
        // field is a primitive or a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.studentid);
        dest.writeString(this.studentname);
        dest.writeString(this.mobile);
        dest.writeInt(this.campusid);
        dest.writeString(this.idcard);
        dest.writeString(this.emgperson);
        dest.writeString(this.emgcall);
        dest.writeLong(this.visittime);
        dest.writeInt(this.specialtyid);
        dest.writeInt(this.faceorderid);
        dest.writeString(this.specialtyname);
        dest.writeString(this.campusname);
    }

    /**
     * Ints and visittime start at 0 and strings at null until the setters fill them.
     */
    public StudentCustomerModel() {
    }

    protected StudentCustomerModel(Parcel in) {
        this.studentid = in.readInt();
        this.studentname = in.readString();
        this.mobile = in.readString();
        this.campusid = in.readInt();
        this.idcard = in.readString();
        this.emgperson = in.readString();
        this.emgcall = in.readString();
        this.visittime = in.readLong();
        this.specialtyid = in.readInt();
        this.faceorderid = in.readInt();
        this.specialtyname = in.readString();
        this.campusname = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<StudentCustomerModel> CREATOR = new Parcelable.Creator<StudentCustomerModel>() {
        @Override
        public StudentCustomerModel createFromParcel(Parcel source) {
            return new StudentCustomerModel(source);
        }

        @Override
        public StudentCustomerModel[] newArray(int size) {
            return new StudentCustomerModel[size];
        }
    };
}
