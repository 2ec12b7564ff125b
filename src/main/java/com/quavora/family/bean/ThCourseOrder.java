/*
 * Holds one course order: course and pricing fields, order and payment status strings, the
 * teacher's contact details, the student and user ids, and an optional nested StudentInfo.
 * writeToParcel and the Parcel constructor exchange the fields strictly by position, mixing ints
 * and strings, with the nested StudentInfo last. CREATOR builds orders from a Parcel and sizes
 * arrays of them.
 */
package com.quavora.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程订单
 */

public class ThCourseOrder implements Parcelable {

    /**
     * This is kept as a String, not a boolean, and parcelled with writeString; this class does not
     * check its text values.
     */
    public String needComment;
    public int courseId;
    public String courseName;
    public int courseNature;
    public String courseNatureDesc;
    /**
     * Prices are ints, and this class computes no unit or relation among coursePrice,
     * discountPrice and payPrice.
     */
    public int coursePrice;
    public int coursePeriod;
    public int courseType;
    public String courseTypeDesc;
    public String createTime;
    public int discountPrice;
    public String expectedClassAddress;
    public String expectedClassTime;
    public int id;
    public String orderNo;
    public String orderStatus;
    public int payPrice;
    public String payStatus;
    public int studentId;
    public int teacherId;
    public String teacherImageUrl;
    public String teacherName;
    public String teacherPhone;
    public int userId;

    /**
     * This nested object is written with writeParcelable, so a null value round-trips as null.
     */
    public StudentInfo studentInfo;

    public ThCourseOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a read at the same position in the constructor. Adding a field in
        // only one place shifts every later read, for example a string being read where an int was
        // written.
        dest.writeString(this.needComment);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeInt(this.courseNature);
        dest.writeString(this.courseNatureDesc);
        dest.writeInt(this.coursePrice);
        dest.writeInt(this.coursePeriod);
        dest.writeInt(this.courseType);
        dest.writeString(this.courseTypeDesc);
        dest.writeString(this.createTime);
        dest.writeInt(this.discountPrice);
        dest.writeString(this.expectedClassAddress);
        dest.writeString(this.expectedClassTime);
        dest.writeInt(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderStatus);
        dest.writeInt(this.payPrice);
        dest.writeString(this.payStatus);
        dest.writeInt(this.studentId);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherImageUrl);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherPhone);
        dest.writeInt(this.userId);
        dest.writeParcelable(this.studentInfo, flags);
    }

    /**
     * Mirror of writeToParcel: 24 flat fields in the same order, then studentInfo.
     */
    protected ThCourseOrder(Parcel in) {
        this.needComment = in.readString();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.courseNature = in.readInt();
        this.courseNatureDesc = in.readString();
        this.coursePrice = in.readInt();
        this.coursePeriod = in.readInt();
        this.courseType = in.readInt();
        this.courseTypeDesc = in.readString();
        this.createTime = in.readString();
        this.discountPrice = in.readInt();
        this.expectedClassAddress = in.readString();
        this.expectedClassTime = in.readString();
        this.id = in.readInt();
        this.orderNo = in.readString();
        this.orderStatus = in.readString();
        this.payPrice = in.readInt();
        this.payStatus = in.readString();
        this.studentId = in.readInt();
        this.teacherId = in.readInt();
        this.teacherImageUrl = in.readString();
        this.teacherName = in.readString();
        this.teacherPhone = in.readString();
        this.userId = in.readInt();
        // StudentInfo's class loader is passed so the nested object can be unflattened, and this
        // read must stay last to match the write.
        this.studentInfo = in.readParcelable(StudentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThCourseOrder> CREATOR = new Parcelable.Creator<ThCourseOrder>() {
        @Override
        public ThCourseOrder createFromParcel(Parcel source) {
            return new ThCourseOrder(source);
        }

        @Override
        public ThCourseOrder[] newArray(int size) {
            return new ThCourseOrder[size];
        }
    };
}
