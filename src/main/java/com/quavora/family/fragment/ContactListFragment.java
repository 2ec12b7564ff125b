/*
 * Lists the class contacts in a recycler view below one header row, loading them all in one
 * request with paging switched off. The controller is created once with this fragment as its
 * callback. setUpViewComponent builds the adapter and starts the first load. A pull-to-refresh or
 * a ChangeChildParam event clears the list and loads again, and onSuccess appends whatever
 * contacts arrive. The fragment stays registered on the default EventBus from onCreate until
 * onDestroy.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.family.R;
import com.quavora.family.adapter.ContactListAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.CfsClassTeacherList;
import com.quavora.family.bean.Contact;
import com.quavora.family.controller.CfsClassTeacherListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 班级通讯录列表
 */
public class ContactListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CfsClassTeacherList> {

    private CfsClassTeacherListController mContactListController;
    /**
     * Mirrors the adapter's items; both are cleared together on refresh and filled together on
     * success.
     */
    private ArrayList<Contact> mDataList = new ArrayList<>();

    public static ContactListFragment newInstance() {
        return new ContactListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (mContactListController == null) {
            mContactListController = new CfsClassTeacherListController();
            // The callback is set only when the controller is first created, which is enough
            // because the same controller object is kept.
            mContactListController.setApiCallBack(this);
        }

        mBaseRecyclerViewAdapter = new ContactListAdapter(getActivity());
        mBaseRecyclerViewAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        // Load-more is off and onDataMore is empty, so a single response holds the whole list.
        isCanLoadMore(false);
        mContactListController.onLoadRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Clearing both before reloading keeps a refresh from appending the new contacts after the
        // old ones.
        mDataList.clear();
        mBaseRecyclerViewAdapter.clearItems();
        if (mContactListController != null)
            mContactListController.onLoadRefresh();
    }

    @Override
    public void onDataMore() {
    }

    @Override
    public void onSuccess(CfsClassTeacherList cfsClassTeacherList) {
        // The spinner stops on every success outcome, and onFail stops it too.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        if (cfsClassTeacherList != null) {
            if (cfsClassTeacherList.cfsClassTeacherListResponse != null) {
                if (cfsClassTeacherList.cfsClassTeacherListResponse.contacts != null) {
                    mDataList.addAll(cfsClassTeacherList.cfsClassTeacherListResponse.contacts);
                    // Items are appended at the adapter's current count, which is the end of the
                    // list. A null contacts list adds nothing and shows no toast.
                    mBaseRecyclerViewAdapter.addItems(cfsClassTeacherList.cfsClassTeacherListResponse.contacts, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else {
                if (cfsClassTeacherList.errorResponse != null && StringUtils.notEmpty(cfsClassTeacherList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, cfsClassTeacherList.errorResponse.subMsg);
                }
            }
        } else
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; any pending list request is cancelled as well.
        EventBus.getDefault().unregister(this);
        if (mContactListController != null)
            mContactListController.cancelRequest();
    }

    @Subscriber
    void changeChild(ChangeChildParam param) {
        onDataRefresh();
    }
}
