/*
 * Builds the recommended-course page as one RecyclerView. Position 0 is a header with an
 * auto-rotating banner pager and two nested grids, position 1 is a middle row, and each position
 * from 2 on shows the mDataList course at position minus two. The setters refill the adapter's own
 * lists and refresh the list, and binding the header copies those lists into the nested adapters.
 * The HeaderViewHolder constructor creates those nested adapters, so binding the header depends on
 * that holder. Tapping a course row opens ClassSingleActivity with the course's teacher and course
 * ids.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import com.quavora.family.bean.Banner;
import com.quavora.family.bean.CourseType;
import com.quavora.family.bean.LearnTab2;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.ui.ClassSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * 推荐课程
 */
public class ExtracurricularLearnAdapter extends BaseRecyclerViewAdapter<RecommendCourse> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MIDDLE = 2;
    private static final int TYPE_ITEM = 1;
    /**
     * Both stay null until a HeaderViewHolder is constructed, and each new header holder replaces
     * both with fresh instances.
     */
    private LearnTabAdapter mLearnTabAdapter;
    private LearnTabTwoAdapter mLearnTwoAdapter;
    /**
     * The setters refill these lists in place rather than replacing them, so each field keeps
     * pointing at the same list object.
     */
    private ArrayList<CourseType> mDataListTabs = new ArrayList<>();
    private ArrayList<LearnTab2> mDataListTabs2 = new ArrayList<>();
    private ArrayList<Banner> mBanners = new ArrayList<>();
    /**
     * Field initializers run after the base constructor returns, so this BannerAdapter receives
     * whatever mContext that constructor set.
     */
    private BannerAdapter mBannerAdapter = new BannerAdapter(mContext);

    public ExtracurricularLearnAdapter(Context context) {
        super(context);
    }

    /**
     * The new tab data reaches the five-column tab grid only when the header row is bound again,
     * which notifyDataSetChanged triggers.
     */
    public void setTabData(ArrayList<CourseType> dataList) {
        mDataListTabs.clear();
        mDataListTabs.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setTabData2(ArrayList<LearnTab2> dataList) {
        mDataListTabs2.clear();
        mDataListTabs2.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Both adapters are refreshed because the pager's pages come from BannerAdapter, not from
     * binding a row.
     */
    public void setBanners(ArrayList<Banner> banners) {
        mBanners.clear();
        mBanners.addAll(banners);
        notifyDataSetChanged();
        mBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than header or middle becomes a course row. The header and course
        // holders receive this adapter so they can reach its lists and nested adapters.
        return viewType == TYPE_HEADER ? new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_learn_frag_top, parent, false), this) : (viewType == TYPE_MIDDLE ? new MiddleViewHolder(mLayoutInflater.inflate(R.layout.item_learn_middle, parent, false)) : new ViewHolder(mLayoutInflater.inflate(R.layout.item_class_item, parent, false), this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Two fixed rows come before the courses, so position 2 maps to mDataList index 0.
            RecommendCourse recommendCourse = mDataList.get(position - 2);

            if (StringUtils.notEmpty(recommendCourse.courseName)) {
                ((ViewHolder) holder).mTvName.setText(recommendCourse.courseName);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            //老师姓名
            if (StringUtils.notEmpty(recommendCourse.teacherName)) {
                ((ViewHolder) holder).mTvTeacherName.setText(recommendCourse.teacherName);
            } else {
                ((ViewHolder) holder).mTvTeacherName.setText("匿名");
            }

            //教龄
            if (StringUtils.notEmpty(recommendCourse.teacherSeniority)) {
                ((ViewHolder) holder).mTvTeachYear.setText(recommendCourse.teacherSeniority);
            } else {

                ((ViewHolder) holder).mTvTeachYear.setText("");
            }

            //课程头像
            if (StringUtils.notEmpty(recommendCourse.courseImageUrl)) {
                // A course image URL goes through MaterialUrlUtil before loading, with the default
                // picture shown meanwhile. A missing URL loads the default picture itself, so both
                // branches replace a recycled row's previous image.
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(recommendCourse.courseImageUrl)).placeholder(R.mipmap.ic_class_default_item).into(((ViewHolder) holder).mIvClassImage);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_class_default_item).placeholder(R.mipmap.ic_class_default_item).into(((ViewHolder) holder).mIvClassImage);
            }

            // Collects the three tag views in slot order so the loops below can address them by
            // index.
            ArrayList<TextView> mTvTags = new ArrayList<>();
            mTvTags.add(((ViewHolder) holder).mTvCourseTag0);
            mTvTags.add(((ViewHolder) holder).mTvCourseTag1);
            mTvTags.add(((ViewHolder) holder).mTvCourseTag2);
            //标签
            if (StringUtils.notEmpty(recommendCourse.courseTag)) {
                // Java's split drops trailing empty pieces. "Art,Music" gives 2 tags, so the first
                // loop hides slot 2 and the second shows slots 0 and 1 with those texts. "Art,,"
                // gives just 1 tag, and three or more tags hide nothing. Tags past the third are
                // ignored.
                String[] tags = recommendCourse.courseTag.split(",");
                for (int i = tags.length; i < 3; i++) {
                    ViewUtils.setViewsGone(true, mTvTags.get(i));
                }
                for (int i = 0; i < tags.length; i++) {
                    if (i < 3) {
                        ViewUtils.setViewsVisible(true, mTvTags.get(i));
                        // An empty piece, such as the first piece of ",Music", leaves its slot
                        // visible with the text it had before.
                        if (StringUtils.notEmpty(tags[i])) {
                            mTvTags.get(i).setText(tags[i]);
                        }
                    }
                }
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvCourseTag0);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvCourseTag1);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvCourseTag2);
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).mRecycleViewTab.setLayoutManager(new GridLayoutManager(mContext, 5));
            ((HeaderViewHolder) holder).mRecycleViewTab.setAdapter(mLearnTabAdapter);
            // Refills the tab adapter from mDataListTabs on every header bind. It clears the
            // adapter first and then appends at the adapter's current item count.
            mLearnTabAdapter.clearItems();
            mLearnTabAdapter.addItems(mDataListTabs, mLearnTabAdapter.getItemCount());
            ((HeaderViewHolder) holder).mRecycleView2.setLayoutManager(new GridLayoutManager(mContext, 2));
            ((HeaderViewHolder) holder).mRecycleView2.setAdapter(mLearnTwoAdapter);
            mLearnTwoAdapter.clearItems();
            mLearnTwoAdapter.addItems(mDataListTabs2, mLearnTwoAdapter.getItemCount());
            // The second grid gets its layout manager, adapter and data, and is then hidden with
            // setViewsGone.
            ViewUtils.setViewsGone(true, ((HeaderViewHolder) holder).mRecycleView2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : (position == 1 ? TYPE_MIDDLE : TYPE_ITEM);
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vp_banner)
        ViewPager mVpBanner;
        @Bind(R.id.indicator)
        CircleIndicator mIndicator;
        @Bind(R.id.recycle_view_tab)
        RecyclerView mRecycleViewTab;
        @Bind(R.id.recycle_view_2)
        RecyclerView mRecycleView2;
        /**
         * Drives the banner rotation for this header. The constructor starts it, and the attach
         * listener below restarts or cancels it.
         */
        public CountDownTimer countDownTimer;

        public HeaderViewHolder(View itemView, ExtracurricularLearnAdapter adapter) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Runs for 150000 ms with a tick every 3000 ms, which is about 50 banner steps.
            // onFinish starts it again, so the rotation repeats until the timer is cancelled.
            countDownTimer = new CountDownTimer(150000L, 1000 * 3) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Advances the index and wraps it at the current banner count. With 3 banners
                    // it cycles 0, 1, 2, 0. With no banners it resets to 0 on each tick and the
                    // pager is not moved.
                    mCurrentBannerIndex++;
                    if (mCurrentBannerIndex >= adapter.mBanners.size()) {
                        mCurrentBannerIndex = 0;
                    }
                    if (mVpBanner != null && adapter.mBanners.size() > 0) {
                        mVpBanner.setCurrentItem(mCurrentBannerIndex, true);
                    }
                }

                @Override
                public void onFinish() {
                    countDownTimer.start();
                }
            };
            adapter.mBannerAdapter.setListData(adapter.mBanners);
            mVpBanner.setAdapter(adapter.mBannerAdapter);
            mIndicator.setViewPager(mVpBanner);
            mVpBanner.setCurrentItem(0);
            // The nested tab adapters are created on the outer adapter here, which is why
            // onBindViewHolder can use them when it binds the header.
            adapter.mLearnTabAdapter = new LearnTabAdapter(adapter.mContext);
            adapter.mLearnTwoAdapter = new LearnTabTwoAdapter(adapter.mContext);
            this.adapter = adapter;
            countDownTimer.start();
            // Runs only while the header row is attached to a window.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Cancelling first means the countdown starts again from its full duration
                    // when the row comes back.
                    countDownTimer.cancel();
                    countDownTimer.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    countDownTimer.cancel();
                }
            });
        }

        private int mCurrentBannerIndex;
        private static final int BANNER_RUNNING = 1000 * 3;
        private ExtracurricularLearnAdapter adapter;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @Bind(R.id.tv_teach_year)
        TextView mTvTeachYear;
        @Bind(R.id.iv_class_image)
        ImageView mIvClassImage;
        @Bind(R.id.tv_course_tag0)
        TextView mTvCourseTag0;
        @Bind(R.id.tv_course_tag1)
        TextView mTvCourseTag1;
        @Bind(R.id.tv_course_tag2)
        TextView mTvCourseTag2;
        @Bind(R.id.ll_tab)
        LinearLayout mLlTab;

        /**
         * The adapter reference lets the click handler read the outer mDataList at the row's
         * current position.
         */
        public ViewHolder(View itemView, ExtracurricularLearnAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Each holder creates one Bundle on its first click and clears it on every
                    // click, so ids from an earlier course never carry over.
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // Subtracting the two fixed rows from getLayoutPosition gives the course
                    // index, the same offset onBindViewHolder uses.
                    RecommendCourse course = adapter.mDataList.get(getLayoutPosition() - 2);
                    mBundle.putInt("teacher_id", course.teacherId);
                    mBundle.putInt("course_id", course.courseId);
                    Utils.getInstance().startNewActivity(ClassSingleActivity.class, mBundle);
                }
            });
        }

        private Bundle mBundle;
    }


    /**
     * onBindViewHolder does nothing for this holder, so the middle row shows its layout exactly as
     * inflated.
     */
    protected static class MiddleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_select_hobby)
        TextView mTvSelectHobby;

        public MiddleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
