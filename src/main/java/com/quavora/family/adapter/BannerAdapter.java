/*
 * Shows the banner carousel, one center-cropped ImageView page for each Banner in mListData.
 * instantiateItem builds each page, starts a Glide load into it and adds it to the pager's
 * container. The returned view is also the page's key: isViewFromObject compares it by identity,
 * and destroyItem removes it. setListData only swaps the reference and does not notify the pager.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.bean.Banner;
import com.quavora.family.ui.ProtocolActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;

import java.util.ArrayList;

/**
 * 课外学习首页的轮播图
 */
public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Stored as given, not copied: the caller refills its own list and then notifies.
     */
    private ArrayList<Banner> mListData = new ArrayList<>();

    public BannerAdapter(Context context) {
        mContext = context;
    }

    public void setListData(ArrayList<Banner> listData) {
        mListData = listData;
    }

    @Override
    public int getCount() {
        // Zero pages until setListData gives a list, because the field starts as an empty list. A
        // null list passed to setListData would fail here.
        return mListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the ImageView that instantiateItem returned, since that view is its own
        // key.
        return view == object;
    }

    /**
     * One image a page; a banner with a link opens it in the web page screen when tapped.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager only asks for positions below getCount(), so this index is always in range.
        final Banner banner = mListData.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder shows until Glide has loaded the image into this view.
        Glide.with(mContext).load(MaterialUrlUtil.getImageUrl(banner.imageUrl))
                .placeholder(R.mipmap.ic_class_default_item).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A banner with an empty or missing link does nothing when tapped.
                if (StringUtils.notEmpty(banner.linkUrl)) {
                    Bundle bundle = new Bundle();
                    // The link is passed under the key "rul", so the receiving screen must read
                    // that exact key.
                    bundle.putString("rul", banner.linkUrl);
                    Utils.getInstance().startNewActivity(ProtocolActivity.class, bundle);
                }
            }
        });
        // The pager only shows children that the adapter adds itself, so the page has to be
        // attached here before it is returned.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
