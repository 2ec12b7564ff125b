/*
 * Shows one course's description together with its teacher's name, avatar, description, score and
 * comment count in a RecyclerView. setCourseData stores the course and refreshes the whole list.
 * onBindViewHolder reads that single stored object for every row, so the adapter's String list
 * plays no part in what is drawn. Until setCourseData is called with a non-null value, rows are
 * inflated but left with their layout defaults.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.CourseDetailData;
import com.quavora.family.bean.TeacherInfo;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassSingleDescAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Set only through setCourseData; null means nothing has been loaded yet.
     */
    private CourseDetailData mCourseData;

    public ClassSingleDescAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder  (mLayoutInflater.inflate(R.layout.frag_class_single_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder && mCourseData != null){
            // Each text is set only when non-empty, so an empty value leaves whatever text the
            // view already shows.
            if (StringUtils.notEmpty(mCourseData.course.introduce)){
                ((ViewHolder) holder).mTvClassDesc.setText(mCourseData.course.introduce);
            }
            TeacherInfo teacherInfo = mCourseData.teacherInfo;
            if (StringUtils.notEmpty(teacherInfo.name)){
                ((ViewHolder) holder).mTvTeacherName.setText(teacherInfo.name);
            }
            // Both branches start a Glide load into the same avatar view. A non-empty URL is first
            // passed through MaterialUrlUtil.getImageUrl240, and an empty one loads the bundled
            // default teacher avatar.
            if (StringUtils.notEmpty(teacherInfo.imageUrl)){
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(teacherInfo.imageUrl))
                        .into(((ViewHolder) holder).mTvTeacherAvatar);
            }else{
                Glide.with(mContext).load(R.mipmap.ic_default_teacher_avatar)
                        .into(((ViewHolder) holder).mTvTeacherAvatar);
            }
            if (StringUtils.notEmpty(teacherInfo.teacherDesc)){
                ((ViewHolder) holder).mTvTeacherDesc.setText(teacherInfo.teacherDesc);
            }
            if (StringUtils.notEmpty(teacherInfo.score)){
                ((ViewHolder) holder).mTvGrade.setText(teacherInfo.score);
            }
            ((ViewHolder) holder).mTvCommentNum.setText("评价"+teacherInfo.commentCount);
        }
    }

    public void setCourseData(CourseDetailData courseData){
        this.mCourseData = courseData;
        // notifyDataSetChanged rebinds every visible row, since each one reads mCourseData.
        notifyDataSetChanged();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_class_desc)
        TextView mTvClassDesc;
        @Bind(R.id.tv_teacher_avatar)
        CircleImageView mTvTeacherAvatar;
        @Bind(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @Bind(R.id.tv_teacher_desc)
        TextView mTvTeacherDesc;
        @Bind(R.id.tv_grade)
        TextView mTvGrade;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @Bind fields once per holder, before any
            // onBindViewHolder call uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
