/*
 * Models one course entry: its teacher, price, enrolment counts, type and nature codes with their
 * descriptions, a collectable flag, and two nested Parcelables for an order and a student.
 * writeToParcel flattens all fields in a fixed sequence, and the Parcel constructor reads them
 * back in that same sequence. That sequence differs from the order in which the fields are
 * declared; for example, introduce comes right after teacherSeniority in both methods.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendCourse implements Parcelable {

    public int courseId;
    public String courseName;
    public String courseImageUrl;
    public String courseTag;
    public String courseAddress;
    public int teacherId;
    public int coursePeriod;
    public String teacherName;
    //开课时间
    public String courseDate;
    //老师教龄
    public String teacherSeniority;
    //最小招生数量
    public int needStudent;
    //报名人数
    public int signStudent;
    //课程价格
    public int coursePrice;
    //课程分类
    public int courseType;
    public String courseTypeDesc;
    //课程类型
    public int courseNature;
    public String courseNatureDesc;
    //课程发布时间
    public String modifyTime;
    //老师个人简介
    public String introduce;
    //是否可以收藏
    public boolean isCollect;
    //是否已报名
    public ThCourseOrder thCourseOrder;
    //学生信息，如果有，选择孩子信息
    public StudentInfo studentInfo;

    public RecommendCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the constructor, not the field declaration
        // order. A new field must be inserted at the same position in both places, or every later
        // value shifts.
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.courseImageUrl);
        dest.writeString(this.courseTag);
        dest.writeString(this.courseAddress);
        dest.writeInt(this.teacherId);
        dest.writeInt(this.coursePeriod);
        dest.writeString(this.teacherName);
        dest.writeString(this.courseDate);
        dest.writeString(this.teacherSeniority);
        dest.writeString(this.introduce);
        dest.writeInt(this.needStudent);
        dest.writeInt(this.signStudent);
        dest.writeInt(this.coursePrice);
        dest.writeInt(this.courseType);
        dest.writeString(this.courseTypeDesc);
        dest.writeInt(this.courseNature);
        dest.writeString(this.courseNatureDesc);
        dest.writeString(this.modifyTime);
        // isCollect is stored as a single byte, 1 for true and 0 for false, and the constructor
        // maps any nonzero byte back to true.
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        // Either nested object may be null; writeParcelable then records a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(this.thCourseOrder, flags);
        dest.writeParcelable(this.studentInfo, flags);
    }

    protected RecommendCourse(Parcel in) {
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.courseImageUrl = in.readString();
        this.courseTag = in.readString();
        this.courseAddress = in.readString();
        this.teacherId = in.readInt();
        this.coursePeriod = in.readInt();
        this.teacherName = in.readString();
        this.courseDate = in.readString();
        this.teacherSeniority = in.readString();
        this.introduce = in.readString();
        this.needStudent = in.readInt();
        this.signStudent = in.readInt();
        this.coursePrice = in.readInt();
        this.courseType = in.readInt();
        this.courseTypeDesc = in.readString();
        this.courseNature = in.readInt();
        this.courseNatureDesc = in.readString();
        this.modifyTime = in.readString();
        this.isCollect = in.readByte() != 0;
        // The class loaders let readParcelable locate the CREATOR of ThCourseOrder and StudentInfo
        // when rebuilding them.
        this.thCourseOrder = in.readParcelable(ThCourseOrder.class.getClassLoader());
        this.studentInfo = in.readParcelable(StudentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecommendCourse> CREATOR = new Parcelable.Creator<RecommendCourse>() {
        @Override
        public RecommendCourse createFromParcel(Parcel source) {
            return new RecommendCourse(source);
        }

        @Override
        public RecommendCourse[] newArray(int size) {
            return new RecommendCourse[size];
        }
    };
}
