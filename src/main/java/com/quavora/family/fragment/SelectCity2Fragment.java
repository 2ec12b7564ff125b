/*
 * City picker backed by the local city database. A list header holds a search box, a row of hot
 * cities and the located city, and a letter sidebar lets the user jump through the list. Every
 * selection path stores the chosen name in mSelectCityName. The name then goes either to
 * uploadSave, when the fragment was opened to change the city, or onto the default EventBus as a
 * SelectLoactionCityParam before the host activity finishes. ButterKnife binds the list, sidebar
 * and letter TextView in onCreateView, and onActivityCreated wires everything up once those views
 * exist. onSuccess and onFail receive the outcome of a user-modify request through ApiCallBack.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.CityListAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.UserModifyInfo;
import com.quavora.family.db.City;
import com.quavora.family.db.MyCityDBHelper;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.SelectLoactionCityParam;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomProgressDialog;
import com.quavora.family.view.SideBar;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 选择城市页面
 */
public class SelectCity2Fragment extends BaseAbsFragment implements View.OnClickListener, ApiCallBack<UserModifyInfo> {

    @Bind(R.id.lv_city_list)
    ListView mLvCityList;
    @Bind(R.id.sidebar)
    SideBar mSidebar;
    @Bind(R.id.dialog)
    TextView mDialog;
    private EditText mEtSearch;
    private ImageView mIvCancelSearch;
    private TextView mTvCity;
    /**
     * Full city list. getDataCity replaces it with the database contents, and the clear and
     * empty-text paths restore the adapter from it.
     */
    private ArrayList<City> mlist = new ArrayList<>();
    /**
     * Reused buffer for search results, cleared at the start of each search.
     */
    private ArrayList<City> mSearchlist = new ArrayList<City>();
    private CityListAdapter mAdapter;
    /**
     * 是否是修改城市
     */
    private boolean mIsChangeCity;
    /**
     * Every selection path writes this just before handling the choice, so uploadSave and the
     * posted event both see the latest tap.
     */
    private String mSelectCityName;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_select_city;
    }

    /**
     * The flag is stored under the key is_cancel, and onCreate must read it back with that same
     * key.
     */
    public static SelectCity2Fragment newInstance(boolean isChangeCity) {
        SelectCity2Fragment fragment = new SelectCity2Fragment();
        Bundle args = new Bundle();
        args.putBoolean("is_cancel", isChangeCity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsChangeCity = getArguments().getBoolean("is_cancel");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();

    }

    private void setUpViewComponent() {
        mSidebar.setTextView(mDialog);
        // 设置右侧触摸监听
        mSidebar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母首次出现的位置
                        int position = mAdapter.getPositionForSection(s.charAt(0));
                        // getPositionForSection gives the adapter index of the first city under
                        // the letter, or -1 when there is none. The +1 skips the header row, so
                        // adapter index 0 appears at list position 1.
                        if (position != -1) {
                            mLvCityList.setSelection(position + 1);
                        }
                    }
                });

        // Creates mAdapter, adds the header and loads the cities. The sidebar listener above only
        // reads mAdapter when touched, so registering it first is fine.
        initData();

        mLvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the click to the VdsAgent hook before handling it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Position 0 is the header view, so city rows start at 1 and map to adapter index
                // position - 1. For example, a tap at position 3 selects getDataList().get(2).
                if(position > 0) {
                    City city = mAdapter.getDataList().get(position - 1);

                    mSelectCityName = city.getCity();
                    if(mIsChangeCity){
                        uploadSave();
                    }else {
                        SelectLoactionCityParam selectLoactionCityParam = new SelectLoactionCityParam();
                        selectLoactionCityParam.city = mSelectCityName;
                        EventBus.getDefault().post(selectLoactionCityParam);
                        getActivity().finish();
                    }

                }
            }
        });
    }

    private void uploadSave(){
    }

    private void initData() {
        mAdapter = new CityListAdapter(getActivity(), mlist);
        View mTxtFooterAll = View.inflate(getActivity(), R.layout.frag_city_top, null);
        // The inflated view becomes the list header holding search, hot cities and the located
        // city. It is added before setAdapter, which older ListView versions require.
        mLvCityList.addHeaderView(mTxtFooterAll);
        mLvCityList.setAdapter(mAdapter);
        //根据表名查询所有城市，将数据保存在List集合中
        getDataCity();

        mEtSearch = (EditText) mTxtFooterAll.findViewById(R.id.et_search);
        mIvCancelSearch = (ImageView) mTxtFooterAll.findViewById(R.id.iv_cancel_search);
        TextView mTvShangHai = (TextView) mTxtFooterAll.findViewById(R.id.tv_shanghai);
        TextView mTvBeiJing = (TextView) mTxtFooterAll.findViewById(R.id.tv_beijing);
        TextView mTvShenZhen = (TextView) mTxtFooterAll.findViewById(R.id.tv_shenzhen);
        TextView mTvHangZhou = (TextView) mTxtFooterAll.findViewById(R.id.tv_hangzhou);
        TextView mTvSuZhou = (TextView) mTxtFooterAll.findViewById(R.id.tv_suzhou);
        RelativeLayout rlDingWei = (RelativeLayout) mTxtFooterAll.findViewById(R.id.rl_dingwei);
        mTvCity = (TextView) mTxtFooterAll.findViewById(R.id.tv_city);
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only acts when the label shows the failure text. It retries the saved city
                // preference and shows it if present, otherwise it keeps the failure text.
                if (mTvCity.getText().equals("定位失败")) {
                    if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("city"))) {
                        mTvCity.setText(mSharedPreferencesHelper.getString("city"));
                    } else {
                        mTvCity.setText("定位失败");
                    }
                }
            }
        });
        //定位
        rlDingWei.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a real city name counts, and the placeholder texts 定位 and 定位失败 are ignored.
                // In change-city mode the name comes from the saved preference rather than from
                // the label.
                if(mIsChangeCity){
                    if (!mTvCity.getText().equals("定位")
                            && !mTvCity.getText().equals("定位失败")) {
                        mSelectCityName = mSharedPreferencesHelper.getString("city");
                        uploadSave();
                    }
                }else {
                    if (!mTvCity.getText().equals("定位")
                            && !mTvCity.getText().equals("定位失败")) {
                        // Like the list rows, the location posts SelectLoactionCityParam, which the
                        // home screen shows.
                        SelectLoactionCityParam selectCityParam = new SelectLoactionCityParam();
                        selectCityParam.city = mTvCity.getText().toString();
                        EventBus.getDefault().post(selectCityParam);
                        getActivity().finish();
                    }
                }

            }
        });
        //判断城市是否定位成功
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("city"))) {
            // Shows the saved located city, or the failure text that the tv_city click handler
            // retries later.
            mTvCity.setText(mSharedPreferencesHelper.getString("city"));
        } else {
            mTvCity.setText("定位失败");
        }
        //上海
        mTvShangHai.setOnClickListener(this);
        //北京
        mTvBeiJing.setOnClickListener(this);
        //深圳
        mTvShenZhen.setOnClickListener(this);
        //杭州
        mTvHangZhou.setOnClickListener(this);
        //苏州
        mTvSuZhou.setOnClickListener(this);
        //清空搜索
        mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the text also triggers afterTextChanged, which hides the clear icon.
                // Here updateList restores the full list and the keyboard is hidden as well.
                mEtSearch.setText("");
                mAdapter.updateList(mlist);
                Utils.getInstance().hideSoftKeyboard(getActivity(),mEtSearch);
            }
        });
        //输入结束后搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. The match is a plain substring
                // test on the city name, so the query "an" keeps every name containing "an".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchlist.clear();
                    if(StringUtils.notEmpty(mEtSearch.getText().toString())) {
                        // With an empty city list, neither the adapter nor a toast changes.
                        if (mlist.size() > 0) {
                            for (int i = 0; i < mlist.size(); i++) {
                                if (mlist.get(i).getCity().contains(mEtSearch.getText().toString())) {
                                    mSearchlist.add(mlist.get(i));
                                }
                            }
                            if (mSearchlist.size() > 0) {
                                mAdapter.updateList(mSearchlist);
                            } else {
                                ToastUtils.getInstance().showInfo(mLvCityList, "没有您输入的城市");
                                mAdapter.updateList(mSearchlist);
                            }
                        }
                    }else {
                        ToastUtils.getInstance().showInfo(mEtSearch, "你还没有输入任何内容");
                    }
                }
                // Returning false also leaves the action to the default editor handling.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon. Emptied text restores the full list and
                // hides the icon, so deleting the query by hand undoes a search.
                if (s.toString().length() != 0) {
                    ViewUtils.setViewsGone(false, mIvCancelSearch);
                } else {
                    mAdapter.updateList(mlist);
                    ViewUtils.setViewsGone(true, mIvCancelSearch);
                }
            }
        });
    }


    private void getDataCity() {
        MyCityDBHelper myCityDBHelper = new MyCityDBHelper(getActivity());
        // Assigns a new list to mlist, which the later search and clear steps read, and pushes it
        // to the adapter.
        mlist = myCityDBHelper.getCityDB().getAllCity();
        mAdapter.updateList(mlist);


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
        // Unbinding nulls mLvCityList, mSidebar and mDialog, and onFail checks the list before
        // showing a toast.
        ButterKnife.unbind(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the five hot-city TextViews register this listener, so the text of the tapped label
        // is the city name.
        mSelectCityName = ((TextView)v).getText().toString();

        if(mIsChangeCity){
            uploadSave();
        }else {
            SelectLoactionCityParam selectCityParam = new SelectLoactionCityParam();
            selectCityParam.city = mSelectCityName;
            EventBus.getDefault().post(selectCityParam);
            getActivity().finish();
        }

    }

    @Override
    public void onSuccess(UserModifyInfo userModifyInfo) {
        // Every result dismisses the progress dialog first, whether it succeeded or not.
        CustomProgressDialog.dismissProgressDialog();
        //如果model是空的，则抛出提示
        if (userModifyInfo != null) {
            //如果成功
            if (userModifyInfo.userModifyInfoResponse != null) {
                //关闭页面
                if (userModifyInfo.userModifyInfoResponse.user != null && getActivity() != null) {
                    getActivity().finish();
                }
                //如果失败
            } else if (userModifyInfo.errorResponse != null) {
                //展示错误信息
                if (StringUtils.notEmpty(userModifyInfo.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mLvCityList, userModifyInfo.errorResponse.subMsg);
                }
            }
        } else {
            // A null model is treated as a failure to load data.
            ToastUtils.getInstance().showInfo(mLvCityList, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        // The result may arrive after onDestroyView, when ButterKnife has nulled the list that
        // anchors the toast, so the toast is skipped then.
        if(mLvCityList != null) {
            ToastUtils.getInstance().showInfo(mLvCityList, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
