/*
 * Shows one dynamic with its praise users and a paged comment list, and lets the user comment on
 * it and praise it. onCreate reads the dynamic id from the arguments. onActivityCreated builds the
 * adapter and the request controllers and hands the id to the detail controller. The detail
 * callback stores the dynamic and then starts the comment load, whose results arrive in this
 * class's own onSuccess and onFail. Praise taps update the screen at once, but they are only
 * counted in local maps, and onPause submits them as one request. onDestroy cancels every
 * controller's pending request.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.DynamicSingleAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.Dynamic;
import com.quavora.family.bean.DynamicComment;
import com.quavora.family.bean.DynamicCommentAdd;
import com.quavora.family.bean.DynamicCommentList;
import com.quavora.family.bean.DynamicGetSingle;
import com.quavora.family.bean.PraiseDynamicAdd;
import com.quavora.family.bean.PraiseJson;
import com.quavora.family.bean.PraiseUser;
import com.quavora.family.controller.DynamicCommentAddController;
import com.quavora.family.controller.DynamicCommentListController;
import com.quavora.family.controller.DynamicGetSingleController;
import com.quavora.family.controller.PraiseDynamicAddController;
import com.quavora.family.controller.PraiseDynamicAddsController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.ui.PicturesActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DynamicSingleFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<DynamicCommentList> {
    /**
     * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it back.
     */
    private static final String ARG_ID                  = "id";
    private              int    mDynamicId;
    /**
     * Paging cursor: the id of the first comment on the first page. Zero means the next list
     * response starts a fresh list and replaces the current items. onDataRefresh resets it to
     * zero.
     */
    private              int    mDynamicCommentId;
    /**
     * Zero means the praise-user list is still to be taken from the next comment-list response.
     * Once it is set from a non-empty list, later pages no longer touch mPraiseUsers.
     */
    private              int    mPraiseId;
    /**
     * Number of praise taps since the last submission in onPause. It is reset only after that
     * submission has been handed to the controller.
     */
    private              int    mPraiseNum;
    private ArrayList<DynamicComment> mListComment            = new ArrayList<>();
    private ArrayList<PraiseUser>     mPraiseUsers            = new ArrayList<>();
    private              Dynamic                     mDynamic;
    private              DynamicCommentListController mDynamicCommentController;
    private              DynamicSingleAdapter         mAdapter;
    private              DynamicGetSingleController   mDynamicSingleController;
    private              DynamicCommentAddController  mDynamicCommentAddController;
    private              Bundle                       mBundle;
    private              PraiseDynamicAddController   mPraiseDynamicAddController;
    private              PraiseDynamicAddsController  mPraiseDynamicAddsController;
    /**
     * Latest PraiseJson for each dynamic id in string form. Each tap overwrites the entry, so it
     * always carries the newest running count.
     */
    private HashMap<String, PraiseJson> outMap               = new HashMap<>();
    /**
     * Running tap count for each dynamic id in string form. praise copies it into
     * PraiseJson.praiseNumber.
     */
    private HashMap<String, Integer> inMap                 = new HashMap<>();
    /**
     * Filled from outMap in onPause and emptied again by clearMap.
     */
    private ArrayList<PraiseJson>    jsonList              = new ArrayList<>();
    /**
     * Handles the detail request. It stores the dynamic in both the adapter and mDynamic before
     * loading comments, because onDataMore, praise and the image clicks all read mDynamic.
     * Comments are therefore requested only after the detail has arrived.
     */
    private ApiCallBack<DynamicGetSingle> dynamicSingle = new ApiCallBack<DynamicGetSingle>() {
        @Override
        public void onSuccess(DynamicGetSingle dynamicGetSingle) {
            if (dynamicGetSingle != null) {
                if (dynamicGetSingle.dynamicGetSingleResponse != null) {
                    if (dynamicGetSingle.dynamicGetSingleResponse.dynamic != null) {
                        mAdapter.setDynamic(dynamicGetSingle.dynamicGetSingleResponse.dynamic);
                        mDynamic = dynamicGetSingle.dynamicGetSingleResponse.dynamic;
                        if (mDynamicCommentController != null) {
                            mDynamicCommentController.onLoadRefresh(mDynamicId);
                        }
                    }
                } else {
                    if (dynamicGetSingle.errorResponse != null && StringUtils.notEmpty(dynamicGetSingle.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicGetSingle.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };
    /**
     * Handles the add-comment request. Every path re-enables the send button that onClick
     * disabled. On success it reloads comments from the first page and empties the input.
     */
    private ApiCallBack<DynamicCommentAdd> dynamicCommentAdd = new ApiCallBack<DynamicCommentAdd>() {
        @Override
        public void onSuccess(DynamicCommentAdd dynamicCommentAdd) {
            CustomProgressDialog.dismissProgressDialog();
            if (dynamicCommentAdd != null) {
                if (dynamicCommentAdd.dynamicCommentAddResponse != null) {
                    mTvSendComment.setClickable(true);
                    if (dynamicCommentAdd.dynamicCommentAddResponse.isSuccess) {
                        // onDataRefresh zeroes the cursors, so the reloaded first page, which now
                        // includes the new comment, replaces the old list.
                        onDataRefresh();
                        mEtContent.setText("");
                    } else {
                        ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
                    }
                } else {
                    mTvSendComment.setClickable(true);
                    if (dynamicCommentAdd.errorResponse != null && StringUtils.notEmpty(dynamicCommentAdd.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicCommentAdd.errorResponse.subMsg);
                    }
                }
            } else {
                mTvSendComment.setClickable(true);
                CustomProgressDialog.dismissProgressDialog();
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            mTvSendComment.setClickable(true);
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };
    /**
     * 对单个动态进行点赞
     */
    private ApiCallBack<PraiseDynamicAdd> addPraise = new ApiCallBack<PraiseDynamicAdd>() {
        // Only reports errors. praise has already updated the shown count and avatars, so a
        // successful answer needs no UI change. The mRecycleView checks matter because this
        // request is sent from onPause, while the screen is leaving.
        @Override
        public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
            if (praiseDynamicAdd != null) {
                if (praiseDynamicAdd.praiseDynamicAddResponse == null) {
                    if (StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg) && mRecycleView != null) {
                        ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdd.errorResponse.subMsg);
                    }
                }
            } else {
                if (mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
                }
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };

    /**
     * The id travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static DynamicSingleFragment newInstance(int dynamicId) {
        DynamicSingleFragment fragment = new DynamicSingleFragment();
        Bundle                args     = new Bundle();
        args.putInt(ARG_ID, dynamicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mDynamicId stays 0.
        if (getArguments() != null) {
            mDynamicId = getArguments().getInt(ARG_ID);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpViewComponent must run first, because setUpViewListener attaches its listener to
        // the adapter created there.
        setUpViewComponent();
        setUpViewListener();
    }

    /**
     * 初始化界面
     */
    private void setUpViewComponent() {
        ViewUtils.setViewsVisible(true, mLlComment);
        mAdapter = new DynamicSingleAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // One leading position is reserved for the header. Clicks on it arrive as position 0 in
        // setUpViewListener.
        mAdapter.setHeadCount(1);
        //动态详情
        if (mDynamicSingleController == null) {
            mDynamicSingleController = new DynamicGetSingleController();
            mDynamicSingleController.setApiCallBack(dynamicSingle);
        }
        // Hands the dynamic id to the detail controller. Its callback, dynamicSingle, then
        // triggers the first comment load.
        mDynamicSingleController.setParams(mDynamicId);
        //动态评论列表
        if (mDynamicCommentController == null) {
            mDynamicCommentController = new DynamicCommentListController();
            // This fragment itself receives the comment-list results through onSuccess and onFail.
            mDynamicCommentController.setApiCallBack(this);
        }
        //添加动态评论controller
        if (mDynamicCommentAddController == null) {
            mDynamicCommentAddController = new DynamicCommentAddController();
            mDynamicCommentAddController.setApiCallBack(dynamicCommentAdd);
        }
        //点赞
        if (mPraiseDynamicAddController == null) {
            mPraiseDynamicAddController = new PraiseDynamicAddController();
        }
        mPraiseDynamicAddController.setApiCallBack(addPraise);
    }

    /**
     * 初始化，设置监听
     */
    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // The Bundle is reused, so clear removes extras left from the previous click.
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                switch (position) {
                    case 0:
                        // objects[0] tells the two payloads apart. When it is true, objects[1] is
                        // the tapped image index. When it is false, objects[1] is the clicked
                        // View.
                        boolean isDuoImage = (boolean) objects[0];
                        if (isDuoImage) {
                            // mDynamic is set by the dynamicSingle callback. The whole material
                            // list is passed together with the index to start from.
                            mBundle.putParcelableArrayList("data", mDynamic.materials);
                            mBundle.putInt("id", (int) objects[1]);
                            Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                        } else {
                            View view = (View) objects[1];
                            switch (view.getId()) {
                                case R.id.ll_praise:
                                    //点赞
                                    praise();
                                    break;
                                case R.id.iv_one_image:
                                    mBundle.putParcelableArrayList("data", mDynamic.materials);
                                    Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                                    break;
                            }

                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_send_comment)
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_send_comment:
                // The keyboard is hidden before validation, so it closes even when the empty-input
                // toast is shown.
                Utils.getInstance().hideSoftKeyboard(getActivity(), mEtContent);
                if (StringUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtils.getInstance().showInfo(mRecycleView, "请输入您要评论的内容~");
                } else {
                    if (mDynamicCommentAddController != null) {
                        try {
                            // The text is URL-encoded as UTF-8 before it reaches the controller.
                            // Every Java platform is required to support UTF-8, so the catch is
                            // not reached in practice.
                            String content = URLEncoder.encode(mEtContent.getText().toString(), "UTF-8");
                            mDynamicCommentAddController.setParam(mDynamicId, content, 0);
                            CustomProgressDialog.showProgressDialog(getActivity(), "正在评论动态...");
                            // The button stays disabled until one of dynamicCommentAdd's paths
                            // re-enables it, which stops duplicate submissions while the dialog is
                            // up.
                            mTvSendComment.setClickable(false);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 点赞
     */
    private void praise() {
        // Nothing happens when the stored "token" integer equals the dynamic's userId.
        if (mSharedPreferencesHelper.getInt("token") != mDynamic.userId) {
            // Only the first tap marks the dynamic praised and adds the current user's avatar.
            // Later taps only raise the counts.
            if (!mAdapter.getDynamic().isPraised) {//如果没有对动态点过赞，就把自己加入点赞列表
                //在上面的赞头像那加上自己
                mAdapter.getDynamic().isPraised = true;
                PraiseUser p = new PraiseUser();
                p.id = mSharedPreferencesHelper.getInt("token");
                p.praiseUserName = mSharedPreferencesHelper.getString("userName");
                p.praiseUserHeadUrl = mSharedPreferencesHelper.getString("userHeadImage");
                mAdapter.getPraiseUser().add(p);
                //刷新一下
                mAdapter.notifyDataSetChanged();
            }
            // mPraiseNum counts every tap and is the number that onPause submits.
            mPraiseNum++;
            //赞的数量
            String dynamicId = mDynamic.id + "";
            // Example: three taps on dynamic 42 leave inMap with "42" mapped to 3, and the
            // PraiseJson stored in outMap has praiseNumber 3.
            if (inMap.get(dynamicId) == null) {
                inMap.put(dynamicId, 1);
            } else {
                inMap.put(dynamicId, inMap.get(dynamicId) + 1);
            }
            //将每次赞的信息封装起来
            PraiseJson json = new PraiseJson();
            json.dynamicId = mDynamicId;
            json.beenPraiseUserId = mDynamic.userId;
            json.praiseNumber = inMap.get(dynamicId);
            json.praiseUserId = mSharedPreferencesHelper.getInt("token");
            outMap.put(dynamicId, json);
            //刷新一下
            mAdapter.getDynamic().praiseNumbers++;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataRefresh() {
        // Load-more stays off while the request runs. onSuccess turns it back on from hasNext.
        isCanLoadMore(false);
        // With both cursors at zero, the next response replaces the comments and the praise users
        // instead of appending to them.
        mPraiseId = 0;
        mDynamicCommentId = 0;
        if (mDynamicCommentController != null) {
            mDynamicCommentController.onLoadRefresh(mDynamicId);
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mDynamicCommentController != null) {
            // Passes the first-page comment id kept in mDynamicCommentId as the paging cursor,
            // together with the loaded dynamic's id.
            mDynamicCommentController.onLoadMore(mDynamic.id, mDynamicCommentId);
        }
    }

    @Override
    public void onSuccess(DynamicCommentList dynamicCommentList) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        isCanLoadMore(false);
        if (dynamicCommentList != null) {
            if (dynamicCommentList.dynamicCommentListResponse != null) {
                if (dynamicCommentList.dynamicCommentListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (dynamicCommentList.dynamicCommentListResponse.dynamicComments != null) {
                    // Only the first non-empty page after a reset records its first comment id and
                    // clears the old items. Every later page is appended after the current items.
                    if (mDynamicCommentId == 0 && dynamicCommentList.dynamicCommentListResponse.dynamicComments.size() > 0) {
                        mDynamicCommentId = dynamicCommentList.dynamicCommentListResponse.dynamicComments.get(0).id;
                        mListComment.clear();
                        mAdapter.clearItems();
                    }

                    mListComment.addAll(dynamicCommentList.dynamicCommentListResponse.dynamicComments);
                    mAdapter.addItems(dynamicCommentList.dynamicCommentListResponse.dynamicComments, mAdapter.getItemCount());
                }
                // Praise users are read only while mPraiseId is 0. An empty list leaves mPraiseId
                // at 0, so the next response is consulted again.
                if (dynamicCommentList.dynamicCommentListResponse.praiseUsers != null && mPraiseId == 0) {
                    if (dynamicCommentList.dynamicCommentListResponse.praiseUsers.size() > 0) {
                        mPraiseUsers.clear();
                        mPraiseId = dynamicCommentList.dynamicCommentListResponse.praiseUsers.get(0).id;
                    }
                    mPraiseUsers.addAll(dynamicCommentList.dynamicCommentListResponse.praiseUsers);
                    mAdapter.setPraiseUser(mPraiseUsers);
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, dynamicCommentList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // After a failure, load-more is allowed again only when a page has already been loaded,
        // which is when the cursor is non-zero.
        isCanLoadMore(mDynamicCommentId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开界面时提交累计的点赞
        Iterator<Map.Entry<String, PraiseJson>> iter = outMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, PraiseJson> entry      = iter.next();
            String                        dynamicId  = entry.getKey();
            PraiseJson                    praiseJson = entry.getValue();
            jsonList.add(praiseJson);
        }
        // outMap is keyed by this screen's single dynamic, so it holds at most one entry. The
        // total tap count goes in one request, then the counters and maps are reset so the next
        // pause sends only new taps.
        if (jsonList.size() == 1) {
            if (mPraiseDynamicAddController != null) {
                mPraiseDynamicAddController.setParams(jsonList.get(0).dynamicId, mPraiseNum, jsonList.get(0).beenPraiseUserId);
                mPraiseNum = 0;
                clearMap();
            }
        }
    }

    /**
     * 清空三个集合
     */
    private void clearMap() {
        // Empties the tap counts, the latest records and the collected list together, so none of
        // them is carried into the next round.
        inMap.clear();
        outMap.clear();
        jsonList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request that may still be running, so that no callback fires after the
        // fragment is destroyed.
        if (mDynamicCommentController != null) {
            mDynamicCommentController.cancelRequest();
        }
        if (mDynamicSingleController != null) {
            mDynamicSingleController.cancelRequest();
        }
        if (mDynamicCommentAddController != null) {
            mDynamicCommentAddController.cancelRequest();
        }
        if (mPraiseDynamicAddController != null) {
            mPraiseDynamicAddController.cancelRequest();
        }
    }


}
