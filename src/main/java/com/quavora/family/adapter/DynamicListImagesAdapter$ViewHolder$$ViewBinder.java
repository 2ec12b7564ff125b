/*
 * Binds the image row holder's picture and delete-icon ImageViews by resource id, and nulls both
 * on unbind so the holder drops its view references.
 */
package com.quavora.family.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavora.family.R;

public class DynamicListImagesAdapter$ViewHolder$$ViewBinder<T extends DynamicListImagesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so a layout missing either id makes binding throw.
        view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = (ImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage'");
        target.mIvDeleteImage = (ImageView) finder.castView(view, R.id.iv_delete_image, "field 'mIvDeleteImage'");
    }

    @Override
    public void unbind(T target) {
        target.mIvImage = null;
        target.mIvDeleteImage = null;
    }
}
