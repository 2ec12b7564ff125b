/*
 * Lets the user pick a weekday and a time-of-day slot in a bottom popup, then posts the pair on
 * the default EventBus. A RecyclerView lists eight Week entries, and index 0 is selected at start.
 * Picking index 0 hides the four time chips and clears the time. Picking any other row reveals the
 * chips and resets the time to the first chip. Chip clicks set the time string and repaint the
 * chips through updateRight. On confirm, the weekday and id are read from the adapter item flagged
 * selected and posted together with the current time.
 */
package com.quavora.family.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.WeekAdapter;
import com.quavora.family.bean.Week;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SelectWeekParam;
import com.quavora.family.util.ViewUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SelectWanderClassTimeWindow extends PopupWindow implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private WeekAdapter mAdapter;
    private Activity context;
    private View view;
    private TextView mTvTime0;
    private TextView mTvTime1;
    private TextView mTvTime2;
    private TextView mTvTime3;
    /**
     * Backing list for the adapter. Each Week's id equals its index in weeks, so weekId 0 means
     * the first entry.
     */
    private ArrayList<Week> mDataWeeks = new ArrayList<>();
    private String[] weeks = new String[]{"不限", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Empty while the index-0 entry is chosen; otherwise it holds the label of the selected time
     * chip.
     */
    private String time = "";
    /**
     * week and weekId persist between confirms. They are overwritten only when an adapter item is
     * flagged selected, so if none is, the previous values are posted again.
     */
    private String week = "周一";
    private int weekId = 0;

    public SelectWanderClassTimeWindow(final Activity context) {
        this.context = context;

        View view = View.inflate(context, R.layout.pop_select_wander_time, null);
        // initViews must run before initDatas, because initDatas uses mRecyclerView and the four
        // time TextViews that initViews looks up; in the reverse order those references would
        // still be null.
        initViews(view);
        initDatas();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);

        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initDatas() {
        // The chips start hidden to match the initially selected index-0 entry and the empty time.
        ViewUtils.setViewsGone(true, mTvTime0, mTvTime1, mTvTime2, mTvTime3);
        for (int i = 0; i < weeks.length; i++) {
            Week week = new Week();
            week.weekDay = weeks[i];
            week.id = i;
            // Only the first entry starts selected. The confirm handler later reads these isSelect
            // flags back through mAdapter.mDataList.
            if (i == 0) {
                week.isSelect = true;
            }
            mDataWeeks.add(week);
        }
        mAdapter = new WeekAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addItems(mDataWeeks);

        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // Position 0 hides the chips and clears time. Any other row shows the chips and
                // restarts at chip 0. For example, tapping row 3 after picking chip 2 resets time
                // to the first chip's label and highlights chip 0.
                if (position == 0) {
                    ViewUtils.setViewsGone(true, mTvTime0, mTvTime1, mTvTime2, mTvTime3);
                    time = "";
                } else {
                    ViewUtils.setViewsVisible(true, mTvTime0, mTvTime1, mTvTime2, mTvTime3);
                    time = "上午";
                    updateRight(0);
                }
            }
        });
    }

    private void initViews(View view) {
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);

        mTvTime0 = (TextView) view.findViewById(R.id.tv_time_0);
        mTvTime1 = (TextView) view.findViewById(R.id.tv_time_1);
        mTvTime2 = (TextView) view.findViewById(R.id.tv_time_2);
        mTvTime3 = (TextView) view.findViewById(R.id.tv_time_3);
        mTvTime0.setOnClickListener(this);
        mTvTime1.setOnClickListener(this);
        mTvTime2.setOnClickListener(this);
        mTvTime3.setOnClickListener(this);
    }

    public void showPopWindow(View view) {
        this.view = view;
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        if (!isShowing()) {
            VdsAgent.showAtLocation(this, view, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                SelectWeekParam selectWeekParam = new SelectWeekParam();
                // Scans every item. If several are flagged selected, the last one wins; if none
                // is, week and weekId keep their earlier values.
                for (int i = 0; i < mAdapter.mDataList.size(); i++) {
                    if (mAdapter.mDataList.get(i).isSelect) {
                        week = mAdapter.mDataList.get(i).weekDay;
                        weekId = mAdapter.mDataList.get(i).id;
                    }
                }
                selectWeekParam.week = week;
                selectWeekParam.weekId = weekId;
                selectWeekParam.time = time;

                EventBus.getDefault().post(selectWeekParam);
                dismiss();
                break;
            // Each chip stores its own label in time and calls updateRight with its index, so the
            // highlight and the posted string match.
            case R.id.tv_time_0:
                time = "上午";
                updateRight(0);
                break;
            case R.id.tv_time_1:
                time = "中午";
                updateRight(1);
                break;
            case R.id.tv_time_2:
                time = "晚上";
                updateRight(2);
                break;
            case R.id.tv_time_3:
                time = "不限";
                updateRight(3);
                break;
        }
    }
    /**
     * Repaints all four chips: the chip whose index equals position gets the selected color and
     * background, and the others get the unselected ones. A position outside 0 to 3 leaves every
     * chip unselected.
     */
    private void updateRight(int position){
        mTvTime0.setTextColor(position==0? context.getResources().getColor(R.color.input_text_color):context.getResources().getColor(R.color.colorGray3));
        mTvTime0.setBackgroundDrawable(position==0?context.getResources().getDrawable(R.drawable.shape_wander_class_time_selected):context.getResources().getDrawable(R.drawable.shape_wander_class_time_unselect));
        mTvTime1.setTextColor(position==1? context.getResources().getColor(R.color.input_text_color):context.getResources().getColor(R.color.colorGray3));
        mTvTime1.setBackgroundDrawable(position==1?context.getResources().getDrawable(R.drawable.shape_wander_class_time_selected):context.getResources().getDrawable(R.drawable.shape_wander_class_time_unselect));
        mTvTime2.setTextColor(position==2? context.getResources().getColor(R.color.input_text_color):context.getResources().getColor(R.color.colorGray3));
        mTvTime2.setBackgroundDrawable(position==2?context.getResources().getDrawable(R.drawable.shape_wander_class_time_selected):context.getResources().getDrawable(R.drawable.shape_wander_class_time_unselect));
        mTvTime3.setTextColor(position==3? context.getResources().getColor(R.color.input_text_color):context.getResources().getColor(R.color.colorGray3));
        mTvTime3.setBackgroundDrawable(position==3?context.getResources().getDrawable(R.drawable.shape_wander_class_time_selected):context.getResources().getDrawable(R.drawable.shape_wander_class_time_unselect));
    }
}
