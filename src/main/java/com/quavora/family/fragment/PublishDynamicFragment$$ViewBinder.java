/*
 * Looks up the fragment's text input, picture grid and add-picture layout by id, stores them in
 * the fragment's fields, and sends clicks on the add-picture layout to the fragment's onClick;
 * unbind sets the same three fields back to null.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class PublishDynamicFragment$$ViewBinder<T extends PublishDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source view, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'mEtInputContent'");
    target.mEtInputContent = finder.castView(view, R.id.et_input_content, "field 'mEtInputContent'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.rl_add_pic, "field 'mRlAddPic' and method 'onClick'");
    target.mRlAddPic = finder.castView(view, R.id.rl_add_pic, "field 'mRlAddPic'");
    // The debouncing listener keeps rapid repeated taps from each starting the add-picture flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtInputContent = null;
    target.mRecycleView = null;
    target.mRlAddPic = null;
  }
}
