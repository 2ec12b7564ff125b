/*
 * Binds the eighteen views of a dynamic list row into DynamicListAdapter.ViewHolder. It also
 * attaches a click listener to four of them: the single image, the praise block, the comment block
 * and the share icon. All four listeners forward to the holder's one onClick method, which tells
 * them apart by the view it receives. unbind nulls the same eighteen fields but leaves the
 * listeners attached.
 */
package com.quavora.family.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicListAdapter$ViewHolder$$ViewBinder<T extends DynamicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each castView must directly follow its
        // own findRequiredView.
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        // The explicit type argument fixes the cast target, here CircleImageView for the avatar.
        target.mIvAvatar = finder.<CircleImageView>castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.<TextView>castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.<TextView>castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = finder.<LinearLayout>castView(view, R.id.ll_info, "field 'mLlInfo'");
        view = finder.findRequiredView(source, R.id.tv_mine_create_time, "field 'mTvMineCreateTime'");
        target.mTvMineCreateTime = finder.<TextView>castView(view, R.id.tv_mine_create_time, "field 'mTvMineCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'mTvContent'");
        // The description names both the field and the onClick method, so an error for a missing
        // view also shows that the click handler depends on it.
        view = finder.findRequiredView(source, R.id.iv_one_image, "field 'mIvOneImage' and method 'onClick'");
        target.mIvOneImage = finder.<ImageView>castView(view, R.id.iv_one_image, "field 'mIvOneImage'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, which keeps a double tap from firing onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in bind so this anonymous listener can capture it.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_view_images, "field 'mRecycleViewImages'");
        target.mRecycleViewImages = finder.<RecyclerView>castView(view, R.id.recycle_view_images, "field 'mRecycleViewImages'");
        view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
        target.mIvPraise = finder.<ImageView>castView(view, R.id.iv_praise, "field 'mIvPraise'");
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
        target.mTvPraiseNum = finder.<TextView>castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
        // The praise block is wired the same way as the single image and shares the same handler.
        view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onClick'");
        target.mLlPraise = finder.<LinearLayout>castView(view, R.id.ll_praise, "field 'mLlPraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
        target.mIvComment = finder.<ImageView>castView(view, R.id.iv_comment, "field 'mIvComment'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.<TextView>castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
        // The comment block follows the same find, cast and listener pattern.
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onClick'");
        target.mLlComment = finder.<LinearLayout>castView(view, R.id.ll_comment, "field 'mLlComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share icon is the last of the four clickable views and also ends in target.onClick.
        view = finder.findRequiredView(source, R.id.iv_dynamic_share, "field 'mIvDynamicShare' and method 'onClick'");
        target.mIvDynamicShare = finder.<ImageView>castView(view, R.id.iv_dynamic_share, "field 'mIvDynamicShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_praise_name, "field 'mTvPraiseName'");
        target.mTvPraiseName = finder.<TextView>castView(view, R.id.tv_praise_name, "field 'mTvPraiseName'");
        view = finder.findRequiredView(source, R.id.ll_praise_records, "field 'mLlPraiseRecords'");
        target.mLlPraiseRecords = finder.<LinearLayout>castView(view, R.id.ll_praise_records, "field 'mLlPraiseRecords'");
        view = finder.findRequiredView(source, R.id.recycle_view_comment, "field 'mRecycleViewComment'");
        target.mRecycleViewComment = finder.<RecyclerView>castView(view, R.id.recycle_view_comment, "field 'mRecycleViewComment'");
    }

    /**
     * Only the fields are cleared here. The four listeners stay on their views and still hold a
     * reference to target.
     */
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvCreateTime = null;
        target.mLlInfo = null;
        target.mTvMineCreateTime = null;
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
        target.mRecycleViewComment = null;
    }
}
