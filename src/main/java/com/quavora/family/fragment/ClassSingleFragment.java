/*
 * Shows a single course's detail page: a collapsing header with image, name, head count, price and
 * tags, plus a two-page pager holding a description page and a comment page. The course and
 * teacher ids come from the arguments written by newInstance. After ButterKnife binds the views in
 * onCreateView, onActivityCreated builds the pager and hands the ids to the detail controller,
 * whose answer reaches onSuccess or onFail here. onSuccess stores the detail, passes it to both
 * pages, fills the header and sets the collect state. The menu item toggles collection through an
 * add or delete controller chosen by mIsCollect, and the sign button opens the order confirmation
 * screen with the stored detail.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.adapter.ClassSingleTabAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseCollectAdd;
import com.quavora.family.bean.CCourseCollectDelete;
import com.quavora.family.bean.CCourseDetail;
import com.quavora.family.bean.CourseDetailData;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.controller.CCourseCollectAddController;
import com.quavora.family.controller.CCourseCollectDeleteController;
import com.quavora.family.controller.CCourseDetailController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.ClassOrderConfirmActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomViewPager;

import java.util.ArrayList;

public class ClassSingleFragment extends BaseAbsFragment implements ApiCallBack<CCourseDetail> {

    /**
     * Reused across sign clicks and cleared at the start of each click, so extras from an earlier
     * click never ride along.
     */
    private Bundle mBundle;
    /**
     * viewPager中展示的数据列表
     */
    private ArrayList<Fragment> mDataList = new ArrayList<>();
    /**
     * ViewPager中的切换窗口
     */
    private ClassSingleDescFragment mClassSingleDescFragment;
    private ClassSingleCommentFragment mClassSingleCommentFragment;
    private CCourseDetailController mCourseDetailController;
    /**
     * Null until a detail response with data arrives; onClick and onOptionsItemSelected do nothing
     * while it is null.
     */
    private CourseDetailData mCourseDetailData;

    /**
     * Read from the arguments in onCreate and left at 0 when there are none. Both ids go to the
     * detail controller, and mCourseId also goes to the comment page.
     */
    private int mTeacherId;
    private int mCourseId;

    /**
     * 是否收藏
     */
    private boolean mIsCollect;
    // 收藏接口
    private CCourseCollectAddController mCollectAddController;
    /**
     * Both collect controllers are created once in setUpViewComponent. Which one a menu tap uses
     * depends on mIsCollect at the moment of the tap.
     */
    private CCourseCollectDeleteController mCollectDeleteController;
    /**
     * 图片宽高
     */
    private int mImageWidth;
    /**
     * Width is the full screen width and height is 180 dp converted by Utils.dip2px. Both are
     * passed to MaterialUrlUtil.getImageUrl when the header image loads.
     */
    private int mImageHeight;
    /**
     * Set in onCreateOptionsMenu and stays null until the menu is built.
     */
    private MenuItem menuItem;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.fragmeng_class_single;
    }

    @Bind(R.id.toolbar2)
    Toolbar mToolbar2;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.cvp_bottom)
    CustomViewPager mCvpBottom;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    @Bind(R.id.iv_class_image)
    ImageView mIvClassImage;
    @Bind(R.id.tv_class_tab)
    TextView mTvClassTab;
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.tv_class_desc)
    TextView mTvClassDesc;
    @Bind(R.id.tv_class_price)
    TextView mTvClassPrice;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.tv_course_type_desc)
    TextView mTvCourseTypeDesc;
    @Bind(R.id.tv_goto_sign)
    TextView mTvGotoSign;


    /**
     * The keys written here must match the ones read back in onCreate. Keeping the ids in the
     * arguments rather than in plain fields lets them survive the fragment being recreated by the
     * system.
     */
    public static ClassSingleFragment newInstance(int teacherId, int courseId) {
        ClassSingleFragment fragment = new ClassSingleFragment();
        Bundle args = new Bundle();
        args.putInt("teacher_id", teacherId);
        args.putInt("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the collect icon never shows.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mCourseId = getArguments().getInt("course_id");
            mTeacherId = getArguments().getInt("teacher_id");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Runs after onCreateView has bound the views, which initFragList needs for the pager and
     * tabs. The collect controllers are created only once, while their callbacks are set again on
     * each call.
     */
    private void setUpViewComponent() {
        initFragList();
        if (mCollectAddController == null) {
            mCollectAddController = new CCourseCollectAddController();
        }
        mCollectAddController.setApiCallBack(collectAdd);

        if (mCollectDeleteController == null) {
            mCollectDeleteController = new CCourseCollectDeleteController();
        }
        mCollectDeleteController.setApiCallBack(collectDelete);
    }

    /**
     * 初始化Fragment列表
     */
    private void initFragList() {
        mImageWidth = Utils.getInstance().getScreenWidth(getActivity());
        mImageHeight = Utils.getInstance().dip2px(getActivity(), 180);
        mClassSingleDescFragment = ClassSingleDescFragment.newInstance();
        mClassSingleCommentFragment = ClassSingleCommentFragment.newInstance(mCourseId);
        // Clearing first keeps the list at exactly two pages if setup runs again for a new view.
        // The page fragments are new objects each time, so onSuccess always writes to the newest
        // pair.
        mDataList.clear();
        mDataList.add(mClassSingleDescFragment);
        mDataList.add(mClassSingleCommentFragment);
        ClassSingleTabAdapter mAdapter = new ClassSingleTabAdapter(getChildFragmentManager(), mDataList);
        mCvpBottom.setAdapter(mAdapter);
        mCvpBottom.setScrollable(true);
        // With only two pages, a limit of 1 keeps the page that is not shown alive when switching
        // between them.
        mCvpBottom.setOffscreenPageLimit(1);
        mCvpBottom.setCurrentItem(0);
        // Called after the adapter is set so the tabs are built from the adapter's pages.
        mTab.setupWithViewPager(mCvpBottom);
        if (mCourseDetailController == null) {
            mCourseDetailController = new CCourseDetailController();
        }
        // This fragment itself is the detail callback, so the response arrives at its onSuccess or
        // onFail.
        mCourseDetailController.setApiCallBack(this);
        mCourseDetailController.setParams(mCourseId, mTeacherId);
    }

    // 结果回调
    private ApiCallBack<CCourseCollectAdd> collectAdd = new ApiCallBack<CCourseCollectAdd>() {

        // There are four outcomes. A response with isSuccess marks the course collected and swaps
        // the icon. A response without isSuccess shows a failure toast and leaves the state alone.
        // A missing response shows the server's subMsg when one is present. A null result shows
        // the generic load failure.
        @Override
        public void onSuccess(CCourseCollectAdd cCourseCollectAdd) {
            if (cCourseCollectAdd != null) {
                if (cCourseCollectAdd.cCourseCollectAddResponse != null) {
                    if (cCourseCollectAdd.cCourseCollectAddResponse.isSuccess) {
                        ToastUtils.getInstance().showInfo(mTvGotoSign, "添加收藏成功");
                        mIsCollect = true;
                        updateCollectView();
                    } else {
                        ToastUtils.getInstance().showInfo(mTvGotoSign, "添加收藏失败");
                    }
                } else {
                    if (cCourseCollectAdd.errorResponse != null && StringUtils.notEmpty(cCourseCollectAdd.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mTvGotoSign, cCourseCollectAdd.errorResponse.subMsg);
                    }
                }
            } else
                ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.failed_to_load_data);
        }

        @Override
        public void onFail(String error) {
            // Any request failure shows the network error toast and leaves mIsCollect and the icon
            // as they were.
            ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.network_error);
        }
    };
    // 结果回调
    private ApiCallBack<CCourseCollectDelete> collectDelete = new ApiCallBack<CCourseCollectDelete>() {

        // Mirrors collectAdd but clears mIsCollect on success, so the next menu tap sends an add
        // again.
        @Override
        public void onSuccess(CCourseCollectDelete cCourseCollectDelete) {
            if (cCourseCollectDelete != null) {
                if (cCourseCollectDelete.cCourseCollectDeleteResponse != null) {
                    if (cCourseCollectDelete.cCourseCollectDeleteResponse.isSuccess) {
                        ToastUtils.getInstance().showInfo(mTvGotoSign, "取消收藏成功");
                        mIsCollect = false;
                        updateCollectView();
                    } else {
                        ToastUtils.getInstance().showInfo(mTvGotoSign, "取消收藏失败");
                    }
                } else {
                    if (cCourseCollectDelete.errorResponse != null && StringUtils.notEmpty(cCourseCollectDelete.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mTvGotoSign, cCourseCollectDelete.errorResponse.subMsg);
                    }
                }
            } else
                ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.failed_to_load_data);
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.network_error);
        }
    };

    @OnClick({R.id.tv_goto_sign})
    @Instrumented
    void onClick(View view) {
        // VdsAgent is told of the click before the fragment acts on it.
        VdsAgent.onClick(this, view);
        if (mBundle == null)
            mBundle = new Bundle();
        mBundle.clear();

        switch (view.getId()) {
            case R.id.tv_goto_sign:

                // Before the detail has loaded the tap is ignored; afterwards the whole detail is
                // passed as a parcelable under the key "data".
                if (mCourseDetailData != null) {
                    mBundle.putParcelable("data", mCourseDetailData);
                    Utils.getInstance().startNewActivity(ClassOrderConfirmActivity.class, mBundle);
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding must happen here, before
        // onActivityCreated uses the pager and tab fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and all three callbacks use those fields for
        // their toasts, so each controller's pending request is cancelled here too.
        ButterKnife.unbind(this);
        if (mCourseDetailController != null)
            mCourseDetailController.cancelRequest();
        if (mCollectAddController != null)
            mCollectAddController.cancelRequest();
        if (mCollectDeleteController != null)
            mCollectDeleteController.cancelRequest();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_collection, menu);
        // Only the first menu item is kept. The detail may arrive before the menu is built, so the
        // menu takes its icon from the state the detail left.
        menuItem = menu.getItem(0);
        updateCollectView();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();

        // Picks delete when the course is already collected and add otherwise, using the course id
        // from the loaded detail rather than mCourseId. Nothing happens until the detail has
        // loaded, and the icon changes only when the controller's callback reports success.
        if (id == R.id.menu_add_collection) {
            if (mCourseDetailData != null) {
                if (mIsCollect) {
                    mCollectDeleteController.setParams(mCourseDetailData.course.courseId);
                } else {
                    mCollectAddController.setParams(mCourseDetailData.course.courseId);
                }

            }
        }
        // The tap is always passed on to the base class, and its answer is both reported to
        // VdsAgent and returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void onSuccess(CCourseDetail cCourseDetail) {
        if (cCourseDetail != null) {
            if (cCourseDetail.cCourseDetailResponse != null) {
                // mIsCollect is taken from the response even when no detail data comes with it,
                // but the pages, header and icon are only updated when data is present.
                mIsCollect = cCourseDetail.cCourseDetailResponse.isCollect;
                if (cCourseDetail.cCourseDetailResponse.courseDetailData != null) {
                    mCourseDetailData = cCourseDetail.cCourseDetailResponse.courseDetailData;
                    // Both pages get the same detail object. This relies on initFragList having
                    // created them before the response arrives.
                    mClassSingleDescFragment.setData(mCourseDetailData);
                    mClassSingleCommentFragment.setdata(mCourseDetailData);
                    updateView();
                    // The null check covers a detail that arrives before the menu exists.
                    if (menuItem != null)
                        menuItem.setIcon(mIsCollect ? R.mipmap.ic_collectioned : R.mipmap.ic_collection);
                }
            } else {
                if (cCourseDetail.errorResponse != null && StringUtils.notEmpty(cCourseDetail.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mTvGotoSign, cCourseDetail.errorResponse.subMsg);
                }
            }
        } else
            ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.failed_to_load_data);
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mTvGotoSign, R.string.network_error);
    }

    /**
     * 更新页面展示
     */
    private void updateView() {
        // Course fields are shown as they come, except the tag and type texts, which hide their
        // view when empty.
        RecommendCourse mCourse = mCourseDetailData.course;
        Glide.with(getActivity())
                .load(MaterialUrlUtil.getImageUrl(mCourse.courseImageUrl, mImageWidth, mImageHeight))
                .into(mIvClassImage);
        if (StringUtils.notEmpty(mCourse.courseName)) {
            mTvClassName.setText(mCourse.courseName);
        }
        // For example, needStudent 30 and signStudent 12 give the text 班级人数30人,已经报名12人.
        mTvClassDesc.setText("班级人数" + mCourse.needStudent + "人,已经报名" +
                mCourse.signStudent + "人");

        // coursePrice is turned into a string, converted by Utils.moneyFenToYuan, and prefixed
        // with ￥ and a space.
        mTvClassPrice.setText("￥ " + Utils.moneyFenToYuan(String.valueOf(mCourse.coursePrice)));
        if (StringUtils.notEmpty(mCourse.courseTypeDesc)) {
            mTvCourseTypeDesc.setText(mCourse.courseTypeDesc);
        } else {
            // An empty type description hides the view instead of leaving the layout's own text
            // showing.
            ViewUtils.setViewsGone(true, mTvCourseTypeDesc);
        }
        if (StringUtils.notEmpty(mCourse.courseNatureDesc)) {
            mTvClassTab.setText(mCourse.courseNatureDesc);
        } else {
            ViewUtils.setViewsGone(true, mTvClassTab);
        }
    }

    /**
     * 更新收藏按钮显示状态
     */
    private void updateCollectView() {
        // Shared by both collect callbacks and onCreateOptionsMenu, and expects menuItem to be set
        // already.
        menuItem.setIcon(mIsCollect ? R.mipmap.ic_collectioned : R.mipmap.ic_collection);
    }
}
