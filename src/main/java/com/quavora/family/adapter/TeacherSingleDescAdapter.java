/*
 * Shows a teacher's description as a header of up to three tags, followed by rows of work history,
 * each with a time span and content. Position 0 is the header and every later position is a
 * history row. Both are drawn from the TeacherDetailData stored by setDatas, not from the
 * adapter's String list. The header splits the teacher's comma-separated tag string across three
 * tag views, and each history row reads teacherHistories at its position minus getHeadCount().
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.TeacherDetailData;
import com.quavora.family.bean.TeacherHistory;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

import java.util.ArrayList;

public class TeacherSingleDescAdapter extends BaseRecyclerViewAdapter<String> {
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_ITEM = 1;

    /**
     * Holds both the tag string and the history list; while it is null, neither holder type is
     * filled.
     */
    private TeacherDetailData mTeacherData;

    public TeacherSingleDescAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(
                    R.layout.item_teacher_desc_top, parent, false));
        }
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_teacher_jingli, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {

            if (mTeacherData != null && mTeacherData.teacher != null) {
                ArrayList<TextView> mTvTags = new ArrayList<>();
                mTvTags.add(((HeaderViewHolder) holder).mTvTags0);
                mTvTags.add(((HeaderViewHolder) holder).mTvTags1);
                mTvTags.add(((HeaderViewHolder) holder).mTvTags2);

                if (StringUtils.notEmpty(mTeacherData.teacher.teacherTag)) {
                    String[] tags = mTeacherData.teacher.teacherTag.split(",");
                    // All three tag views are hidden first so a recycled header never shows tags
                    // from an earlier teacher; the loop below then reveals only as many as there
                    // are tags.
                    ViewUtils.setViewsGone(true, ((HeaderViewHolder) holder).mTvTags0
                            , ((HeaderViewHolder) holder).mTvTags1
                            , ((HeaderViewHolder) holder).mTvTags2);
                    // Example: "a,b" splits into two tags, so tag views 0 and 1 become visible
                    // with a and b while view 2 stays gone.
                    for (int i = 0; i < tags.length; i++) {
                        // Tags past the third are ignored. Tag views beyond the tag count stay
                        // hidden.
                        if (i < 3) {
                            ViewUtils.setViewsVisible(true, mTvTags.get(i));
                            if (StringUtils.notEmpty(tags[i])) {
                                mTvTags.get(i).setText(tags[i]);
                            }
                        }
                    }
                } else {
                    ViewUtils.setViewsGone(true, ((HeaderViewHolder) holder).mTvTags0
                            , ((HeaderViewHolder) holder).mTvTags1
                            , ((HeaderViewHolder) holder).mTvTags2);
                }

            }
        } else if (holder instanceof ViewHolder) {
            // History rows are filled only when the list has entries; otherwise the row is left as
            // it was.
            if (mTeacherData != null && mTeacherData.teacherHistories != null && mTeacherData.teacherHistories.size() > 0) {
                // Rows after the header map to history entries by subtracting getHeadCount() from
                // the adapter position.
                TeacherHistory teacherHistory = mTeacherData.teacherHistories.get(position - getHeadCount());
                ((ViewHolder) holder).mTvTime.setText(teacherHistory.startTime + " - " + teacherHistory.endTime);
                if (StringUtils.notEmpty(teacherHistory.content)) {
                    ((ViewHolder) holder).mTvContent.setText(teacherHistory.content);
                } else {
                    ((ViewHolder) holder).mTvContent.setText("");
                }
            }
        }
    }

    /**
     * Stores the data for both header and rows and redraws the whole list.
     */
    public void setDatas(TeacherDetailData data) {
        mTeacherData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_HEADER : ITEM_ITEM;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tags0)
        TextView mTvTags0;
        @Bind(R.id.tv_tags1)
        TextView mTvTags1;
        @Bind(R.id.tv_tags2)
        TextView mTvTags2;
        @Bind(R.id.recycle_view)
        RecyclerView mRecycleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
