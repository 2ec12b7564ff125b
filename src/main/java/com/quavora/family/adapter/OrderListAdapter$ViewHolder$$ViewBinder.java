/*
 * Binds the views of an order row to the holder's fields and sends its two tappable areas to the
 * holder's onClick. unbind later sets the same nine fields back to null. bind looks up each view
 * by id through the finder, casts it to the field's type and stores it. findRequiredView fails
 * with the quoted description if the row layout lacks that id. Both click listeners are
 * ButterKnife DebouncingOnClickListener instances, so a rapid second tap is dropped before it
 * reaches onClick.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.<TextView>castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.<CircleImageView>castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.<TextView>castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_sign_num, "field 'mTvSignNum'");
        target.mTvSignNum = finder.<TextView>castView(view, R.id.tv_sign_num, "field 'mTvSignNum'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
        target.mTvTotalPrice = finder.<TextView>castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
        view = finder.findRequiredView(source, R.id.iv_student_image, "field 'mIvStudentImage'");
        target.mIvStudentImage = finder.<CircleImageView>castView(view, R.id.iv_student_image, "field 'mIvStudentImage'");
        // The account area is both a bound field and a click source, so this one view is stored
        // and also gets a listener.
        view = finder.findRequiredView(source, R.id.ll_look_account, "field 'mLlLookAccount' and method 'onClick'");
        target.mLlLookAccount = finder.<LinearLayout>castView(view, R.id.ll_look_account, "field 'mLlLookAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The single-order area has no field and is looked up only to attach the listener, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_look_single, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvStatus = null;
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvSignNum = null;
        target.mTvTotalPrice = null;
        target.mIvStudentImage = null;
        target.mLlLookAccount = null;
    }
}
