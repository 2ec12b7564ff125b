/*
 * Lists AccountCourse entries, one item_my_account row each, showing the course name and its
 * frozen and consumed amounts. The amounts go through Utils.moneyFenToYuan as strings before
 * display. Tapping a row starts CoursePayDetailActivity with the entry's orderNo under the key
 * "id". A null entry is neither bound nor opened.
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
import com.quavora.family.bean.AccountCourse;
import com.quavora.family.ui.CoursePayDetailActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

public class MyAccountAdapter extends BaseRecyclerViewAdapter<AccountCourse> {


    public MyAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_my_account, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            AccountCourse item = mDataList.get(position);
            // A null entry skips all setText calls, so a recycled row keeps whatever the previous
            // item showed.
            if (item != null) {
                ((ViewHolder) holder).mTvFrozen.setText(Utils.moneyFenToYuan(String.valueOf(item.frozen)));
                ((ViewHolder) holder).mTvConsume.setText(Utils.moneyFenToYuan(String.valueOf(item.consume)));
                // An empty course name is replaced by "" so a recycled row does not keep an older
                // name.
                if (StringUtils.notEmpty(item.courseName)) {
                    ((ViewHolder) holder).mTvCourseName.setText(item.courseName);
                } else {
                    ((ViewHolder) holder).mTvCourseName.setText("");
                }
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_course_name)
        TextView mTvCourseName;
        @Bind(R.id.tv_frozen)
        TextView mTvFrozen;
        @Bind(R.id.tv_consume)
        TextView mTvConsume;

        public ViewHolder(View itemView, final MyAccountAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Bundle bundle = new Bundle();
                    // Reads the item at the row's current layout position. A null item returns
                    // before any activity starts.
                    AccountCourse clicked = adapter.mDataList.get(getLayoutPosition());
                    if (clicked == null) {
                        return;
                    }
                    bundle.putString("id", clicked.orderNo);
                    Utils.getInstance().startNewActivity(CoursePayDetailActivity.class, bundle);

                }
            });
        }
    }

}
