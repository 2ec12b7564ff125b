/*
 * Binds the image and the delete icon of a publish-image row to the holder's fields. Debounced
 * taps on the delete icon go to the holder's onClick. unbind nulls both fields. findRequiredView
 * fails with the quoted description when the row layout lacks an id.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.family.R;

public class PublishImagesAdapter$ViewHolder$$ViewBinder<T extends PublishImagesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = finder.<ImageView>castView(view, R.id.iv_image, "field 'mIvImage'");
        // The delete icon is both a stored field and the only click source in this row.
        view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage' and method 'onClick'");
        target.mIvDeleteImage = finder.<ImageView>castView(view, R.id.iv_delete_image, "field 'mIvDeleteImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvImage = null;
        target.mIvDeleteImage = null;
    }
}
