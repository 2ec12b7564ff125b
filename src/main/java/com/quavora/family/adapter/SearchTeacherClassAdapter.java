/*
 * Shows a teacher's courses in a RecyclerView, one row per RecommendCourse taken from mDataList,
 * with its name, nature description, price and sign-up count. The row count does not come from
 * mDataList but from the courses list of mSearchTeacher, whose isExpend flag can cap it at two.
 * Tapping a row opens ClassSingleActivity with the teacher id from mSearchTeacher and the course
 * id of the mDataList entry at that position. mDataList therefore needs at least as many entries
 * as getItemCount reports, because binding and clicks index into it.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.bean.Teacher;
import com.quavora.family.ui.ClassSingleActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

import java.util.ArrayList;

public class SearchTeacherClassAdapter extends BaseRecyclerViewAdapter<RecommendCourse> {

    /**
     * Holds the row count source and the teacher id sent on click. It starts as a new Teacher so
     * that getItemCount can read it before setIsExpend is called; a null courses list yields a
     * count of zero.
     */
    public Teacher mSearchTeacher;

    public SearchTeacherClassAdapter (Context context) {
        super(context);
        mSearchTeacher = new Teacher();
    }

    /**
     * Replaces the whole teacher but does not notify the adapter, so the caller must refresh the
     * list before a new count shows.
     */
    public void setIsExpend(Teacher searchTeacher) {
        this.mSearchTeacher = searchTeacher;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        View view = mLayoutInflater.inflate(R.layout.item_search_teacher_class, parent, false);
        return new SearchTeacherClassAdapter.ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchTeacherClassAdapter.ViewHolder) {
            RecommendCourse course = mDataList.get(position);
            // An empty name or description clears that text view. Price and sign-up
            // count are always written.
            if (StringUtils.notEmpty(course.courseName)) {
                ((ViewHolder) holder).mTvClassName.setText(course.courseName);
            } else {
                ((ViewHolder) holder).mTvClassName.setText("");
            }
            if (StringUtils.notEmpty(course.courseNatureDesc)) {
                ((ViewHolder) holder).mTvOneToHow.setText(course.courseNatureDesc);
            } else {
                ((ViewHolder) holder).mTvOneToHow.setText("");
            }
            ((ViewHolder) holder).mTvPrice.setText("￥ " + Utils.getInstance().moneyFenToYuan(String.valueOf(course.coursePrice)));
            ((ViewHolder) holder).mTvSignNum.setText("已报名" + course.signStudent + "人");
        }

    }

    @Override
    public int getItemCount() {
        // Starts at 2, which is kept only when there are more than two courses and isExpend is
        // true.
        int count = 2;
        ArrayList<RecommendCourse> list = mSearchTeacher.courses;
        if (list == null || list.size() == 0) {
            count = 0;
        } else {
            // For example, 5 courses with isExpend true give 2 rows, and with isExpend false give
            // 5. 2 courses give 2 rows either way.
            if (list.size() <= 2 || !mSearchTeacher.isExpend) {
                count = mSearchTeacher.courses.size();
            }
        }
        return count;
    }

    /**
     * Holds the four views of one course row and sets its click handler once, when the holder is
     * created.
     */
    protected static  class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_one_to_how)
        TextView mTvOneToHow;
        @Bind(R.id.tv_class_name)
        TextView mTvClassName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_sign_num)
        TextView mTvSignNum;

        public ViewHolder(View itemView, final SearchTeacherClassAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Bundle bundle = new Bundle();
                    bundle.putInt("teacher_id",adapter.mSearchTeacher.teacherId);
                    // getLayoutPosition is read at tap time, so the course id follows the row's
                    // current position and not the position it was bound at.
                    bundle.putInt("course_id", adapter.mDataList.get(getLayoutPosition()).courseId);
                    Utils.getInstance().startNewActivity(ClassSingleActivity.class, bundle);
                }
            });


        }
    }


}
