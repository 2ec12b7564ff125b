/*
 * Shows one kind of message notice list (class, school or system, chosen by the "type" argument)
 * as a paged RecyclerView. The type picks which one of three list controllers is created and
 * driven, and every controller reports back through this fragment's onSuccess/onFail. mRefreshId
 * ties the calls together: refresh and child-change events reset it to 0, the next non-empty page
 * replaces the list and stores its first id, and later load-more calls pass that id. The load-more
 * switch is turned off before each request and set again from the response.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.MessageNotifyAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.SystemMessage;
import com.quavora.family.bean.SystemMessageList;
import com.quavora.family.controller.ClassMessageListController;
import com.quavora.family.controller.SchoolMessageListController;
import com.quavora.family.controller.SystemMessageListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**  
*  消息通知列表页面
*/
public class MessageNotifyFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<SystemMessageList> {
    
    /**
     * 分页用的消息 id，刷新时取第一条消息的 id
     */
    private int mRefreshId;
    /**
     * 消息类型：CLASS、SCHOOL 或 SYSTEM
     */
    private String mType;
    /**
     * Only the controller matching mType is ever created; the other two stay null, which is why
     * every use is null-checked.
     */
    private SystemMessageListController mSystemMessageListController;
    private ClassMessageListController mClassMessageController;
    private SchoolMessageListController mSchoolMessageListController;
    /**
     * Kept in step with the adapter: cleared and appended at the same points in onSuccess.
     */
    private ArrayList<SystemMessage> mDataList = new ArrayList<SystemMessage>();
    
    public MessageNotifyFragment() {}
    
    /**
     * The type is stored under the "type" key, which onCreate reads back; without it mType stays
     * null and no controller is ever created.
     */
    public static MessageNotifyFragment newInstance(String type) {
        MessageNotifyFragment fragment = new MessageNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mType = getArguments().getString("type");
        }
        // Paired with unregister in onDestroy, so changeChild reloads the list.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpViewComponent dereferences mRecycleView, so that view must already exist when this
        // runs.
        setUpViewComponent();
    }
    
    /**
     * 加载数据
     */
    private void setUpViewComponent(){
        // Reset before the first request so its result is treated as a first page and replaces any
        // existing items.
        mRefreshId = 0;
        if("CLASS".equals(mType)) {
            if(mClassMessageController == null) {
                mClassMessageController = new ClassMessageListController();
                mClassMessageController.setApiCallBack(this);
            }
            mClassMessageController.onLoadRefresh();
        } else if("SCHOOL".equals(mType)) {
            if(mSchoolMessageListController == null) {
                mSchoolMessageListController = new SchoolMessageListController();
                mSchoolMessageListController.setApiCallBack(this);
            }
            mSchoolMessageListController.onLoadRefresh();
        } else if("SYSTEM".equals(mType)) {
            if(mSystemMessageListController == null) {
                mSystemMessageListController = new SystemMessageListController();
                mSystemMessageListController.setApiCallBack(this);
            }
            mSystemMessageListController.onLoadRefresh();
        }
        // A new adapter is built on every call, so any items held by a previous adapter are
        // dropped.
        mBaseRecyclerViewAdapter =  new MessageNotifyAdapter(getActivity(),mType);
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
    }
    
    @Override
    public void onDataRefresh() {
        // Blocks load-more while the refresh is in flight; onSuccess or onFail sets it again.
        isCanLoadMore(false);
        // Makes the next non-empty response clear the list instead of appending to it.
        mRefreshId = 0;
        if("CLASS".equals(mType)) {
            if(mClassMessageController!=null){
                mClassMessageController.onLoadRefresh();
            }
        } else if("SCHOOL".equals(mType)) {
            if(mSchoolMessageListController!=null){
                mSchoolMessageListController.onLoadRefresh();
            }
        } else if("SYSTEM".equals(mType)) {
            if(mSystemMessageListController!=null){
                mSystemMessageListController.onLoadRefresh();
            }
        }
    }
    
    @Override
    public void onDataMore() {
        // Turned off so a second scroll to the bottom cannot request the same page twice before
        // this one answers.
        isCanLoadMore(false);
        if("CLASS".equals(mType)) {
            if(mClassMessageController!=null){
                // mRefreshId is the first id of the first page, e.g. 57 if the refresh returned
                // ids 57, 56, 55; it does not change on load-more, so every later page is asked
                // for with 57.
                mClassMessageController.onLoadMore(mRefreshId);
            }
        } else if("SCHOOL".equals(mType)) {
            if(mSchoolMessageListController!=null){
                mSchoolMessageListController.onLoadMore(mRefreshId);
            }
        } else if("SYSTEM".equals(mType)) {
            if(mSystemMessageListController!=null){
                mSystemMessageListController.onLoadMore(mRefreshId);
            }
        }
    }
    
    @Override
    public void onSuccess(SystemMessageList systemMessageList) {
        if(mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
        // Disabled first so a response without a body leaves load-more off; the line below turns
        // it on only when hasNext is true.
        isCanLoadMore(false);
        if(systemMessageList!=null){
            if(systemMessageList.systemMessageListResponse != null) {
                isCanLoadMore(systemMessageList.systemMessageListResponse.hasNext);
                if(systemMessageList.systemMessageListResponse.systemMessages !=null && systemMessageList.systemMessageListResponse.systemMessages.size() > 0){
                    // For example, after a refresh mRefreshId is 0: the old rows are cleared and
                    // mRefreshId becomes the id of the first new message. An empty page skips this
                    // block, so old rows stay and mRefreshId stays 0.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        mRefreshId = systemMessageList.systemMessageListResponse.systemMessages.get(0).id;
                    }
                    mDataList.addAll(systemMessageList.systemMessageListResponse.systemMessages);
                    // Inserts at the current item count, i.e. appends after the rows already
                    // shown.
                    mBaseRecyclerViewAdapter.addItems(systemMessageList.systemMessageListResponse.systemMessages,mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if(systemMessageList.errorResponse != null && StringUtils.notEmpty(systemMessageList.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mRecycleView, systemMessageList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if(mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
        // Load-more is offered again only if a first page has already loaded; a failed refresh
        // from 0 leaves it off.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whatever request each created controller may still have pending once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if(mClassMessageController!=null){
            mClassMessageController.cancelRequest();
        }
        if(mSchoolMessageListController!=null){
            mSchoolMessageListController.cancelRequest();
        }
        if(mSystemMessageListController!=null){
            mSystemMessageListController.cancelRequest();
        }
    }
    
    /**
     * 切换孩子的时候刷新
     */
    @Subscriber
    void changeChild(ChangeChildParam data) {
        // The refresh resets mRefreshId, so the new child's first page replaces the previous
        // child's messages.
        onDataRefresh();
    }

}
