/*
 * Shows the user's courses as RecyclerView rows of item_my_course and opens MyCourseDetailActivity
 * when a row is tapped. Row content comes from the base adapter's mDataList. mData, supplied
 * through setMyDoing, only decides where section headers and course-type badges go: rows before
 * index mData.size() count as in-progress, and rows from that index on count as ended. Header
 * placement therefore lines up only when the in-progress courses lead mDataList and setMyDoing
 * receives them before binding. Each row's open-time label depends on the order status.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.ui.MyCourseDetailActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyCourseAdapter extends BaseRecyclerViewAdapter<RecommendCourse> {
    /**
     * Used only for its size. It starts empty so the header logic works before setMyDoing is
     * called.
     */
    private ArrayList<RecommendCourse> mData = new ArrayList<>();

    public MyCourseAdapter(Context context) {
        super(context);
    }

    /**
     * Parses courseDate. sdfTo then renders the parsed value as month and day for the open-time
     * label. Both instances are reused by every bind.
     */
    private SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private SimpleDateFormat sdfTo = new SimpleDateFormat("MM月dd日");

    /**
     * Stores the reference rather than a copy. No notify call is made, so rows already bound keep
     * their headers until they are rebound.
     */
    public void setMyDoing(ArrayList<RecommendCourse> data) {
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_my_course, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Example with an mData of size 3: position 0 gets the in-progress header, positions 1
            // and 2 get none, position 3 gets the ended header, and later positions get none. Each
            // branch sets the header state because holders are recycled.
            if (mData.size() > 0) {
                if (position == 0) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvTop);
                    ((ViewHolder) holder).mTvTop.setText("进行中的课程");
                } else if (position == mData.size()) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvTop);
                    ((ViewHolder) holder).mTvTop.setText("已经结束的课程");
                } else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvTop);
                }
            } else {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvTop);
                ((ViewHolder) holder).mTvTop.setText("已经结束的课程");
            }
            // The row itself is read from mDataList, not mData. A null entry returns early, after
            // the header has already been set.
            RecommendCourse data = mDataList.get(position);
            if (data == null) {
                return;
            }
            if (StringUtils.notEmpty(data.courseImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(data.courseImageUrl)).
                        into(((ViewHolder) holder).mIvImage);
            } else {
                // Cancels any load still pending from this holder's previous row and blanks the
                // image, so another course's picture cannot appear here.
                Glide.clear(((ViewHolder) holder).mIvImage);
                ((ViewHolder) holder).mIvImage.setImageDrawable(null);
            }
            if (StringUtils.notEmpty(data.courseName)) {
                ((ViewHolder) holder).mTvName.setText(data.courseName);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            if (StringUtils.notEmpty(data.courseAddress)) {
                ((ViewHolder) holder).mTvAddress.setText(
                        data.courseAddress);
            } else {
                ((ViewHolder) holder).mTvAddress.setText("");
            }
            if (StringUtils.notEmpty(data.teacherName)) {
                ((ViewHolder) holder).mTvTeacherName.setText(
                        data.teacherName);
            } else {
                ((ViewHolder) holder).mTvTeacherName.setText("");
            }
            ((ViewHolder) holder).mTvCourseNum.setText(data.
                    coursePeriod + "节课");

            // Only the DO and NORMAL statuses write the open-time label and its colour.
            if (data.thCourseOrder != null) {
                if ("DO".equals(data.thCourseOrder.orderStatus)) {
                    ((ViewHolder) holder).mTvOpenTime.setText("");
                    // For DO, the label is cleared first, so a missing or unparseable courseDate
                    // leaves it empty. Otherwise it shows the formatted month and day followed by
                    // the class-start suffix.
                    if (StringUtils.notEmpty(data.courseDate)) {
                        try {
                            String str = sdfTo.format(sdfParse.parse(data.courseDate));
                            ((ViewHolder) holder).mTvOpenTime.setText(str + "开课");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    ((ViewHolder) holder).mTvOpenTime.setTextColor(
                            ContextCompat.getColor(mContext, R.color.input_text_color));
                } else if ("NORMAL".equals(data.thCourseOrder.orderStatus)) {
                    ((ViewHolder) holder).mTvOpenTime.setText("正在为您排课");
                    ((ViewHolder) holder).mTvOpenTime.setTextColor(
                            ContextCompat.getColor(mContext, R.color.app_main_color));
                }
            }

            // The student photo is cleared before any reload, so rows without studentInfo or a
            // photo show no image.
            Glide.clear(((ViewHolder) holder).mIvStudentImage);
            ((ViewHolder) holder).mIvStudentImage.setImageDrawable(null);
            if (data.studentInfo != null) {
                if (StringUtils.notEmpty(data.studentInfo.photo)) {
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(data.studentInfo.photo)).
                            into(((ViewHolder) holder).mIvStudentImage);
                }
            }

            // Uses the same boundary as the header: rows from mData.size() on are ended courses
            // and show a badge. COMPLETE picks the completed icon and INVALID the cancelled one.
            // Earlier rows hide the badge.
            if (position >= mData.size()) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvCourseType);
                if (data.thCourseOrder != null && "COMPLETE".equals(data.thCourseOrder.orderStatus)) {
                    ((ViewHolder) holder).mIvCourseType.
                            setImageResource(R.mipmap.ic_course_complete);
                } else if (data.thCourseOrder != null && "INVALID".equals(data.thCourseOrder.orderStatus)) {
                    ((ViewHolder) holder).mIvCourseType.
                            setImageResource(R.mipmap.ic_course_cancel);
                }
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvCourseType);
            }
        }
    }

    /**
     * Holds the bound views of one row. The fields are filled by ButterKnife.bind in the
     * constructor.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_top)
        TextView mTvTop;
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.iv_course_type)
        ImageView mIvCourseType;
        @Bind(R.id.tv_course_comment_to_comment)
        TextView mTvCourseCommentToComment;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.tv_course_num)
        TextView mTvCourseNum;
        @Bind(R.id.tv_open_time)
        TextView mTvOpenTime;
        @Bind(R.id.iv_student_image)
        CircleImageView mIvStudentImage;
        /**
         * Created on the first click and reused by this holder; its data entry is replaced on each
         * click.
         */
        private Bundle bundle;

        public ViewHolder(View view, final MyCourseAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // getLayoutPosition indexes mDataList at click time, so the detail screen
                    // receives the course this row currently shows. RecommendCourse must be
                    // Parcelable for this call.
                    bundle.putParcelable("data", adapter.mDataList.get(getLayoutPosition()));
                    Utils.getInstance().startNewActivity(MyCourseDetailActivity.class, bundle);
                }
            });
        }
    }
}
