/*
 * Lists SchoolInfo entries as rows showing a name and an address, and falls back to string
 * resources when either is empty. The picture view is bound but this adapter never sets it. A tap
 * is forwarded to the base adapter's onRecyclerViewClickItemListener with the row's layout
 * position, and the listener decides what selecting a school means.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.SchoolInfo;
import com.quavora.family.util.StringUtils;

public class SelectSchoolAdapter extends BaseRecyclerViewAdapter<SchoolInfo> {

    public SelectSchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_select_school, parent, false);
        return new SelectSchoolAdapter.ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectSchoolAdapter.ViewHolder) {
            SchoolInfo schoolInfo = mDataList.get(position);
            // A null entry leaves the views unchanged, so they keep whatever they last showed.
            if (schoolInfo != null) {
                // An empty name shows the niming string resource instead of blank text.
                if (StringUtils.notEmpty(schoolInfo.schoolName)) {
                    ((ViewHolder) holder).mTvName.setText(schoolInfo.schoolName);
                } else {
                    ((ViewHolder) holder).mTvName.setText(R.string.niming);
                }
                // An empty address shows the school_address_null resource.
                if (StringUtils.notEmpty(schoolInfo.schoolAddress)) {
                    ((ViewHolder) holder).mTvAddress.setText(schoolInfo.schoolAddress);
                } else {
                    ((ViewHolder) holder).mTvAddress.setText(R.string.school_address_null);
                }


            }

        }

    }

    protected static  class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_school_pic)
        ImageView mIvSchoolPic;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_address)
        TextView mTvAddress;

        /**
         * The adapter is passed in so that the click handler can reach the listener field the
         * adapter holds.
         */
        public ViewHolder(View itemView, final SelectSchoolAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener is optional; with none set, a tap only reports to VdsAgent.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });


        }
    }


}
