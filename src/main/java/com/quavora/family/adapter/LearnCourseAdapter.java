/*
 * Lists LearnCourse entries as item_learn_course rows that show a course name and two scores.
 * onBindViewHolder reads the entry at the position from mDataList. Each row's click is passed to
 * the adapter's onRecyclerViewClickItemListener with the row position and view, so whoever set the
 * listener decides what happens.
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
import com.quavora.family.bean.LearnCourse;
import com.quavora.family.util.StringUtils;

public class LearnCourseAdapter extends BaseRecyclerViewAdapter<LearnCourse> {

    public LearnCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_learn_course, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both scores are concatenated with the 分 suffix, so an averageScore of 85 is displayed as
        // 85分; mIvImage is bound but this method leaves it untouched.
        if (holder instanceof ViewHolder) {
            LearnCourse learnCourse = mDataList.get(position);
            // The name is set when it is non-empty; an empty name clears the TextView's
            // existing text.
            if(StringUtils.notEmpty(learnCourse.courseName)){
                ((ViewHolder) holder).mTvName.setText(learnCourse.courseName);
            }else{
                ((ViewHolder) holder).mTvName.setText("");
            }
            ((ViewHolder) holder).mTvAverage.setText(String.valueOf(learnCourse.averageScore + "分"));
            ((ViewHolder) holder).mTvLastScore.setText(String.valueOf(learnCourse.lastScore + "分"));
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_average)
        TextView mTvAverage;
        @Bind(R.id.tv_lastScore)
        TextView mTvLastScore;
        public ViewHolder(View itemView, final LearnCourseAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click is ignored. getLayoutPosition is read at
                    // click time, so the position matches the row currently shown rather than the
                    // one bound when the holder was created.
                    if(adapter.onRecyclerViewClickItemListener  !=null){
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),v);
                    }
                }
            });

        }

    }
}
