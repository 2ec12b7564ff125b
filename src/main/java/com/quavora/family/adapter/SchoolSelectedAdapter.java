/*
 * Lists the selected schools, each with a delete icon that shows only while editing is allowed.
 * mCanEdit starts true. setCanEdit changes it and rebinds every row so each icon follows the new
 * flag. A delete tap passes the row position to onRecyclerViewClickItemListener, which decides
 * what happens to the list.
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
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.SchoolInfo;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ViewUtils;

/**
 * 学校选择Adapter
 */

public class SchoolSelectedAdapter extends BaseRecyclerViewAdapter<SchoolInfo> {
    /**
     * Because this starts true, delete icons show until setCanEdit(false) is called.
     */
    private boolean mCanEdit = true;//true可以编辑;false不可以

    public SchoolSelectedAdapter(Context context) {
        super(context);
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_school_selected, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            final SchoolInfo schoolInfo = mDataList.get(position);
            // An empty or null name falls back to the school_name_null string resource, not blank
            // text.
            if (StringUtils.notEmpty(schoolInfo.schoolName)) {
                ((ViewHolder) viewHolder).mTvSchoolName.setText(schoolInfo.schoolName);
            } else {
                ((ViewHolder) viewHolder).mTvSchoolName.setText(R.string.school_name_null);
            }
            // The icon's visibility is set on every bind, so a recycled row never keeps the state
            // of its earlier school.
            if (mCanEdit) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) viewHolder).mIvDeleteSchool);
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) viewHolder).mIvDeleteSchool);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_school_name)
        TextView mTvSchoolName;
        @Bind(R.id.iv_delete_school)
        ImageView mIvDeleteSchool;
        SchoolSelectedAdapter mAdapter;

        public ViewHolder(View itemView, final SchoolSelectedAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        @OnClick(R.id.iv_delete_school)
        @Instrumented
        void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Both the adapter and its listener may be absent; in either case the tap is ignored.
            if (mAdapter != null) {
                if (mAdapter.onRecyclerViewClickItemListener != null) {
                    // getLayoutPosition gives the index the row shows now, which the listener uses
                    // to find the SchoolInfo in the list.
                    mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                }
            }
        }
    }
}
