/*
 * Lists LearnPath entries between a header row at position 0 and a footer row just after the last
 * entry. Each entry shows its school name and a begin-to-end date range. getItemViewType maps
 * positions to the three row types, onCreateViewHolder inflates a layout for each type, and item
 * rows read mDataList at position minus one to skip the header. Tapping an item opens
 * LearnCourseListActivity with the school name and the year id of that entry.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.LearnPath;
import com.quavora.family.ui.LearnCourseListActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StudyFocusAdapter extends BaseRecyclerViewAdapter<LearnPath> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;
    /**
     * Pattern of the incoming date-time strings; the display pattern below keeps only the year,
     * month and day.
     */
    private static final String DATA_PARSE = "yyyy-MM-dd HH:mm:ss";
    private static final String DATA_FORMAT = "yyyy年MM月dd日";
    /**
     * Both formatters are created once per adapter and reused for every row instead of once per
     * bind.
     */
    private SimpleDateFormat mDataParse = new SimpleDateFormat(DATA_PARSE);
    private SimpleDateFormat mDataFormat = new SimpleDateFormat(DATA_FORMAT);

    public StudyFocusAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = mLayoutInflater.inflate(R.layout.item_focus_top, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = mLayoutInflater.inflate(R.layout.item_study_focus, parent, false);
            return new ViewHolder(view, this);
        } else if (viewType == TYPE_BOTTOM) {
            View view = mLayoutInflater.inflate(R.layout.item_locus_bottom, parent, false);
            return new BottomViewHolder(view);
        }
        // getItemViewType only returns the three types above, so this null is never reached
        // through it.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders fall outside this check and get no data bound.
        if (holder instanceof ViewHolder) {
            if (mDataList != null && mDataList.size() > 0) {
                // The header takes position 0, so position 1 shows entry 0.
                LearnPath learnPath = mDataList.get(position - 1);
                if (StringUtils.notEmpty(learnPath.schoolName)) {
                    ((ViewHolder) holder).mTvSchoolName.setText(learnPath.schoolName);
                } else {
                    ((ViewHolder) holder).mTvSchoolName.setText("");
                }
                // Empty defaults mean that a missing or unparsable date leaves its side of the
                // range blank.
                String startTime = "";
                String endTime = "";
                if (StringUtils.notEmpty(learnPath.beginDate)) {
                    try {
                        // The string is parsed with the full date-time pattern and then
                        // reformatted to the date-only display pattern.
                        startTime = mDataFormat.format(mDataParse.parse(learnPath.beginDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (StringUtils.notEmpty(learnPath.endDate)) {
                    try {
                        endTime = mDataFormat.format(mDataParse.parse(learnPath.endDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                ((ViewHolder) holder).mTvDuration.setText(startTime + " 至 " + endTime);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null list counts as empty, which puts the footer at position 1.
        int size = mDataList != null ? mDataList.size() : 0;
        // For example, with three entries, position 0 is the header, positions 1 to 3 are items
        // and position 4 is the footer.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == (size + 1)) {
            return TYPE_BOTTOM;
        }
        return TYPE_ITEM;
    }

    protected static  class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_duration)
        TextView mTvDuration;
        @Bind(R.id.iv_school_pic)
        ImageView mIvSchoolPic;
        @Bind(R.id.tv_school_name)
        TextView mTvSchoolName;
        /**
         * Created on the first tap and reused by later taps of the same holder.
         */
        private Bundle mBundle;

        public ViewHolder(View itemView, final StudyFocusAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    // Cleared so that no keys from an earlier tap carry over.
                    mBundle.clear();
                    // The minus one matches the header offset used in onBindViewHolder.
                    LearnPath learnPath = adapter.mDataList.get(getLayoutPosition() - 1);
                    mBundle.putString("name", learnPath.schoolName);
                    mBundle.putInt("year_id", learnPath.sYearId);
                    Utils.getInstance().startNewActivity(LearnCourseListActivity.class, mBundle);

                }
            });


        }
    }

    /**
     * Wraps the header layout and binds no data.
     */
    protected static  class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Wraps the footer layout and binds no data.
     */
    protected static  class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);

        }
    }

}
