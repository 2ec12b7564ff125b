/*
 * Shows a list of exam scores under one header row for a single course. getItemViewType makes
 * position 0 the header and every later position an exam row, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder reads the exam at position minus one, so data index 0 appears
 * at position 1. The course name from setCourseName is read only when the header is bound, so a
 * later change appears only after the header is bound again.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.LearnExamScore;
import com.quavora.family.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 考试信息
 */
public class ExamSingleAdapter extends BaseRecyclerViewAdapter<LearnExamScore> {
    private String mCourseName;
    /**
     * Each adapter keeps one parse format and one display format. The static constants they use
     * are compile-time constants, so these fields can refer to them above their declarations.
     */
    private SimpleDateFormat mDataParse = new SimpleDateFormat(DATA_PARSE);
    private SimpleDateFormat mDataFormat = new SimpleDateFormat(DATA_FORMAT);
    private static final String DATA_FORMAT = "yyyy年MM月dd日";
    private static final String DATA_PARSE = "yyyy-MM-dd HH:mm:ss";
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = TYPE_HEAD + 1;

    public ExamSingleAdapter(Context context) {
        super(context);
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEAD ? new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_exam_single_top, parent, false)) : new ViewHolder(mLayoutInflater.inflate(R.layout.item_exam_single, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // An empty or absent name leaves the header text untouched. Otherwise the suffix is
            // appended to the name.
            if (StringUtils.notEmpty(mCourseName)) {
                ((HeaderViewHolder) holder).mTvCourseName.setText(mCourseName + "成绩详情");
            }
        } else if (holder instanceof ViewHolder) {
            // The header occupies position 0, so position 3 shows mDataList index 2.
            LearnExamScore learnExamScore = mDataList.get(position - 1);
            if (StringUtils.notEmpty(learnExamScore.examTime)) {
                try {
                    // Turns a stored DATA_PARSE timestamp into a date-only DATA_FORMAT label and
                    // drops the hours, minutes and seconds.
                    String format = mDataFormat.format(mDataParse.parse(learnExamScore.examTime));
                    ((ViewHolder) holder).mTvTime.setText(format);
                } catch (ParseException e) {
                    // A timestamp that does not match DATA_PARSE only prints the trace, and
                    // mTvTime keeps whatever text it already had.
                    e.printStackTrace();
                }
            } else {
                ((ViewHolder) holder).mTvTime.setText("");
            }
            // Empty names are cleared explicitly because RecyclerView reuses holders, and a reused
            // row would otherwise still show the previous row's name.
            if (StringUtils.notEmpty(learnExamScore.examName)) {
                ((ViewHolder) holder).mTvExamName.setText(learnExamScore.examName);
            } else {
                ((ViewHolder) holder).mTvExamName.setText("");
            }
            ((ViewHolder) holder).mTvExamScore.setText(learnExamScore.examScore + "分");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header. Every other position is an exam row, whatever the
        // list size.
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_course_image)
        ImageView mTvCourseImage;
        @Bind(R.id.tv_course_name)
        TextView mTvCourseName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_exam_name)
        TextView mTvExamName;
        @Bind(R.id.tv_exam_score)
        TextView mTvExamScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
