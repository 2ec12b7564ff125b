/*
 * Connects a HeadViewHolder to the header layout. bind looks up each view by id, casts it to the
 * field's type and stores it on the target. It also attaches click listeners that forward to
 * target.onClick for the single image, the praise row and the share icon. unbind clears the same
 * fifteen fields, so the holder drops its view references while the listeners stay on the views.
 */
package com.quavora.family.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class DynamicSingleAdapter$HeadViewHolder$$ViewBinder<T extends DynamicSingleAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; the listeners close over the final target, not over view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The description names both the field and onClick because this view also gets a listener
    // below.
    view = finder.findRequiredView(source, R.id.iv_one_image, "field 'mIvOneImage' and method 'onClick'");
    target.mIvOneImage = finder.castView(view, R.id.iv_one_image, "field 'mIvOneImage'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after a handled click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view_images, "field 'mRecycleViewImages'");
    target.mRecycleViewImages = finder.castView(view, R.id.recycle_view_images, "field 'mRecycleViewImages'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
    target.mIvPraise = finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    target.mTvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onClick'");
    target.mLlPraise = finder.castView(view, R.id.ll_praise, "field 'mLlPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    // ll_comment is bound but gets no listener, unlike ll_praise, so taps on the comment row never
    // reach onClick.
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    view = finder.findRequiredView(source, R.id.iv_dynamic_share, "field 'mIvDynamicShare' and method 'onClick'");
    target.mIvDynamicShare = finder.castView(view, R.id.iv_dynamic_share, "field 'mIvDynamicShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_praise_name, "field 'mTvPraiseName'");
    target.mTvPraiseName = finder.castView(view, R.id.tv_praise_name, "field 'mTvPraiseName'");
    view = finder.findRequiredView(source, R.id.ll_praise_records, "field 'mLlPraiseRecords'");
    target.mLlPraiseRecords = finder.castView(view, R.id.ll_praise_records, "field 'mLlPraiseRecords'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvCreateTime = null;
    target.mTvContent = null;
    target.mIvOneImage = null;
    target.mRecycleViewImages = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
    target.mLlPraise = null;
    target.mIvComment = null;
    target.mTvCommentNum = null;
    target.mLlComment = null;
    target.mIvDynamicShare = null;
    target.mTvPraiseName = null;
    target.mLlPraiseRecords = null;
  }
}
