/*
 * Lists the addresses where a chosen course can be attended, lets the user pick one, and hands the
 * pick back through EventBus before closing the host activity. newInstance stores the
 * RecommendCourse as a Parcelable argument, and onCreate reads it back. setUpViewComponent seeds a
 * fixed "不限" entry, then gives CCourseAddressListController that course's id. onSuccess appends
 * the returned addresses after the seed, in both the adapter and mDataList. onDestroyView unbinds
 * the views and cancels the controller's request.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.adapter.WantAddressAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseAddressList;
import com.quavora.family.bean.CourseAddress;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.controller.CCourseAddressListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SelectWantAddressParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 选择意向上课地址列表
 */

public class SelectWantAddressFragment extends BaseAbsFragment implements ApiCallBack<CCourseAddressList> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private WantAddressAdapter mAdapter;

    /**
     * Null when no arguments were set; then setParams is skipped and the list holds only the seed
     * entry.
     */
    private RecommendCourse mCourse;

    private CCourseAddressListController mCourseAddressController;

    /**
     * Kept in step with the adapter: the seed entry comes first and server addresses follow, so
     * click positions index this list directly.
     */
    private ArrayList<CourseAddress> mDataList = new ArrayList<>();

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    /**
     * 获取当前fragment的实例
     */
    public static SelectWantAddressFragment newInstance(RecommendCourse course){
        SelectWantAddressFragment fragment = new SelectWantAddressFragment();
        Bundle bundle = new Bundle();
        // The key "data" must match the key that onCreate reads back.
        bundle.putParcelable("data", course);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mCourse = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WantAddressAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Builds a selectable "不限" entry with addressId 0. It is added at getItemCount() and to
        // mDataList before any request, so it precedes all server addresses.
        CourseAddress address = new CourseAddress();
        address.addressId = 0;
        address.address = "不限";
        mAdapter.addItem(address, mAdapter.getItemCount());
        mDataList.add(address);
        if (mCourseAddressController == null){
            mCourseAddressController = new CCourseAddressListController();
        }
        mCourseAddressController.setApiCallBack(this);
        // Without a course there is no courseId, so no request parameters are set.
        if (mCourse != null){
            mCourseAddressController.setParams(mCourse.courseId);
        }
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... params) {
                // Posts the entry at the tapped position to any EventBus subscriber for
                // SelectWantAddressParam. For example, position 0 sends the seed with addressId 0.
                SelectWantAddressParam addressParam = new SelectWantAddressParam();
                addressParam.courseAddress = mDataList.get(position);
                EventBus.getDefault().post(addressParam);
                // getActivity() is null once the fragment is detached, so finish is only called
                // while it is attached.
                if (getActivity() != null){
                    getActivity().finish();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(SelectWantAddressFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(SelectWantAddressFragment.this);
        // Cancels the controller's request, since onSuccess and onFail use mRecycleView, which
        // unbind has just set to null.
        if (mCourseAddressController != null){
            mCourseAddressController.cancelRequest();
        }
    }


    /**
     * Appends at getItemCount() so server addresses land after the seed. For example, with the
     * seed plus two returned addresses, rows 1 and 2 are those addresses and mDataList indexes
     * match. A null response with a subMsg shows that text; a null result shows the load-failure
     * text.
     */
    @Override
    public void onSuccess(CCourseAddressList cCourseAddressList) {
        if (cCourseAddressList != null){
            if (cCourseAddressList.cCourseAddressListResponse != null){
                if (cCourseAddressList.cCourseAddressListResponse.courseAddressData != null
                        && cCourseAddressList.cCourseAddressListResponse.courseAddressData.courseAddresses != null
                        && cCourseAddressList.cCourseAddressListResponse.courseAddressData.courseAddresses.size() > 0){
                    mAdapter.addItems(cCourseAddressList.cCourseAddressListResponse.courseAddressData.courseAddresses, mAdapter.getItemCount());
                    mDataList.addAll(cCourseAddressList.cCourseAddressListResponse.courseAddressData.courseAddresses);
                }
            }else if (cCourseAddressList.errorResponse != null && StringUtils.notEmpty(cCourseAddressList.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mRecycleView, cCourseAddressList.errorResponse.subMsg);
            }
        }else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String msg) {
        // msg is ignored; every failure shows the same network-error text.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
