/*
 * Adapter for a RecyclerView list of recommended courses in search results, where each
 * RecommendCourse in the inherited mDataList becomes one item_search_kecheng row.
 * onCreateViewHolder inflates the row and passes the adapter into the holder, whose constructor
 * binds the views and installs a click listener. onBindViewHolder copies the course's image, text
 * fields and counts into those views. A tap reads the course at the holder's current layout
 * position from the same mDataList and opens ClassSingleActivity with its teacher and course ids.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.ui.ClassSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

/**
 * 简述：搜索推荐课程
 */
public class SearchKeChengAdapter extends BaseRecyclerViewAdapter<RecommendCourse> {

    public SearchKeChengAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The adapter is
        // passed so the click listener can read mDataList later.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_kecheng, parent, false), this);
    }


    /**
     * Price is shown as '￥ ' followed by Utils.moneyFenToYuan of coursePrice as a string. The
     * sign-up line is '已报名 ' + signStudent + '人', so 12 gives '已报名 12人'. The lesson line is
     * coursePeriod + '节课', so 8 gives '8节课'.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) return;

        RecommendCourse mContent = mDataList.get(position);
        if (StringUtils.notEmpty(mContent.courseImageUrl)) { // 图片
            // Holders are recycled, so every view is written on each bind: the else branches load
            // null or set empty text, and a previous row's picture or text is not left behind.
            Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(mContent.courseImageUrl)).into(((ViewHolder) holder).mIvImage);
        } else {
            Glide.with(mContext).load((String) null).into(((ViewHolder) holder).mIvImage);
        }
        if (StringUtils.notEmpty(mContent.courseName)) { // 课程名
            ((ViewHolder) holder).mTvName.setText(mContent.courseName);
        } else {
            ((ViewHolder) holder).mTvName.setText("");
        }
        if (StringUtils.notEmpty(mContent.courseAddress)) { // 地址
            ((ViewHolder) holder).mTvAddress.setText(mContent.courseAddress);
        } else {
            ((ViewHolder) holder).mTvAddress.setText("");
        }
        // 价格
        ((ViewHolder) holder).mTvPrice.setText("￥ " + Utils.moneyFenToYuan(String.valueOf(mContent.coursePrice)));
        //已报名人数
        ((ViewHolder) holder).mTvSignNum.setText("已报名 " + mContent.signStudent + "人");
        if (StringUtils.notEmpty(mContent.courseNatureDesc)) {
            ((ViewHolder) holder).mTvCourseNatureDesc.setText(mContent.courseNatureDesc);
        } else {
            ((ViewHolder) holder).mTvCourseNatureDesc.setText("");
        }
        if (StringUtils.notEmpty(mContent.courseTypeDesc)) {
            ((ViewHolder) holder).mTvCourseTypeDesc.setText(mContent.courseTypeDesc);
        } else {
            ((ViewHolder) holder).mTvCourseTypeDesc.setText("");
        }
        ((ViewHolder) holder).mTvOpenTime.setText(mContent.courseDate);
        ((ViewHolder) holder).mTvClassNum.setText(mContent.coursePeriod + "节课");

    }

    /**
     * The row views are package-private so that the generated ViewBinder in this package can
     * assign them.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created on the first tap and reused afterwards. It is cleared before each use so extras
         * from an earlier tap don't carry over.
         */
        private Bundle mBundle;
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_sign_status)
        TextView mTvSignStatus;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_sign_num)
        TextView mTvSignNum;
        @Bind(R.id.tv_course_nature_desc)
        TextView mTvCourseNatureDesc;
        @Bind(R.id.tv_course_type_desc)
        TextView mTvCourseTypeDesc;
        @Bind(R.id.tv_open_time)
        TextView mTvOpenTime;
        @Bind(R.id.tv_class_num)
        TextView mTvClassNum;
        @Bind(R.id.ll_right)
        LinearLayout mLlRight;

        public ViewHolder(View itemView, final SearchKeChengAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO analytics agent before the app's own
                    // handling.
                    VdsAgent.onClick(this, v);
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // getLayoutPosition is read at click time, so the course matches the row as it
                    // is currently laid out, even after this holder has been rebound to another
                    // position.
                    RecommendCourse course = adapter.mDataList.get(getLayoutPosition());
                    mBundle.putInt("teacher_id", course.teacherId);
                    mBundle.putInt("course_id", course.courseId);
                    // The ids travel under the keys 'teacher_id' and 'course_id', which
                    // ClassSingleActivity has to read with the same keys.
                    Utils.getInstance().startNewActivity(ClassSingleActivity.class, mBundle);
                }
            });
        }
    }
}
