/*
 * Binds the teacher search row views into SearchTeacherAdapter.ViewHolder and hooks two of them to
 * its onClick. bind looks up thirteen ids with findRequiredView, which throws when the row layout
 * lacks one, and castView assigns each view to its typed field. ll_teacher and ll_look_more also
 * get a listener that forwards the tapped view to target.onClick, which switches on that view's
 * id. unbind nulls the thirteen fields.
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

public class SearchTeacherAdapter$ViewHolder$$ViewBinder<T extends SearchTeacherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_tag0, "field 'mTvTeacherTag0'");
    target.mTvTeacherTag0 = finder.castView(view, R.id.tv_teacher_tag0, "field 'mTvTeacherTag0'");
    view = finder.findRequiredView(source, R.id.tv_teacher_tag1, "field 'mTvTeacherTag1'");
    target.mTvTeacherTag1 = finder.castView(view, R.id.tv_teacher_tag1, "field 'mTvTeacherTag1'");
    view = finder.findRequiredView(source, R.id.tv_teacher_tag2, "field 'mTvTeacherTag2'");
    target.mTvTeacherTag2 = finder.castView(view, R.id.tv_teacher_tag2, "field 'mTvTeacherTag2'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'mLlTeacher' and method 'onClick'");
    target.mLlTeacher = finder.castView(view, R.id.ll_teacher, "field 'mLlTeacher'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has finished
    // with the current one. This keeps a fast double tap from opening the teacher screen twice or
    // toggling the expansion straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recycle_view is the nested course list that SearchTeacherAdapter fills for each row.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = finder.findRequiredView(source, R.id.ll_look_more, "field 'mLlLookMore' and method 'onClick'");
    target.mLlLookMore = finder.castView(view, R.id.ll_look_more, "field 'mLlLookMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTeacherTag0 = null;
    target.mTvTeacherTag1 = null;
    target.mTvTeacherTag2 = null;
    target.mTvDesc = null;
    target.mTvScore = null;
    target.mTvCommentNum = null;
    target.mTvAddress = null;
    target.mLlTeacher = null;
    target.mRecycleView = null;
    target.mTvLookMore = null;
    target.mLlLookMore = null;
  }
}
