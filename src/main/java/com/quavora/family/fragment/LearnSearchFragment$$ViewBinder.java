/*
 * Wires the views of a LearnSearchFragment's layout into its fields, sends taps on the category
 * label and the cancel label to its onClick, and sets those fields back to null on unbind. bind
 * looks up each id under source with findRequiredView, which fails when the id is missing, and
 * castView then converts the view to the field's type. The message strings name the field and
 * method for that failure. unbind must come after bind, and code that reads these fields after
 * unbind gets null.
 */
package com.quavora.family.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class LearnSearchFragment$$ViewBinder<T extends LearnSearchFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_category, "field 'mTvSelectCategory' and method 'onClick'");
    target.mTvSelectCategory = finder.castView(view, R.id.tv_select_category, "field 'mTvSelectCategory'");
    // The tap is wrapped in a DebouncingOnClickListener, which drops a click that follows too
    // closely on one already taken. Both clickable views call the same target method, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box, the two lists and the three containers are bound as fields only, with no
    // listener attached.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view_hot_search, "field 'mRecycleViewHotSearch'");
    target.mRecycleViewHotSearch = finder.castView(view, R.id.recycle_view_hot_search, "field 'mRecycleViewHotSearch'");
    view = finder.findRequiredView(source, R.id.ll_hot_search, "field 'mLlHotSearch'");
    target.mLlHotSearch = finder.castView(view, R.id.ll_hot_search, "field 'mLlHotSearch'");
    view = finder.findRequiredView(source, R.id.recycle_view_search_history, "field 'mRecycleViewSearchHistory'");
    target.mRecycleViewSearchHistory = finder.castView(view, R.id.recycle_view_search_history, "field 'mRecycleViewSearchHistory'");
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'mLlSearchHistory'");
    target.mLlSearchHistory = finder.castView(view, R.id.ll_search_history, "field 'mLlSearchHistory'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no reference to the old view tree.
   */
  @Override public void unbind(T target) {
    target.mTvSelectCategory = null;
    target.mEtContent = null;
    target.mTvCancel = null;
    target.mRecycleViewHotSearch = null;
    target.mLlHotSearch = null;
    target.mRecycleViewSearchHistory = null;
    target.mLlSearchHistory = null;
    target.mLlSearch = null;
  }
}
