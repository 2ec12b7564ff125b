/*
 * Lists the cities of one province. Choosing a city either opens the area list for that city or
 * reports the result directly. The province-to-cities and city-to-areas maps arrive as parcelable
 * arguments, and onActivityCreated copies them into plain maps, fills the list and attaches the
 * click handler. A city with areas starts SelectAreaActivity. A city without areas posts "province
 * city" as a SelectCityParam and closes the activity. The fragment also subscribes to
 * SelectCityParam, so any such post finishes its activity, including one from the area screen.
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
import com.quavora.family.bean.SerializableMap;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.SelectCityParam;
import com.quavora.family.ui.SelectAreaActivity;
import com.quavora.family.util.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择地区Fragment（市区分界）
 */
public class SelectCityFragment extends BaseAbsFragment {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private StringAdapter mAdapter;
    private SerializableMap mCityMap;
    private SerializableMap mAreaMap;
    /**
     * City names per province and area names per city. Both start as empty maps, so lookups still
     * work when an argument is missing.
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<>();
    private Map<String, String[]> mAreaDatasMap = new HashMap<>();
    private String mProvinceName;
    /**
     * A row position equals the index into this array, because initData adds the cities in array
     * order.
     */
    private String[] cities;
    private Bundle mBundle;


    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    public static SelectCityFragment newInstance(SerializableMap cityMap, SerializableMap areaMap, String provinceName) {
        SelectCityFragment fragment = new SelectCityFragment();
        Bundle args = new Bundle();
        args.putParcelable("city_map", cityMap);
        args.putParcelable("area_map", areaMap);
        args.putString("data", provinceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCityMap = getArguments().getParcelable("city_map");
            mAreaMap = getArguments().getParcelable("area_map");
            mProvinceName = getArguments().getString("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {
        if (mCityMap != null) {
            mCitisDatasMap = mCityMap.map;
        }

        if (mAreaMap != null) {
            mAreaDatasMap = mAreaMap.map;
        }

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new StringAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        if (mCitisDatasMap != null) {
            // Stays null when the province has no entry, which leaves the list empty.
            cities = mCitisDatasMap.get(mProvinceName);
        }
        if (cities != null) {
            mAdapter.addItems(Arrays.asList(cities));
        }
    }

    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objs) {
                if (mBundle== null)
                    mBundle = new Bundle();
                // One Bundle is reused across taps, so clear drops the previous tap's extras
                // before the new ones are put.
                mBundle.clear();
                String city = cities[position];
                String[] strings = mAreaDatasMap.get(city);
                if (strings != null && strings.length != 0) {
                    // These are the same keys that SelectAreaFragment.newInstance writes and its
                    // onCreate reads.
                    mBundle.putString("PROVINCE", mProvinceName);
                    mBundle.putString("city", city);
                    mBundle.putStringArray("data", strings);
                    Utils.getInstance().startNewActivity(SelectAreaActivity.class, mBundle);

                }else{
                    SelectCityParam selectCityParam = new SelectCityParam();
                    // With province P and city C the posted text is "P C". This post also reaches
                    // setCity below.
                    selectCityParam.city = mProvinceName + " " + city;
                    EventBus.getDefault().post(selectCityParam);
                    onFinish();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration follows the view lifecycle and is undone in onDestroyView, so setCity only
        // fires while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void onFinish(){
        if(getActivity() != null)
            getActivity().finish();
    }

    /**
     * Any SelectCityParam, whether from this list or from the area screen, closes this activity,
     * so picking an area also returns past the city list.
     */
    @Subscriber
    void setCity(SelectCityParam selectCityParam){
        onFinish();
    }
}
