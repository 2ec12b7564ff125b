/*
 * Shows the areas of one city as a vertical list and reports the area the user taps. newInstance
 * packs the province, city and area array into arguments, and onCreate reads them back.
 * onActivityCreated fills the list after ButterKnife has bound the RecyclerView in onCreateView. A
 * tap posts a SelectCityParam with the three names joined by spaces on the default EventBus, then
 * closes the host activity.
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
import com.quavora.family.adapter.StringAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SelectCityParam;

import java.util.Arrays;

import org.simple.eventbus.EventBus;

/**
 * 选择地区Fragment（区县）
 */
public class SelectAreaFragment extends BaseAbsFragment {

    /**
     * ButterKnife.bind sets this in onCreateView and unbind resets it to null in onDestroyView, so
     * it is only usable between those two calls.
     */
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private StringAdapter mAdapter;
    private String mProvinceName, mCityName;
    private String[] areas;


    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    /**
     * The keys PROVINCE, city and data must match the ones onCreate reads.
     */
    public static SelectAreaFragment newInstance(String provinceName, String name, String[] areaStr) {
        SelectAreaFragment fragment = new SelectAreaFragment();
        Bundle args = new Bundle();
        args.putString("PROVINCE", provinceName);
        args.putString("city", name);
        args.putStringArray("data", areaStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProvinceName = getArguments().getString("PROVINCE");
            mCityName = getArguments().getString("city");
            areas = getArguments().getStringArray("data");
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new StringAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Expects a non-null array from the data argument. The rows keep the array order, which
        // lets the click handler index areas directly by row position.
        mAdapter.addItems(Arrays.asList(areas));
    }

    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objs) {
                String city = areas[position];
                SelectCityParam selectCityParam = new SelectCityParam();
                // With province P, city C and tapped area A, the posted text is "P C A".
                // SelectCityFragment subscribes to this type, so the same post also closes the
                // city list while its view exists.
                selectCityParam.city = mProvinceName + " " + mCityName + " " + city;
                EventBus.getDefault().post(selectCityParam);
                onFinish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * getActivity returns null once the fragment is detached, and in that case the finish is
     * skipped.
     */
    private void onFinish(){
        if(getActivity() != null)
            getActivity().finish();
    }
}
