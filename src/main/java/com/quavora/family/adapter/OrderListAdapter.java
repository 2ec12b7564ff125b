/*
 * Shows a list of course orders, one row per ThCourseOrder in mDataList. onCreateViewHolder
 * inflates item_order and hands the adapter to each ViewHolder, whose constructor binds the row
 * views through ButterKnife. onBindViewHolder reads the order at the position and fills in the
 * teacher, the course, both prices, the student photo and the status label. Taps on the row's two
 * areas reach ViewHolder.onClick. That method opens the order detail with the shown order, or the
 * account screen.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.ui.MyAccountActivity;
import com.quavora.family.ui.OrderSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 订单列表Adapter
 */

public class OrderListAdapter extends BaseRecyclerViewAdapter<ThCourseOrder> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView still adds the view itself.
        View view = mLayoutInflater.inflate(R.layout.item_order, parent, false);
        // The holder keeps this adapter so onClick can read mDataList at the tapped position.
        return new ViewHolder(view, this);
    }

    /**
     * Fills one order row. Prices go to moneyFenToYuan as strings. The total is coursePrice minus
     * discountPrice, so 10000 and 2500 pass "7500". An empty teacher image, teacher name or course
     * name clears that view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof ViewHolder) {
            final ThCourseOrder data = mDataList.get(position);
            if (StringUtils.notEmpty(data.teacherImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(data.teacherImageUrl)).into(((ViewHolder) viewHolder).mIvAvatar);
            } else {
                // Loading null into a recycled row replaces the avatar left from the order that
                // row showed before.
                Glide.with(mContext).load((String) null).into(((ViewHolder) viewHolder).mIvAvatar);
            }
            if (StringUtils.notEmpty(data.teacherName)) {
                ((ViewHolder) viewHolder).mTvUserName.setText(data.teacherName);
            } else {
                ((ViewHolder) viewHolder).mTvUserName.setText("");
            }
            if (StringUtils.notEmpty(data.courseName)) {
                ((ViewHolder) viewHolder).mTvName.setText(data.courseName);
            } else {
                ((ViewHolder) viewHolder).mTvName.setText("");
            }
            ((ViewHolder) viewHolder).mTvSignNum.setText("已报名人");
            ((ViewHolder) viewHolder).mTvPrice.setText(Utils.moneyFenToYuan(String.valueOf(data.coursePrice)));
            ((ViewHolder) viewHolder).mTvTotalPrice.setText(Utils.moneyFenToYuan(String.valueOf(data.coursePrice - data.discountPrice)));
            // studentInfo is read without a null check, so every order in the list must carry one.
            if (StringUtils.notEmpty(data.studentInfo.photo)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(data.studentInfo.photo)).into(((ViewHolder) viewHolder).mIvStudentImage);
            } else {
                Glide.with(mContext).load((String) null).into(((ViewHolder) viewHolder).mIvStudentImage);
            }
            // && binds tighter than ||, so the account area shows for a NORMAL order that is
            // UNPAY, or for any CANCEL order whatever its pay status. For example, CANCEL with
            // PAYED is shown, while NORMAL with PAYED is hidden.
            if ("NORMAL".equals(data.orderStatus) && "UNPAY".equals(data.payStatus) ||
                    "CANCEL".equals(data.orderStatus)) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) viewHolder).mLlLookAccount);
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) viewHolder).mLlLookAccount);
            }
            // The label first follows payStatus; any other pay status, including null, leaves it
            // blank.
            if ("UNPAY".equals(data.payStatus)) {
                ((ViewHolder) viewHolder).mTvStatus.setText("待支付");
            } else if ("PAYED".equals(data.payStatus)) {
                ((ViewHolder) viewHolder).mTvStatus.setText("已支付");
            } else {
                ((ViewHolder) viewHolder).mTvStatus.setText("");
            }
            // This runs after the pay-status label, so a cancelled order shows the cancelled text
            // even when payStatus is UNPAY or PAYED.
            if ("CANCEL".equals(data.orderStatus)) {
                ((ViewHolder) viewHolder).mTvStatus.setText("已取消");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_status)
        TextView mTvStatus;
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_user_name)
        TextView mTvUserName;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_sign_num)
        TextView mTvSignNum;
        @Bind(R.id.tv_total_price)
        TextView mTvTotalPrice;
        @Bind(R.id.iv_student_image)
        CircleImageView mIvStudentImage;
        @Bind(R.id.ll_look_account)
        LinearLayout mLlLookAccount;
        private OrderListAdapter adapter;
        /**
         * Created on first click and reused; onClick clears it each time so no key from an earlier
         * click reaches the next activity.
         */
        private Bundle bundle;

        public ViewHolder(View itemView, OrderListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        @OnClick({R.id.ll_look_single, R.id.ll_look_account})
        @Instrumented
        void onClick(View v) {
            // Reports the click to VdsAgent before the click is handled.
            VdsAgent.onClick(this, v);
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.clear();
            switch (v.getId()) {
                case R.id.ll_look_single:
                    // getLayoutPosition picks the order this row shows now, so the order must be
                    // Parcelable to go into the bundle under "data".
                    bundle.putParcelable("data", adapter.mDataList.get(getLayoutPosition()));
                    Utils.getInstance().startNewActivity(OrderSingleActivity.class, bundle);
                    break;
                case R.id.ll_look_account:
                    // The account screen opens without the bundle, so it gets no order data.
                    Utils.getInstance().startNewActivity(MyAccountActivity.class);
                    break;
                default:
                    break;
            }
        }
    }
}
