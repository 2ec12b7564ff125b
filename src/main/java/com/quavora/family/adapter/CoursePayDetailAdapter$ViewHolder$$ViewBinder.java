/*
 * Looks up the five views of a course payment detail row by resource id and stores them in the
 * matching fields of CoursePayDetailAdapter.ViewHolder. bind must run before the holder's fields
 * are read, and unbind sets the same fields back to null so the holder stops pointing at those
 * views.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class CoursePayDetailAdapter$ViewHolder$$ViewBinder<T extends CoursePayDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source layout, and ButterKnife
        // puts the quoted field description into that error so the faulty binding can be found.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_current, "field 'mTvCurrent'");
        target.mTvCurrent = finder.castView(view, R.id.tv_current, "field 'mTvCurrent'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
        target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.iv_lamp_comment, "field 'mIvLampComment'");
        target.mIvLampComment = finder.castView(view, R.id.iv_lamp_comment, "field 'mIvLampComment'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, so the two methods must list the same fields.
        target.mTvTime = null;
        target.mTvCurrent = null;
        target.mTvTotal = null;
        target.mTvPrice = null;
        target.mIvLampComment = null;
    }
}
