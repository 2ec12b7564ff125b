/*
 * Drives a RecyclerView that shows one dynamic as a header row followed by its comments. Position
 * 0 always uses HeadViewHolder and renders mDynamic and the praise-user names. Each later position
 * n renders mDataList entry n-1 in a ViewHolder. setDynamic and setPraiseUser replace the header
 * state and call notifyItemChanged(0), so only the header rebinds. Taps inside the header are
 * forwarded to the inherited onRecyclerViewClickItemListener with the header's layout position and
 * a flag that tells grid-image taps apart from view taps.
 */
package com.quavora.family.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.quavora.family.bean.DynamicComment;
import com.quavora.family.bean.PraiseUser;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.MyDateFormat;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DynamicSingleAdapter extends BaseRecyclerViewAdapter<DynamicComment> {
    /**
     * These are the values getItemViewType returns. onCreateViewHolder tests only TYPE_HEADER, and
     * any other value inflates a comment row.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_COMMENT = 1;
    /**
     * Header data, null until setDynamic is called; while it is null the header binds nothing.
     */
    private Dynamic mDynamic;

    /**
     * 点赞人信息
     */
    private ArrayList<PraiseUser> mPraiseUsers = new ArrayList<>();

    public DynamicSingleAdapter(Context context) {
        super(context);
    }

    /**
     * Only position 0 is refreshed; comment rows are not rebound.
     */
    public void setDynamic(Dynamic dynamic) {
        this.mDynamic = dynamic;
        notifyItemChanged(0);
    }

    public Dynamic getDynamic() {
        return mDynamic;
    }

    /**
     * Copies users into the existing list rather than keeping the caller's list, so later changes
     * to users do not show. A null users fails inside addAll.
     */
    public void setPraiseUser(ArrayList<PraiseUser> users) {
        this.mPraiseUsers.clear();
        this.mPraiseUsers.addAll(users);
        notifyItemChanged(0);
    }

    /**
     * Returns the live list itself; changes made through it are not shown until position 0 is
     * rebound.
     */
    public ArrayList<PraiseUser> getPraiseUser() {
        return mPraiseUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                // The header holder receives this adapter so its click handlers can reach the
                // adapter's context and listener.
                return new HeadViewHolder(mLayoutInflater.inflate(R.layout.ite_dynamic_single_header, parent, false), this);
            default:
                return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_single_comment, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, not position; the comment branch relies on the header
        // occupying position 0.
        if (holder instanceof HeadViewHolder) {
            // If no dynamic has been set, the header views are left as they are.
            if (mDynamic != null) {
                // mDynamic.user must be non-null here. An empty avatar URL falls back to the
                // bundled round avatar image.
                if (StringUtils.notEmpty(mDynamic.user.headImageUrl)) {
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamic.user.headImageUrl))
                            .into(((HeadViewHolder) holder).mIvAvatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_cir_avatar)
                            .into(((HeadViewHolder) holder).mIvAvatar);
                }

                if (StringUtils.notEmpty(mDynamic.user.nickName))
                    ((HeadViewHolder) holder).mTvNickName.setText(mDynamic.user.nickName);
                else
                    ((HeadViewHolder) holder).mTvNickName.setText(R.string.niming);

                // getCommentTime turns a non-empty createTime into relative comment-time text; an
                // empty one shows a fixed literal instead.
                String flag = mDynamic.createTime;
                if (StringUtils.notEmpty(flag)) {
                    flag = MyDateFormat.TimeCalculation.getCommentTime(flag);
                    ((HeadViewHolder) holder).mTvCreateTime.setText(flag);
                } else {
                    ((HeadViewHolder) holder).mTvCreateTime.setText("刚刚");
                }

                if (StringUtils.notEmpty(mDynamic.content))
                    ((HeadViewHolder) holder).mTvContent.setText(mDynamic.content);
                else
                    ((HeadViewHolder) holder).mTvContent.setText("");

                // materialNumber picks the layout. Exactly one shows mIvOneImage sized to the
                // screen, more than one fills the three-column grid, and zero or less hides both.
                // The one-image case assumes materials has at least one entry.
                if (mDynamic.materialNumber == 1) {
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mRecycleViewImages);
                    ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mIvOneImage);
                    int realWidth = mDynamic.materials.get(0).picWidth;
                    int realHeight = mDynamic.materials.get(0).picHeight;
                    // The available width is the screen width minus 20dp, written as text ending
                    // in .0 and parsed back to a double. Example: a 1080px screen with 20dp = 60px
                    // gives 1020.0. This cast requires mContext to be an Activity.
                    String widthStr = Utils.getInstance().getScreenWidth(((Activity) mContext)) - Utils.getInstance().dip2px(mContext, 20) + ".0";
                    double width = Double.parseDouble(widthStr);
                    // Scales the height by the same factor as the width to keep the aspect ratio:
                    // 2040x1000 gives p = 0.5 and a 1020x500 view. With a picWidth of 0 there is
                    // no ratio, so the view becomes a width-sized square.
                    if (realWidth != 0) {
                        double p = width / realWidth;
                        int height = (int) (realHeight * p);
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().height = height;
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().width = (int) width;
                    } else {
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().width = (int) width;
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().height = (int) width;
                    }
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(mDynamic.materials.get(0).materialUrl))
                            .into(((HeadViewHolder) holder).mIvOneImage);
                } else if (mDynamic.materialNumber > 1) {
                    // Clears the grid before adding so a rebind does not duplicate images. After
                    // clearing, getItemCount is 0, so the materials are inserted from position 0.
                    // The hidden single image is also shrunk to 0x0.
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvOneImage);
                    ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mRecycleViewImages);
                    ((HeadViewHolder) holder).mImagesAdapter.clearItems();
                    ((HeadViewHolder) holder).mImagesAdapter.addItems(mDynamic.materials,
                            ((HeadViewHolder) holder).mImagesAdapter.getItemCount());
                    ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().width = 0;
                    ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().height = 0;
                } else {
                    ViewUtils.setViewsGone(true,
                            ((HeadViewHolder) holder).mIvOneImage,
                            ((HeadViewHolder) holder).mRecycleViewImages);
                }
                // A praised dynamic shows the fixed pressed icon; otherwise the selector supplies
                // the pressed state.
                if (mDynamic.isPraised)
                    ((HeadViewHolder) holder).mIvPraise.setImageResource(R.mipmap.ic_praise_pressed);
                else
                    ((HeadViewHolder) holder).mIvPraise.setImageResource(R.drawable.selector_dynamic_praise);
                ((HeadViewHolder) holder).mTvPraiseNum.setText(String.valueOf(mDynamic.praiseNumbers));

                if (mDynamic.isComment)
                    ((HeadViewHolder) holder).mIvComment.setImageResource(R.mipmap.ic_comment_pressed);
                else
                    ((HeadViewHolder) holder).mIvComment.setImageResource(R.drawable.selector_dynamic_comment);
                ((HeadViewHolder) holder).mTvCommentNum.setText(String.valueOf(mDynamic.commentNumbers));
                // 点赞人名
                if (mPraiseUsers != null) {
                    // Each name gets a leading space, so users x and y give " x y". An empty list
                    // hides the praise-records row.
                    if (mPraiseUsers.size() > 0) {
                        ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mLlPraiseRecords);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < mPraiseUsers.size(); i++) {
                            sb.append(" ").append(mPraiseUsers.get(i).praiseUserName);
                        }
                        ((HeadViewHolder) holder).mTvPraiseName.setText(sb.toString());
                    } else {
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLlPraiseRecords);
                    }
                } else {
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLlPraiseRecords);
                }
            }
        } else if (holder instanceof ViewHolder) {
            // Shifts the index by one because the header takes position 0: adapter position 1 is
            // mDataList.get(0).
            DynamicComment mDynamicComment = mDataList.get(position - 1);
            if (StringUtils.notEmpty(mDynamicComment.userHeadUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamicComment.userHeadUrl))
                        .into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_cir_avatar)
                        .into(((ViewHolder) holder).mIvAvatar);
            }

            // Blank user names fall back to the niming string resource, as in the header.
            if (StringUtils.notEmpty(mDynamicComment.userName))
                ((ViewHolder) holder).mTvName.setText(mDynamicComment.userName);
            else
                ((ViewHolder) holder).mTvName.setText(R.string.niming);

            String flag = mDynamicComment.createTime;
            if (StringUtils.notEmpty(flag)) {
                flag = MyDateFormat.TimeCalculation.getCommentTime(flag);
                ((ViewHolder) holder).mTvCreateTime.setText(flag);
            } else {
                ((ViewHolder) holder).mTvCreateTime.setText("刚刚");
            }

            // An empty content still sets empty text, so a recycled row does not keep the previous
            // comment.
            if (StringUtils.notEmpty(mDynamicComment.content))
                ((ViewHolder) holder).mTvContent.setText(mDynamicComment.content);
            else
                ((ViewHolder) holder).mTvContent.setText("");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whether or not mDynamic has been set.
        if (position == 0)
            return TYPE_HEADER;
        else
            return TYPE_COMMENT;
    }

    /**
     * Holds the header views, the image-grid adapter and a reference back to the outer adapter,
     * which is used to forward clicks.
     */
    protected static class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_one_image)
        ImageView mIvOneImage;
        @Bind(R.id.recycle_view_images)
        RecyclerView mRecycleViewImages;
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
        @Bind(R.id.tv_praise_name)
        TextView mTvPraiseName;
        @Bind(R.id.ll_praise_records)
        LinearLayout mLlPraiseRecords;
        private DynamicListImagesAdapter mImagesAdapter;
        private DynamicListCommentAdapter mCommentAdapter;
        private DynamicSingleAdapter mAdapter;

        public HeadViewHolder(View itemView, DynamicSingleAdapter adapter) {
            super(itemView);
            // Binding must come first, because mRecycleViewImages stays null until
            // ButterKnife.bind fills the fields.
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            mImagesAdapter = new DynamicListImagesAdapter(adapter.mContext);
            // The grid has three columns. Its adapter is created once per holder and refilled on
            // each bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.mContext, 3);
            mRecycleViewImages.setLayoutManager(gridLayoutManager);
            mRecycleViewImages.setAdapter(mImagesAdapter);
            // Grid taps report the header's layout position, true, and the tapped image index.
            // View taps pass false and the view, so the listener can tell the two apart.
            mImagesAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
                @Override
                public void onItemClick(int subPosition, Object... obj) {
                    if (adapter.onRecyclerViewClickItemListener != null)
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), true, subPosition);
                }
            });
        }

        /**
         * The view binder attaches this to the praise row, the share icon and the single image;
         * ll_comment is not among them.
         */
        @OnClick({R.id.ll_praise, R.id.iv_dynamic_share, R.id.iv_one_image})
        @Instrumented
        void onClick(View view) {
            // Reports the click to VdsAgent before forwarding; getLayoutPosition gives the
            // header's position, normally 0.
            VdsAgent.onClick(this, view);
            if (mAdapter.onRecyclerViewClickItemListener != null)
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), false, view);
        }
    }

    /**
     * Comment-row holder that only holds views; onBindViewHolder fills them.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
