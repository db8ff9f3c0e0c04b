/*
 * Holds one record of ten fields (ids, names, statuses, an invite time and a mobile number) behind
 * getters and setters, and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types, because a Parcel is read back by position, not by name. CREATOR is what the
 * framework uses to rebuild single instances and arrays from a Parcel.
 */
package com.zendatia.interview.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class interviewItemModel implements Parcelable {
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

        public int getFacestatus() {
                return facestatus;
        }

        public void setFacestatus(int facestatus) {
                this.facestatus = facestatus;
        }

        public long getInvitetime() {
                return invitetime;
        }

        public void setInvitetime(long invitetime) {
                this.invitetime = invitetime;
        }

        public String getSpecialtyname() {
                return specialtyname;
        }

        public void setSpecialtyname(String specialtyname) {
                this.specialtyname = specialtyname;
        }

        public int getFeestatus() {
                return feestatus;
        }

        public void setFeestatus(int feestatus) {
                this.feestatus = feestatus;
        }

        public String getStudentmobile() {
                return studentmobile;
        }

        public void setStudentmobile(String studentmobile) {
                this.studentmobile = studentmobile;
        }

        public int getFaceorderid() {
                return faceorderid;
        }

        public void setFaceorderid(int faceorderid) {
                this.faceorderid = faceorderid;
        }

        public int getTeacherid() {
                        return teacherid;
                }

        public void setTeacherid(int teacherid) {
                this.teacherid = teacherid;
        }

        public int getCampusid() {
                return campusid;
        }

        public void setCampusid(int campusid) {
                this.campusid = campusid;
        }

        /**
         * Every field is carried through the Parcel, so adding one here means adding a matching
         * write and read below.
         */
        private int studentid;  //学员id
        private String studentname;
        private int facestatus;     //面访状态
        private long invitetime; //邀约时段
        private String specialtyname; //专业名
        private int feestatus; //缴费状态
        private String studentmobile;
        private int faceorderid; //面访订单id
        private int teacherid; //顾问id
        private int campusid; // 分校id


        /**
         * Leaves the ints and invitetime at 0 and the three strings null; writeString and
         * readString carry null through a Parcel as null.
         */
        public interviewItemModel() {

        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
                return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.studentid);
                dest.writeString(this.studentname);
                dest.writeInt(this.facestatus);
                dest.writeLong(this.invitetime);
                dest.writeString(this.specialtyname);
                dest.writeInt(this.feestatus);
                dest.writeString(this.studentmobile);
                dest.writeInt(this.faceorderid);
                dest.writeInt(this.teacherid);
                dest.writeInt(this.campusid);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. It is protected, so outside code
         * rebuilds instances through CREATOR.
         */
        protected interviewItemModel(Parcel in) {
                this.studentid = in.readInt();
                this.studentname = in.readString();
                this.facestatus = in.readInt();
                this.invitetime = in.readLong();
                this.specialtyname = in.readString();
                this.feestatus = in.readInt();
                this.studentmobile = in.readString();
                this.faceorderid = in.readInt();
                this.teacherid = in.readInt();
                this.campusid = in.readInt();
        }


        /**
         * Parcel finds this by reflection when unmarshalling, so it must stay public, static,
         * final and named CREATOR.
         */
        public static final Parcelable.Creator<interviewItemModel> CREATOR = new Parcelable.Creator<interviewItemModel>() {
                @Override
                public interviewItemModel createFromParcel(Parcel source) {
                        return new interviewItemModel(source);
                }

                @Override
                public interviewItemModel[] newArray(int size) {
                        return new interviewItemModel[size];
                }
        };

}
