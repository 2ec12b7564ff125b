/*
 * Shows one teacher's profile: a header with avatar, name, gender icon and up to three tags, a
 * horizontal course list, and a two-page tabbed pager. The Teacher passed to newInstance is read
 * back in onCreate, and the views are bound in onCreateView. onActivityCreated then builds the
 * course list, the pages and the detail controller with the teacher's id. onSuccess fills the
 * header and courses and hands the same detail data to both page fragments. onDestroyView unbinds
 * the views and cancels the controller's request.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.family.R;
import com.quavora.family.adapter.ClassSingleTabAdapter;
import com.quavora.family.adapter.TeaSingleClassAdapter;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CTeacherDetail;
import com.quavora.family.bean.Teacher;
import com.quavora.family.controller.CTeacherDetailController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.ViewUtils;
import com.quavora.family.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 老师个人详细信息展示
 */
public class TeacherSingleFragment extends BaseAbsFragment implements ApiCallBack<CTeacherDetail> {
    @Bind(R.id.toolbar2)
    Toolbar mToolbar2;
    @Bind(R.id.iv_class_image)
    ImageView mIvClassImage;
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_sex)
    ImageView mIvSex;
    @Bind(R.id.tv_look_more)
    TextView mTvLookMore;
    @Bind(R.id.recycle_view_class)
    RecyclerView mRecycleViewClass;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.cvp_bottom)
    CustomViewPager mCvpBottom;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;


    /**
     * Set from the "data" argument in onCreate. setUpViewComponent and initFragList both read it,
     * so the fragment is meant to be created through newInstance.
     */
    private Teacher mTeacher;
    /**
     * Pages for the bottom pager. Index 0 is the description page and index 1 is the comment page,
     * and the tab order follows this list.
     */
    private ArrayList<Fragment> mDataList = new ArrayList<>();
    @Bind(R.id.tv_tags0)
    TextView mTvTags0;
    @Bind(R.id.tv_tags1)
    TextView mTvTags1;
    @Bind(R.id.tv_tags2)
    TextView mTvTags2;
    /**
     * The page fragments are kept as fields so onSuccess can push the loaded detail into the same
     * instances the pager shows.
     */
    private TeacherSingleDescFragment mTeacherDescFragment;
    private TeaSingleClassAdapter mAdapter;
    /**
     * The controller is reused across view recreations. setUpViewComponent creates one only when
     * this field is null, but re-registers this fragment as the callback every time.
     */
    public CTeacherDetailController mTeacherDetailController;
    private TeacherSingleCommentFragment mTeacherCommFragment;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.fragmeng_teacher_single;
    }

    public static TeacherSingleFragment newInstance(Teacher teacher) {
        TeacherSingleFragment fragment = new TeacherSingleFragment();
        Bundle bundle = new Bundle();
        // The teacher is stored under the same "data" key that onCreate reads; with any other key,
        // mTeacher would stay null.
        bundle.putParcelable("data", teacher);
        fragment.setArguments(bundle);
        return fragment;
    }

    private MenuItem menuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mTeacher = getArguments().getParcelable("data");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here because it needs both the views bound in onCreateView and the mTeacher
        // value read in onCreate.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mRecycleViewClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TeaSingleClassAdapter(getActivity());
        mRecycleViewClass.setAdapter(mAdapter);
        // The pages are created before the controller gets its callback, so the page references
        // that onSuccess uses are already assigned.
        initFragList();
        if (mTeacherDetailController == null)
            mTeacherDetailController = new CTeacherDetailController();
        mTeacherDetailController.setApiCallBack(this);
        // Only the teacher id from the arguments is sent; the header contents come from the
        // response.
        mTeacherDetailController.setParams(mTeacher.teacherId);

    }

    private void initFragList() {
        mTeacherDescFragment = TeacherSingleDescFragment.newInstance();
        mTeacherCommFragment = TeacherSingleCommentFragment.newInstance(mTeacher);

        // Clearing first keeps the list at exactly two pages when setup runs again for a recreated
        // view.
        mDataList.clear();
        mDataList.add(mTeacherDescFragment);
        mDataList.add(mTeacherCommFragment);

        mCvpBottom.setAdapter(new ClassSingleTabAdapter(getChildFragmentManager(), mDataList));
        mCvpBottom.setScrollable(true);
        // With two pages, a limit of one keeps the hidden page alive too, so switching tabs does
        // not rebuild either page.
        mCvpBottom.setOffscreenPageLimit(1);
        mCvpBottom.setCurrentItem(0);

        // This is called after setAdapter so the tabs are created from the adapter's pages.
        mTab.setupWithViewPager(mCvpBottom);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super inflates the layout from getFragmentResourceId. Binding here fills the @Bind
        // fields before onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and both onSuccess and onFail read them, so the
        // pending request is cancelled next.
        ButterKnife.unbind(this);
        if (mTeacherDetailController != null) {
            mTeacherDetailController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(CTeacherDetail cTeacherDetail) {
        // There are three outcomes. A null response shows the generic load failure. A response
        // without cTeacherDetailResponse shows errorResponse.subMsg only if it is non-empty.
        // Otherwise the views update only when teacherDetailData is non-null.
        if (cTeacherDetail != null) {
            if (cTeacherDetail.cTeacherDetailResponse != null) {
                if (cTeacherDetail.cTeacherDetailResponse.teacherDetailData != null) {
                    if (cTeacherDetail.cTeacherDetailResponse.teacherDetailData.teacher != null) {
                        updateTeacherView(cTeacherDetail.cTeacherDetailResponse.teacherDetailData.teacher);
                        // The adapter gets the teacher id from the response, not from the
                        // arguments.
                        mAdapter.setTeacherId(cTeacherDetail.cTeacherDetailResponse.teacherDetailData.teacher.teacherId);
                    }
                    if (cTeacherDetail.cTeacherDetailResponse.teacherDetailData.courses != null) {
                        if (cTeacherDetail.cTeacherDetailResponse.teacherDetailData.courses.size() > 0) {
                            ViewUtils.setViewsVisible(true, mRecycleViewClass);
                            // The current item count is passed as the position argument, for
                            // example 0 on the first load into an empty adapter.
                            mAdapter.addItems(cTeacherDetail.cTeacherDetailResponse.teacherDetailData.courses, mAdapter.getItemCount());
                        } else {
                            ViewUtils.setViewsGone(true, mRecycleViewClass);
                        }
                    } else {
                        ViewUtils.setViewsGone(true, mRecycleViewClass);
                    }
                    // Both pages receive the same teacherDetailData object, even when teacher or
                    // courses inside it were null.
                    mTeacherDescFragment.setData(cTeacherDetail.cTeacherDetailResponse.teacherDetailData);
                    mTeacherCommFragment.setData(cTeacherDetail.cTeacherDetailResponse.teacherDetailData);
                }
            } else if (cTeacherDetail.errorResponse != null && StringUtils.notEmpty(cTeacherDetail.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleViewClass, cTeacherDetail.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleViewClass, com.quavora.family.R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mRecycleViewClass, R.string.network_error);
    }

    private void updateTeacherView(Teacher teacher) {
        if (StringUtils.notEmpty(teacher.imageUrl)) {
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(teacher.imageUrl)).into(mCivAvatar);
        }
        if (StringUtils.notEmpty(teacher.name)) {
            mTvName.setText(teacher.name);
        } else {
            mTvName.setText(R.string.niming);
        }
        //性别: 0 为男，其余显示为女
        mIvSex.setImageResource(teacher.gender == 0 ? R.mipmap.ic_boy : R.mipmap.ic_girl);

        // Indexes 0 to 2 of this list match the order of the entries in teacherTag.
        ArrayList<TextView> mTvTags = new ArrayList<>();
        mTvTags.add(mTvTags0);
        mTvTags.add(mTvTags1);
        mTvTags.add(mTvTags2);
        if (StringUtils.notEmpty(teacher.teacherTag)) {
            // For "math,music,art,chess", split gives four entries and only the first three are
            // shown. String.split drops trailing empties, so "math," gives one entry. Labels past
            // the entry count are left as they were. An empty middle entry, as in "math,,art",
            // makes label 1 visible but keeps its previous text.
            String tags[] = teacher.teacherTag.split(",");
            for (int i = 0; i < tags.length; i++) {
                if (i < 3) {
                    ViewUtils.setViewsVisible(true, mTvTags.get(i));
                    if (StringUtils.notEmpty(tags[i])) {
                        mTvTags.get(i).setText(tags[i]);
                    }
                }
            }
        } else {
            ViewUtils.setViewsGone(true, mTvTags0, mTvTags1, mTvTags2);
        }
    }
}
