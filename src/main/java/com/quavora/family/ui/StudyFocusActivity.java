/*
 * Shows the current child's picture and name above a list of learning paths. onCreate binds the
 * views, registers on the event bus and sets up the toolbar. setUpViewComponent then fills the
 * header and starts loadData. The controller reports back through onSuccess or onFail, which fill
 * the adapter and mDataPaths or show a message. A ChangeChildParam event repeats the header update
 * and the reload, and onDestroy unregisters and cancels the request.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.StudyFocusAdapter;
import com.quavora.family.bean.LearnPath;
import com.quavora.family.bean.LearnSchoolList;
import com.quavora.family.controller.LearnSchoolListController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ChangeChildParam;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.SharedPreferencesUtils;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StudyFocusActivity extends AppCompatActivity implements ApiCallBack<LearnSchoolList>{

    @Bind(R.id.iv_child_pic)
    CircleImageView mIvChildPic;
    @Bind(R.id.tv_child_name)
    TextView mTvChildName;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private ActionBar mActionBar;
    private StudyFocusAdapter mAdapter;
    private Bundle mBundle;
    private SharedPreferencesUtils mSharedPreferencesHelper;
    /**
     * Mirrors the items given to the adapter. Both are cleared together in loadData and extended
     * together in onSuccess.
     */
    private ArrayList<LearnPath> mDataPaths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study_focus);

        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Without it, changeChild never receives
        // ChangeChildParam events.
        EventBus.getDefault().register(this);
        mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();

        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar's action bar only because setSupportActionBar
        // ran on the line before.
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        setUpViewComponent();

    }


    private void setUpViewComponent() {

        updateChildInfo();

        mAdapter = new StudyFocusAdapter(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        // The adapter is given its head count of 2 before any item is loaded.
        mAdapter.setHeadCount(2);

        // loadData calls mAdapter.clearItems, so it must run after the adapter is created above.
        loadData();

    }

    private LearnSchoolListController mSchoolListController;

    /**
     * Reuses a single controller across reloads and reattaches this activity as its callback each
     * time. mDataPaths and the list are cleared so paths of a previous child are not kept.
     */
    private void loadData() {
        if (mSchoolListController == null)
            mSchoolListController = new LearnSchoolListController();
        mSchoolListController.setApiCallBack(this);
        // The callback is attached before setParams, so results reported for these params reach
        // this activity.
        mSchoolListController.setParams();
        mDataPaths.clear();
        mAdapter.clearItems();
    }

    private void updateChildInfo() {

        // Each stored value is applied only when non-empty. An empty value leaves the previous
        // picture or name on screen instead of blanking it. Images load at the 240x240 URL size.
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("studentImage")))
            Glide.with(this).load(MaterialUrlUtil.getImageUrl240(mSharedPreferencesHelper.getString("studentImage"))).into(mIvChildPic);
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("studentName")))
            mTvChildName.setText(mSharedPreferencesHelper.getString("studentName"));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_focus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);

        int id = item.getItemId();

        // One Bundle is reused across clicks and cleared each time, so no extra from an earlier
        // click is passed on.
        if (mBundle == null)
            mBundle = new Bundle();
        mBundle.clear();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                VdsAgent.handleClickResult(new Boolean(true));
                break;
            case R.id.menu_focus:
                // MyChildrenActivity is started with is_from_mine set to true.
                mBundle.putBoolean("is_from_mine", true);
                Utils.getInstance().startNewActivity(MyChildrenActivity.class, mBundle);
                VdsAgent.handleClickResult(new Boolean(true));
                break;
            default:
                // Items not handled here go to the superclass. Its result is both reported to
                // VdsAgent and returned, while the two handled cases fall out of the switch to
                // return true.
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(new Boolean(handled));
                return handled;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mSchoolListController is null only if loadData never ran. Otherwise its request is
        // cancelled when the activity is destroyed.
        if (mSchoolListController != null)
            mSchoolListController.cancelRequest();
    }

    /**
     * Runs for each ChangeChildParam posted to the default bus. The param itself is not read: the
     * stored child info is read again and the list is reloaded from scratch.
     */
    @Subscriber
    void changeChild(ChangeChildParam param) {

        updateChildInfo();
        loadData();

    }

    @Override
    public void onSuccess(LearnSchoolList learnSchoolList) {

        // A null result shows the generic load failure. A result with a response adds its paths,
        // or nothing if learnPaths is null. Without a response, errorResponse's subMsg is shown
        // only when it is non-empty; otherwise nothing happens.
        if (learnSchoolList != null) {
            if (learnSchoolList.learnSchoolListResponse != null) {
                if (learnSchoolList.learnSchoolListResponse.learnPaths != null) {

                    mAdapter.addItems(learnSchoolList.learnSchoolListResponse.learnPaths);
                    mDataPaths.addAll(learnSchoolList.learnSchoolListResponse.learnPaths);
                }
            } else if (learnSchoolList.errorResponse != null
                    && StringUtils.notEmpty(learnSchoolList.errorResponse.subMsg)) {

                ToastUtils.getInstance().showInfo(mIvChildPic, learnSchoolList.errorResponse.subMsg);

            }

        } else
            ToastUtils.getInstance().showInfo(mIvChildPic, R.string.failed_to_load_data);
    }

    @Override
    public void onFail(String error) {
        // The error text is ignored and the user always sees the generic network error.
        ToastUtils.getInstance().showInfo(mIvChildPic, R.string.network_error);
    }
}
