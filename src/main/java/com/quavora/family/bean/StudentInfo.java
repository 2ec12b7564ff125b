/*
 * Models one student: personal details, school, grade and class ids with their names, a list of
 * SchoolInfo entries, and an isSelect flag that defaults to false and, per its comment, marks
 * selection on screen. The Parcel constructor is placed before writeToParcel here, but both walk
 * the nineteen fields in the same order, ending with the typed SchoolInfo list and the isSelect
 * byte.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StudentInfo implements Parcelable {

    public String birthday;		//生日
    public String cnName;
    public int createUserId;		//当前用户ID
    public int classId;
    public String currentAddress;		//现住地址
    public int gender;			//性别
    public String nation;
    public String nativePlace;		//籍贯
    public String photo;
    public String registeredPlace;//户籍所在地
    public int schoolId;
    public int gradeId;
    public int studentId;
    public String oldSchool;
    public String schoolName;
    public String gradeName;
    public String className;
    public ArrayList<SchoolInfo> cfsSchoolInfos;
    /**
     * Starts as false for instances built by the no-argument constructor. Although it is screen
     * state, it is still parcelled, so a selection survives being passed through a Parcel.
     */
    public boolean isSelect = false; //界面上是否选中

    public StudentInfo() {
    }


    protected StudentInfo(Parcel in) {
        this.birthday = in.readString();
        this.cnName = in.readString();
        this.createUserId = in.readInt();
        this.classId = in.readInt();
        this.currentAddress = in.readString();
        this.gender = in.readInt();
        this.nation = in.readString();
        this.nativePlace = in.readString();
        this.photo = in.readString();
        this.registeredPlace = in.readString();
        this.schoolId = in.readInt();
        this.gradeId = in.readInt();
        this.studentId = in.readInt();
        this.oldSchool = in.readString();
        this.schoolName = in.readString();
        this.gradeName = in.readString();
        this.className = in.readString();
        // createTypedArrayList rebuilds each SchoolInfo through SchoolInfo.CREATOR, and returns
        // null if a null list was written.
        this.cfsSchoolInfos = in.createTypedArrayList(SchoolInfo.CREATOR);
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor above field by field, with ints and strings in
        // identical positions.
        dest.writeString(this.birthday);
        dest.writeString(this.cnName);
        dest.writeInt(this.createUserId);
        dest.writeInt(this.classId);
        dest.writeString(this.currentAddress);
        dest.writeInt(this.gender);
        dest.writeString(this.nation);
        dest.writeString(this.nativePlace);
        dest.writeString(this.photo);
        dest.writeString(this.registeredPlace);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.gradeId);
        dest.writeInt(this.studentId);
        dest.writeString(this.oldSchool);
        dest.writeString(this.schoolName);
        dest.writeString(this.gradeName);
        dest.writeString(this.className);
        dest.writeTypedList(this.cfsSchoolInfos);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public static final Creator<StudentInfo> CREATOR = new Creator<StudentInfo>() {
        @Override
        public StudentInfo createFromParcel(Parcel source) {
            return new StudentInfo(source);
        }

        @Override
        public StudentInfo[] newArray(int size) {
            return new StudentInfo[size];
        }
    };
}
