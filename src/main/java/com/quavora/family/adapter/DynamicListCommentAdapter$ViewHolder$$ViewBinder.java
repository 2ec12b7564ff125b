/*
 * Binds the comment row holder's name and content TextViews by resource id in the inflated row,
 * and nulls both fields again on unbind.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class DynamicListCommentAdapter$ViewHolder$$ViewBinder<T extends DynamicListCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so a layout without this id makes binding throw instead of
        // leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvContent = null;
    }
}
