/*
 * Reads the region list each time the activity is created, shows the provinces in file order, and
 * sends a tap either to an event or to the city picker. readRegions fills mCityMap, mAreaMap and
 * mProvinces before the adapter gets the provinces, so the click listener can index mProvinces
 * with the adapter's row position. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroyView, so setCity only closes the screen while the view exists.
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
import com.quavora.family.param.SelectProvinceParam;
import com.quavora.family.ui.SelectCityActivity;
import com.quavora.family.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择地区Fragment（省份）. The regions ship with the app in assets/region.txt, one city a line:
 * province, city, then its districts, separated by spaces. With is_only_province a tap posts the
 * province as a SelectProvinceParam; otherwise it opens the province's cities, and the screen
 * closes when the chosen region comes back as a SelectCityParam.
 */
public class SelectProvinceFragment extends BaseAbsFragment {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private StringAdapter mAdapter;
    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean mIsOnlyProvince;
    /**
     * Holds the provinces in order of their first appearance in the file; adapter row positions
     * are indexes into this list.
     */
    private List<String> mProvinces = new ArrayList<>();
    /**
     * Province to its cities, and city to its districts: the maps SelectCityFragment reads.
     */
    private SerializableMap mCityMap = new SerializableMap();
    /**
     * Maps each city to its districts; a city line with no districts maps to an empty array.
     */
    private SerializableMap mAreaMap = new SerializableMap();

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    public static SelectProvinceFragment newInstance(boolean isOnlyProvince) {
        SelectProvinceFragment fragment = new SelectProvinceFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_only_province", isOnlyProvince);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsOnlyProvince = getArguments().getBoolean("is_only_province");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readRegions();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new StringAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Filled after readRegions, so each row position lines up with mProvinces.
        mAdapter.addItems(mProvinces);
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objs) {
                String province = mProvinces.get(position);
                if (mIsOnlyProvince) {
                    SelectProvinceParam param = new SelectProvinceParam();
                    param.province = province;
                    EventBus.getDefault().post(param);
                    // The screen closes right after posting; the chosen province travels only
                    // inside the event.
                    getActivity().finish();
                } else {
                    // Put as Parcelables, the way SelectCityActivity reads them.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("city_map", mCityMap);
                    bundle.putParcelable("area_map", mAreaMap);
                    bundle.putString("data", province);
                    Utils.getInstance().startNewActivity(SelectCityActivity.class, bundle);
                }
            }
        });
    }

    private void readRegions() {
        // A LinkedHashMap keeps provinces in the order they first appear, and that order becomes
        // the list order.
        Map<String, List<String>> cities = new LinkedHashMap<>();
        mAreaMap.map = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open("region.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits on runs of spaces, so "A  B C" gives [A, B, C]. A line holding only a
                // province, or a blank line, gives fewer than two names and is skipped.
                String[] names = line.trim().split(" +");
                if (names.length < 2) {
                    continue;
                }
                if (!cities.containsKey(names[0])) {
                    cities.put(names[0], new ArrayList<String>());
                }
                cities.get(names[0]).add(names[1]);
                // The districts are every name after the city, so "P C D1 D2" stores C -> [D1,
                // D2]. A city name that repeats under another province overwrites the earlier
                // entry.
                mAreaMap.map.put(names[1], Arrays.copyOfRange(names, 2, names.length));
            }
        } catch (IOException e) {
            // On a read error the maps keep whatever lines were read before it, possibly none, and
            // the list shows those provinces.
            e.printStackTrace();
        }
        // Built after the reading loop, turning each province's city list into the String[] value
        // the map holds.
        mCityMap.map = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : cities.entrySet()) {
            mCityMap.map.put(entry.getKey(), entry.getValue().toArray(new String[0]));
        }
        // Cleared first, so a repeated onActivityCreated does not list the provinces twice.
        mProvinces.clear();
        mProvinces.addAll(cities.keySet());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The district (or a city without districts) was chosen further on.
     */
    @Subscriber
    void setCity(SelectCityParam param) {
        // Guards against a fragment that is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
