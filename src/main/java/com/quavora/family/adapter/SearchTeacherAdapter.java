/*
 * Adapter for teacher search results, where each Teacher in mDataList becomes an
 * item_search_teacher row. A row shows the avatar, name, description, score, comment count, up to
 * three tags and a nested list of that teacher's courses. onBindViewHolder builds a fresh
 * SearchTeacherClassAdapter for the nested RecyclerView on every bind. The Teacher's isExpend flag
 * is shared state: the holder's onClick flips it and calls notifyDataSetChanged, and the next bind
 * reads it for the toggle label and hands the Teacher to the nested adapter. Tapping the teacher
 * area opens TeacherSingleActivity with the Teacher as a Parcelable.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.bean.Teacher;
import com.quavora.family.ui.TeacherSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import java.util.ArrayList;

/**
 * 简述：搜索老师
 */
public class SearchTeacherAdapter extends BaseRecyclerViewAdapter<Teacher> {

    public SearchTeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed in so the holder's click handler can read and change entries of
        // mDataList.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_teacher, parent, false), this);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) return;
        // A new nested adapter is created on every bind, so nothing from a recycled row's course
        // list survives. setIsExpend receives the Teacher whose isExpend flag the look-more button
        // toggles.
        SearchTeacherClassAdapter mAdapter = new SearchTeacherClassAdapter(mContext);
        mAdapter.setIsExpend(mDataList.get(position));
        ((ViewHolder) holder).mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        ((ViewHolder) holder).mRecycleView.setAdapter(mAdapter);
        mAdapter.addItems(mDataList.get(position).courses);

        Teacher mContent = mDataList.get(position);
        if (mContent != null) {
            if (StringUtils.notEmpty(mContent.imageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mContent.imageUrl)).into(((ViewHolder) holder).mIvAvatar);
            } else {
                // Without an image URL the bundled default avatar is loaded, which replaces
                // whatever a recycled holder was showing.
                Glide.with(mContext).load(R.mipmap.ic_default_teacher_avatar).into(((ViewHolder) holder).mIvAvatar);
            }
            if (StringUtils.notEmpty(mContent.name)) {
                ((ViewHolder) holder).mTvName.setText(mContent.name);
            } else {
                ((ViewHolder) holder).mTvName.setText(R.string.niming);
            }
            //职位描述（如：教龄5年）
            if (StringUtils.notEmpty(mContent.teacherDesc)) {
                ((ViewHolder) holder).mTvDesc.setText(mContent.teacherDesc);
            } else {
                ((ViewHolder) holder).mTvDesc.setText("");
            }

            // score is already text. An empty value is shown as '0.0分'.
            if (StringUtils.notEmpty(mContent.score)) {
                ((ViewHolder) holder).mTvScore.setText(mContent.score);
            } else {
                ((ViewHolder) holder).mTvScore.setText("0.0分");
            }
            ((ViewHolder) holder).mTvCommentNum.setText("评价" + String.valueOf(mContent.commentCount));
            ArrayList<TextView> mTvTags = new ArrayList<>();
            mTvTags.add(((ViewHolder) holder).mTvTeacherTag0);
            mTvTags.add(((ViewHolder) holder).mTvTeacherTag1);
            mTvTags.add(((ViewHolder) holder).mTvTeacherTag2);
            //标签列表（如：试讲；小学；，”分隔，最多三个）
            if (StringUtils.notEmpty(mContent.teacherTag)) {
                // Example: '试讲,小学' splits into two tags, so tag0 and tag1 are shown with those
                // texts and the second loop hides tag2. Five tags show only the first three, and
                // the hiding loop does not run.
                String[] tags = mContent.teacherTag.split(",");
                for (int i = 0; i < tags.length; i++) {
                    if (i < 3) {
                        ViewUtils.setViewsVisible(true, mTvTags.get(i));
                        if (StringUtils.notEmpty(tags[i])) {
                            mTvTags.get(i).setText(tags[i]);
                        }
                    }
                }
                // Starting at tags.length hides only the views left without a tag. An earlier bind
                // of this recycled holder may have made them visible.
                for (int i = tags.length; i < 3; i++) {
                    ViewUtils.setViewsGone(true, mTvTags.get(i));
                }
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvTeacherTag0);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvTeacherTag1);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvTeacherTag2);
            }

            ArrayList<RecommendCourse> mData = mContent.courses;
            if (mData != null) {
                // The toggle appears only with more than two courses, and its label counts the
                // courses beyond two. With 5 courses it reads '查看其它3门课程' when isExpend is true and
                // '折叠其它3门课程' when it is false.
                if (mData.size() > 2) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mLlLookMore);
                } else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlLookMore);
                }
                if (mDataList.get(position).isExpend) {
                    ((ViewHolder) holder).mTvLookMore.setText("查看其它" + (mData.size() - 2) + "门课程");
                } else {
                    ((ViewHolder) holder).mTvLookMore.setText("折叠其它" + (mData.size() - 2) + "门课程");
                }
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlLookMore);
            }

        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reused across taps and cleared first, so only the current tap's extras are sent.
         */
        private Bundle bundle;
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_teacher_tag0)
        TextView mTvTeacherTag0;
        @Bind(R.id.tv_teacher_tag1)
        TextView mTvTeacherTag1;
        @Bind(R.id.tv_teacher_tag2)
        TextView mTvTeacherTag2;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tv_score)
        TextView mTvScore;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.ll_teacher)
        LinearLayout mLlTeacher;
        @Bind(R.id.recycle_view)
        RecyclerView mRecycleView;
        @Bind(R.id.tv_look_more)
        TextView mTvLookMore;
        @Bind(R.id.ll_look_more)
        LinearLayout mLlLookMore;
        /**
         * Kept so that onClick can reach mDataList and notifyDataSetChanged on the owning adapter.
         */
        private SearchTeacherAdapter adapter;

        public ViewHolder(View itemView, final SearchTeacherAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        /**
         * Called through the listeners that the generated ViewBinder sets for these two ids.
         * view.getId selects the action.
         */
        @OnClick({R.id.ll_teacher, R.id.ll_look_more})
        @Instrumented
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.clear();
            switch (view.getId()) {
                case R.id.ll_teacher: // 查看老师
                    // The whole Teacher is sent under the key 'data', which requires Teacher to be
                    // Parcelable.
                    bundle.putParcelable("data", adapter.mDataList.get(getLayoutPosition()));
                    Utils.getInstance().startNewActivity(TeacherSingleActivity.class, bundle);
                    break;
                case R.id.ll_look_more: // 查看更多
                    // Flips the isExpend flag of the Teacher at the tapped row.
                    // notifyDataSetChanged then rebinds every visible row, so the label and the
                    // nested adapter pick up the new value.
                    adapter.mDataList.get(getLayoutPosition()).isExpend = !adapter.mDataList.get(getLayoutPosition()).isExpend;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
