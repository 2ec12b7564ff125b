/*
 * Renders a feed of Dynamic posts in a RecyclerView. mType "MINE" switches each row's header from
 * author info to a bare relative creation time. onCreateViewHolder builds a ViewHolder that sets
 * up its own image-grid and comment adapters and its click listeners. onBindViewHolder fills a row
 * in five steps: header, text, images by materialNumber, praise and comment icons with counts,
 * then praise names and the comment list. Because holders are recycled, every branch sets the
 * visibility of each view it affects.
 */
package com.quavora.family.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.Dynamic;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.ui.DynamicSingleActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.MyDateFormat;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 动态列表通用适配器
 */
public class DynamicListAdapter extends BaseRecyclerViewAdapter<Dynamic> {

    /**
     * 动态列表的类型
     * 个人动态列表用MINE标记
     */
    private final String mType;

    /**
     * type must not be null, because onBindViewHolder calls mType.equals on every bind.
     */
    public DynamicListAdapter(Context context, String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter so the holder can reach mContext, mDataList and
        // onRecyclerViewClickItemListener.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Dynamic mDynamic = mDataList.get(position);
            //1、若是个人界面的动态列表，不显示用户信息，显示创建时间
            if (mType.equals("MINE")) {
                // Each mode shows one of mLlInfo and mTvMineCreateTime and hides the other. A
                // recycled holder may arrive in the opposite mode's state, so both views must be
                // set.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlInfo);
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvMineCreateTime);
                ((ViewHolder) holder).mTvMineCreateTime.setText(MyDateFormat.TimeCalculation.getHowLongDistance(mDynamic.createTime));
            }
            //2、其他类型的动态列表
            else {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mLlInfo);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvMineCreateTime);
                //显示用户的信息（头像、昵称、发表日期等）
                if (StringUtils.notEmpty(mDynamic.user.headImageUrl)) {
                    // A missing head image falls back to the default avatar in the else branch, so
                    // a recycled row never keeps the previous author's picture.
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamic.user.headImageUrl))
                            .into(((ViewHolder) holder).mIvAvatar);
                }else {
                    Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
                }
                //显示昵称
                if (StringUtils.notEmpty(mDynamic.user.nickName)) {
                    ((ViewHolder) holder).mTvNickName.setText(mDynamic.user.nickName);
                }else {
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }
                //显示日期
                String createTime = mDynamic.createTime;
                // An empty createTime shows "刚刚" and is not passed to getCommentTime.
                if (StringUtils.notEmpty(createTime)) {
                    createTime = MyDateFormat.TimeCalculation.getCommentTime(createTime);
                    ((ViewHolder) holder).mTvCreateTime.setText(createTime);
                }else {
                    ((ViewHolder) holder).mTvCreateTime.setText("刚刚");
                }
            }
            //3、显示文字内容，并根据图片个数显示图片
            if (StringUtils.notEmpty(mDynamic.content)) {
                ((ViewHolder) holder).mTvContent.setText(mDynamic.content);
            }else {
                ((ViewHolder) holder).mTvContent.setText("");
            }
            //若动态只有单张图片（纯文字的动态，materialNumber=0）
            if (mDynamic.materialNumber == 1) {
                // A single picture uses the lone ImageView sized to the picture's aspect ratio.
                // materials must then hold at least one entry.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRecycleViewImages);
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvOneImage);
                //根据屏幕宽度按图片宽高比计算单张图片的大小
                int imageWidth = mDynamic.materials.get(0).picWidth;
                int imageHeight = mDynamic.materials.get(0).picHeight;
                // The single image is given this width: the screen width minus 20dp converted to
                // pixels. mContext must be an Activity for the cast to succeed.
                int screenWidth = Utils.getInstance().getScreenWidth((Activity) mContext) - Utils.getInstance().dip2px(mContext, 20);
                // With picWidth 0 no ratio can be taken, so the image is laid out as a screenWidth
                // square.
                if (imageWidth != 0) {
                    // Appending ".0" and parsing gives the same number as a double, for example
                    // 1040 becomes 1040.0, so the division below is not integer division.
                    double screenWidthValue = Double.parseDouble(screenWidth + ".0");
                    double ratio = screenWidthValue / imageWidth;
                    // Worked example: with screenWidth 1040 and an 800x600 picture, ratio is 1.3
                    // and height is 780, so the view is 1040x780. The cast truncates any fraction.
                    int viewHeight = (int) (imageHeight * ratio);
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().height = viewHeight;
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().width = screenWidth;
                }else {
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().width = screenWidth;
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().height = screenWidth;
                }
                //显示图片
                String imageUrl = mDynamic.materials.get(0).materialUrl;
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(imageUrl)).into(((ViewHolder) holder).mIvOneImage);
            }
            //若动态有多张图片，显示recycleView
            else if (mDynamic.materialNumber > 1){
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvOneImage);
                // The grid adapter is emptied and refilled with this post's materials, using the
                // count read after clearing as the insert position. The single image's layout
                // params are set to 0x0 so it reserves no space in case it is shown again.
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mRecycleViewImages);
                //显示图片
                ((ViewHolder) holder).mImagesAdapter.clearItems();
                ((ViewHolder) holder).mImagesAdapter.addItems(mDynamic.materials, ((ViewHolder) holder).mImagesAdapter.getItemCount());
                //将单张图片的宽高设为0
                ((ViewHolder) holder).mIvOneImage.getLayoutParams().width = 0;
                ((ViewHolder) holder).mIvOneImage.getLayoutParams().height = 0;
            }
            //若动态是纯文字的
            else {
                // Covers materialNumber 0 and below. Both image views are hidden, and the grid
                // keeps its old items but cannot be seen.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvOneImage, ((ViewHolder) holder).mRecycleViewImages);
            }
            //4、根据点赞和评论的状态，显示相关点赞和评论的图标
            if (mDynamic.isPraised) {
                ((ViewHolder) holder).mIvPraise.setImageResource(R.mipmap.ic_praise_pressed);
            }else {
                ((ViewHolder) holder).mIvPraise.setImageResource(R.drawable.selector_dynamic_praise);
            }
            ((ViewHolder) holder).mTvPraiseNum.setText(String.valueOf(mDynamic.praiseNumbers));
            // isComment picks the pressed comment icon, mirroring isPraised for the praise icon.
            if (mDynamic.isComment) {
                ((ViewHolder) holder).mIvComment.setImageResource(R.mipmap.ic_comment_pressed);
            }else {
                ((ViewHolder) holder).mIvComment.setImageResource(R.drawable.selector_dynamic_comment);
            }
            ((ViewHolder) holder).mTvCommentNum.setText(String.valueOf(mDynamic.commentNumbers));
            //5、根据点赞记录和评论记录显示列表
            //显示点赞列表（若有点赞的情况）
            if (mDynamic.praiseRecords != null) {
                // A null list and an empty list both hide the praise block.
                if (mDynamic.praiseRecords.size() > 0) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mLlPraiseRecords);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mDynamic.praiseRecords.size(); i++) {
                        // Every name is preceded by a space, so the names "A" and "B" produce " A
                        // B".
                        sb.append(" ").append(mDynamic.praiseRecords.get(i).praiseUserName);
                    }
                    ((ViewHolder) holder).mTvPraiseName.setText(sb.toString());
                }else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlPraiseRecords);
                }
            }else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlPraiseRecords);
            }
            //显示评论列表（若有评论记录）
            if (mDynamic.dynamicComments != null) {
                // The comment list is shown only when it is non-null and non-empty, and its
                // adapter is then refilled the same way as the image grid.
                if (mDynamic.dynamicComments.size() > 0) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mRecycleViewComment);
                    //显示评论
                    ((ViewHolder) holder).mCommentAdapter.clearItems();
                    ((ViewHolder) holder).mCommentAdapter.addItems(mDynamic.dynamicComments, ((ViewHolder) holder).mCommentAdapter.getItemCount());
                }else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRecycleViewComment);
                }
            }else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRecycleViewComment);
            }
        }
    }

    /**
     * Each holder owns its own image-grid and comment adapters. They are created once here and
     * refilled on every bind.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        //用户信息
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        //用户信息布局和个人动态列表的创建时间
        @Bind(R.id.ll_info)
        LinearLayout mLlInfo;
        @Bind(R.id.tv_mine_create_time)
        TextView mTvMineCreateTime;
        //动态信息
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_one_image)
        ImageView mIvOneImage;
        @Bind(R.id.recycle_view_images)
        RecyclerView mRecycleViewImages;
        //点赞和评论
        @Bind(R.id.iv_praise)
        ImageView mIvPraise;
        @Bind(R.id.tv_praise_num)
        TextView mTvPraiseNum;
        @Bind(R.id.ll_praise)
        LinearLayout mLlPraise;
        @Bind(R.id.iv_comment)
        ImageView mIvComment;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @Bind(R.id.ll_comment)
        LinearLayout mLlComment;
        @Bind(R.id.iv_dynamic_share)
        ImageView mIvDynamicShare;
        //点赞列表和评论列表
        @Bind(R.id.tv_praise_name)
        TextView mTvPraiseName;
        @Bind(R.id.ll_praise_records)
        LinearLayout mLlPraiseRecords;
        @Bind(R.id.recycle_view_comment)
        RecyclerView mRecycleViewComment;

        /**
         * Used for mContext when building child adapters and for reaching the listener when a
         * click arrives.
         */
        private DynamicListAdapter mAdapter;
        private DynamicListImagesAdapter mImagesAdapter;
        private DynamicListCommentAdapter mCommentAdapter;
        /**
         * Created on the first row click and reused afterwards, being cleared before each use.
         */
        private Bundle mBundle;

        /**
         * adapter is final so the anonymous listeners below can read its mDataList and listener.
         */
        public ViewHolder(View itemView, final DynamicListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            //图片列表
            mImagesAdapter = new DynamicListImagesAdapter(mAdapter.mContext);
            // Multi-image posts are laid out three per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mAdapter.mContext, 3);
            mRecycleViewImages.setLayoutManager(gridLayoutManager);
            mRecycleViewImages.setAdapter(mImagesAdapter);
            //评论列表
            mCommentAdapter = new DynamicListCommentAdapter(mAdapter.mContext);
            mRecycleViewComment.setLayoutManager(new LinearLayoutManager(mAdapter.mContext));
            mRecycleViewComment.setAdapter(mCommentAdapter);
            //动态列表项点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before handling it.
                    VdsAgent.onClick(this, v);
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    // Clearing drops keys left by an earlier click before the new id is stored.
                    mBundle.clear();
                    // getLayoutPosition is read when the click happens, not captured at bind time,
                    // so the id matches the row as currently laid out.
                    Dynamic dynamic = adapter.mDataList.get(getLayoutPosition());
                    mBundle.putInt("id", dynamic.id);
                    // Opens DynamicSingleActivity with the post id under the key "id".
                    Utils.getInstance().startNewActivity(DynamicSingleActivity.class, mBundle);
                }
            });
            //图片点击事件
            mImagesAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
                @Override
                public void onItemClick(int position, Object... params) {
                    // Forwards a grid image click as the row position, true, and the image's index
                    // within the grid.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        //true用于标记图片列表的点击事件
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), true, position);
                    }
                }
            });
        }

        /**
         * These four ids are the ones wired to this method in the ViewBinder.
         */
        @OnClick({R.id.ll_praise, R.id.iv_one_image, R.id.ll_comment, R.id.iv_dynamic_share})
        @Instrumented
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The listener gets the row position, false, and the clicked view itself, so it can
            // tell which of the four views was tapped.
            if (mAdapter.onRecyclerViewClickItemListener != null) {
                //false用于标记点赞、评论、分享和单张图片的点击事件
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), false, view);
            }
        }
    }
}
