/*
 * Lists a teacher's course comments under a summary header that shows how the ratings split into
 * green, yellow and red. getItemViewType makes position 0 the header and every later position a
 * comment row, and onCreateViewHolder inflates the matching layout for each type. The header is
 * filled from the TeacherDetailData passed to setDatas. Comment rows read mDataList one place
 * behind their adapter position. Until setDatas supplies data with a commentScoreCount, the
 * header's views are left as inflated.
 */
package com.quavora.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.base.BaseRecyclerViewAdapter;
import com.quavora.family.bean.CommentScoreCount;
import com.quavora.family.bean.CourseComment;
import com.quavora.family.bean.TeacherDetailData;
import com.quavora.family.util.LogUtils;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class TeacherSingleCommentAdapter extends BaseRecyclerViewAdapter<CourseComment> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Source of the header's score counts; null until setDatas is called.
     */
    private TeacherDetailData mTeacherDetailData;

    public TeacherSingleCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(
                    R.layout.item_class_single_comment_top, parent, false));
        }
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_class_single_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (mTeacherDetailData != null && mTeacherDetailData.commentScoreCount != null) {

                CommentScoreCount commentScoreCount = mTeacherDetailData.commentScoreCount;
                // Formats each percentage with one decimal digit and at least one integer digit,
                // as in 75.0 or 0.0.
                DecimalFormat dFormat = new DecimalFormat("0.0");

                // The bars pair up as lampGreen to the green bar, lampYellow to the yellow bar and
                // lampRed to the red bar.
                int greenCount = commentScoreCount.lampGreen;
                int yellowCount = commentScoreCount.lampYellow;
                int redCount = commentScoreCount.lampRed;

                // Example: 3 green, 1 yellow and 0 red give a total of 4, which becomes the max of
                // all three bars, so the green bar is three quarters full.
                int allCommentCount = commentScoreCount.lampGreen + redCount + yellowCount;

                //得到所有评论数量的double值（无评论时按1计算，避免除以0）
                double allCommentCountDouble = allCommentCount == 0 ? 1.0 : Double.parseDouble(allCommentCount + ".0");

                ((HeaderViewHolder) holder).mPbGreen.setMax(allCommentCount);
                ((HeaderViewHolder) holder).mPbGreen.setProgress(greenCount);

                ((HeaderViewHolder) holder).mPbRed.setMax(allCommentCount);
                ((HeaderViewHolder) holder).mPbRed.setProgress(redCount);

                ((HeaderViewHolder) holder).mPbYellow.setMax(allCommentCount);
                ((HeaderViewHolder) holder).mPbYellow.setProgress(yellowCount);

                // With the same counts, 3 / 4.0 * 100 = 75.0 gives "75.0%" for green, "25.0%" for
                // yellow and "0.0%" for red; with no comments the divisor is 1.0, so all three
                // read "0.0%".
                String green = dFormat.format((greenCount / allCommentCountDouble) * 100) + "%";
                String yellow = dFormat.format((yellowCount / allCommentCountDouble) * 100) + "%";
                String red = dFormat.format((redCount / allCommentCountDouble) * 100) + "%";
                LogUtils.e("hyq", "green" + green);
                LogUtils.e("hyq", "yellow" + yellow);
                LogUtils.e("hyq", "red" + red);

                ((HeaderViewHolder) holder).mTvGreenPer.setText(green);
                ((HeaderViewHolder) holder).mTvYellowPer.setText(yellow);
                ((HeaderViewHolder) holder).mTvRedPer.setText(red);

                ((HeaderViewHolder) holder).mTvDesc.setText("绿灯比率达到" + green);
            }
        } else if (holder instanceof ViewHolder) {

            // Position 0 is the header, so comment rows read one index back: adapter position 1
            // shows mDataList[0].
            CourseComment courseComment = mDataList.get(position - 1);

            if (StringUtils.notEmpty(courseComment.imageUrl)) {
                // An empty imageUrl clears the avatar instead.
                Glide.with(mContext)
                        .load(MaterialUrlUtil
                                .getImageUrl240(courseComment.imageUrl))
                        .into(((ViewHolder) holder).mIvUserAvatar);
            } else {
                // Clearing Glide's pending request on this view keeps an earlier load from landing
                // on a recycled row after the avatar is emptied.
                Glide.clear(((ViewHolder) holder).mIvUserAvatar);
                ((ViewHolder) holder).mIvUserAvatar.setImageDrawable(null);
            }
            // Each text field is reset to empty when StringUtils.notEmpty rejects its value, so
            // recycled rows show no leftover text from an earlier comment.
            if (StringUtils.notEmpty(courseComment.userName)) {
                ((ViewHolder) holder).mTvUsername.setText(courseComment.userName);
            } else {
                ((ViewHolder) holder).mTvUsername.setText("");
            }
            ((ViewHolder) holder).mTvGrade.setText(String.valueOf(courseComment.score) + "分");
            if (StringUtils.notEmpty(courseComment.content)) {
                ((ViewHolder) holder).mTvContent.setText(courseComment.content);
            } else {
                ((ViewHolder) holder).mTvContent.setText("");
            }
            if (StringUtils.notEmpty(courseComment.createTime)) {
                ((ViewHolder) holder).mTvTime.setText(courseComment.createTime);
            } else {
                ((ViewHolder) holder).mTvTime.setText("");
            }
            if (StringUtils.notEmpty(courseComment.courseName)) {
                ((ViewHolder) holder).mTvClassName.setText(courseComment.courseName);
            } else {
                ((ViewHolder) holder).mTvClassName.setText("");
            }
        }
    }

    /**
     * Replaces the header's source data and redraws the whole list, header and comment rows alike;
     * it does not change mDataList.
     */
    public void setDatas(TeacherDetailData data) {
        mTeacherDetailData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header, whatever the data holds.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Row holder with the six views one comment needs; ButterKnife.bind fills the annotated fields
     * from itemView when the holder is built.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user_avatar)
        CircleImageView mIvUserAvatar;
        @Bind(R.id.tv_username)
        TextView mTvUsername;
        @Bind(R.id.tv_grade)
        TextView mTvGrade;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_class_name)
        TextView mTvClassName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder with the grade and description texts and a progress bar and percentage text
     * per colour, filled the same way by ButterKnife.bind.
     */
    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_grade)
        TextView mTvGrade;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.pb_green)
        ProgressBar mPbGreen;
        @Bind(R.id.tv_green_per)
        TextView mTvGreenPer;
        @Bind(R.id.pb_yellow)
        ProgressBar mPbYellow;
        @Bind(R.id.tv_yellow_per)
        TextView mTvYellowPer;
        @Bind(R.id.pb_red)
        ProgressBar mPbRed;
        @Bind(R.id.tv_red_per)
        TextView mTvRedPer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
