/*
 * Binds the school-name text and the delete icon of a selected-school row to the holder's fields.
 * Debounced delete taps go to the holder's onClick. unbind clears both fields but leaves the
 * listener on the view. A missing view id makes findRequiredView fail with the description naming
 * the field.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class SchoolSelectedAdapter$ViewHolder$$ViewBinder<T extends SchoolSelectedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
        target.mTvSchoolName = finder.<TextView>castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
        // The delete icon is stored as a field and also wired as this row's only click source.
        view = finder.findRequiredView(source, R.id.iv_delete_school, "field 'mIvDeleteSchool' and method 'onClick'");
        target.mIvDeleteSchool = finder.<ImageView>castView(view, R.id.iv_delete_school, "field 'mIvDeleteSchool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvSchoolName = null;
        target.mIvDeleteSchool = null;
    }
}
