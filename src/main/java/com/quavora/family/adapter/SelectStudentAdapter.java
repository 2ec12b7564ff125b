/*
 * Shows StudentInfo entries as single-choice rows with a photo, names and a checked or unchecked
 * icon. The selection state lives in each entry's isSelect flag, not in the views. A tap rewrites
 * that flag on every entry of the adapter's list so that only the tapped one is true, redraws all
 * rows, and then tells the optional item listener which position was chosen.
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

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.StudentInfo;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectStudentAdapter extends BaseRecyclerViewAdapter<StudentInfo> {

    public SelectStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_select_student, parent, false);
        return new SelectStudentAdapter.ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectStudentAdapter.ViewHolder) {
            StudentInfo studentInfo = mDataList.get(position);
            // The selection icon is always set for a non-null entry, while each text field or
            // photo is set when present and cleared otherwise.
            if (studentInfo != null) {
                // The photo URL goes through getImageUrl240 and is loaded only when non-empty;
                // otherwise the avatar is cleared.
                if (StringUtils.notEmpty(studentInfo.photo)) {
                    // The photo is loaded asynchronously into the avatar at the 240 size that
                    // getImageUrl240 produces.
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(studentInfo.photo)).into(((ViewHolder) holder).mIvAvatar);
                } else {
                    // Clearing cancels any earlier Glide request on this recycled view, so a late
                    // image from another row cannot land here.
                    Glide.clear(((ViewHolder) holder).mIvAvatar);
                    ((ViewHolder) holder).mIvAvatar.setImageDrawable(null);
                }
                if (StringUtils.notEmpty(studentInfo.cnName)) {
                    ((ViewHolder) holder).mTvStudentName.setText(studentInfo.cnName);
                } else {
                    ((ViewHolder) holder).mTvStudentName.setText("");
                }
                if (StringUtils.notEmpty(studentInfo.schoolName)) {
                    ((ViewHolder) holder).mTvSchoolName.setText(studentInfo.schoolName);
                } else {
                    ((ViewHolder) holder).mTvSchoolName.setText("");
                }
                if (StringUtils.notEmpty(studentInfo.className)) {
                    ((ViewHolder) holder).mTvClassName.setText(studentInfo.className);
                } else {
                    ((ViewHolder) holder).mTvClassName.setText("");
                }
                ((ViewHolder) holder).mIvIsSelected.setImageResource(studentInfo.isSelect ? R.mipmap.ic_rb_checked : R.mipmap.ic_rb_unchecked);

            }

        }

    }

    /**
     * Holds the five views of one student row and sets its selection click handler once, when the
     * holder is created.
     */
    protected static  class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_student_name)
        TextView mTvStudentName;
        @Bind(R.id.tv_school_name)
        TextView mTvSchoolName;
        @Bind(R.id.tv_class_name)
        TextView mTvClassName;
        @Bind(R.id.iv_is_selected)
        ImageView mIvIsSelected;

        public ViewHolder(View itemView, final SelectStudentAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // This is the adapter's own list, not a copy, so the loop changes the shared
                    // entries that onBindViewHolder reads.
                    ArrayList<StudentInfo> mData = adapter.mDataList;
                    // For example, with three students and a tap at position 1, the flags become
                    // false, true, false, so only one entry stays selected.
                    for (int i = 0; i < mData.size(); i++) {
                        if (getLayoutPosition() == i) {
                            mData.get(i).isSelect = true;
                        } else {
                            mData.get(i).isSelect = false;
                        }
                    }
                    // Every row is redrawn because the previously selected row, which may be
                    // anywhere in the list, also needs its icon changed.
                    adapter.notifyDataSetChanged();
                    // The listener runs after the flags are updated, so it sees the new selection.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });


        }
    }


}
