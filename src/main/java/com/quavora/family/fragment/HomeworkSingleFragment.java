/*
 * Shows one homework item passed in through the arguments and lets the user mark it as read or as
 * checked. onCreate reads the item, onCreateView binds the views, and onActivityCreated fills them
 * and creates the HomeworkReadCheckController whose replies come back to onSuccess or onFail. A
 * button tap records in mType which action was sent, hands the homework id and action code to the
 * controller and shows a progress dialog. On a successful reply the matching status becomes 1 on
 * the item and the views, and a ReadCheckHomeParam is posted so HomeworkListFragment reloads its
 * list.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.HomeWork;
import com.quavora.family.bean.HomeworkReadCheck;
import com.quavora.family.controller.HomeworkReadCheckController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.ReadCheckHomeParam;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.view.CustomProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;

/**
 * 作业的详情fragment
 */
public class HomeworkSingleFragment extends BaseAbsFragment implements ApiCallBack<HomeworkReadCheck> {

    /**
     * Read from the "data" argument; if no arguments were given it stays null, the views keep
     * their layout defaults and both buttons do nothing.
     */
    private HomeWork mHomeWork;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;//老师头像
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;//老师名字
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;//创建的时间
    @Bind(R.id.tv_home_work)
    TextView mTvHomeWork;//课程类型
    @Bind(R.id.tv_content)
    TextView mTvContent;//内容
    @Bind(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;//学生（家长）的头像
    @Bind(R.id.tv_username)
    TextView mTvUsername;//学生（家长）的姓名
    @Bind(R.id.tv_read_status)
    TextView mTvReadStatus;//查收状态
    @Bind(R.id.tv_check_status)
    TextView mTvCheckStatus;//检查状态
    @Bind(R.id.btn_read)
    TextView mBtnRead;//查收按钮
    @Bind(R.id.btn_check)
    TextView mBtnCheck;//检查按钮

    private HomeworkReadCheckController mReadCheckController;

    /**
     * Stays -1 until a button is tapped; onSuccess uses it to choose which status to mark done, so
     * it is set before the controller gets its parameters.
     */
    private int mType = -1;//查收还是检查，0-查收 1-检查

    public HomeworkSingleFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_home_work_single;
    }

    /**
     * The item travels in the arguments bundle under "data", the same key onCreate reads back.
     */
    public static HomeworkSingleFragment newInstance(HomeWork homeWork) {
        HomeworkSingleFragment fragment = new HomeworkSingleFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", homeWork);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHomeWork = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Runs after onCreateView has bound the views that updateViews writes to; an existing
     * controller is kept.
     */
    private void setUpViewComponent() {
        updateViews();
        if (mReadCheckController == null) {
            mReadCheckController = new HomeworkReadCheckController();
            mReadCheckController.setApiCallBack(this);
        }
    }

    private void updateViews() {
        if (mHomeWork != null) {
            // Avatars load only for non-empty URLs, passed through getImageUrl240; otherwise the
            // layout's default image stays.
            if (StringUtils.notEmpty(mHomeWork.teacherHeadImageUrl)) {
                Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mHomeWork.teacherHeadImageUrl)).into(mIvAvatar);
            }
            // An empty teacher name falls back to R.string.niming; the user name below follows the
            // same rule.
            if (StringUtils.notEmpty(mHomeWork.teacherName)) {
                mTvTeacherName.setText(mHomeWork.teacherName);
            } else {
                mTvTeacherName.setText(R.string.niming);
            }
            if (StringUtils.notEmpty(mHomeWork.courseName)) {
                mTvHomeWork.setText(mHomeWork.courseName);
            }
            if (StringUtils.notEmpty(mHomeWork.createTime)) {
                // Shows only the first ten characters of the timestamp string, which must
                // therefore be at least ten long.
                mTvCreateTime.setText(mHomeWork.createTime.substring(0, 10));
            }
            if (StringUtils.notEmpty(mHomeWork.content)) {
                mTvContent.setText(mHomeWork.content);
            }
            if (StringUtils.notEmpty(mHomeWork.userHeadImageUrl)) {
                Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mHomeWork.userHeadImageUrl)).into(mIvUserAvatar);
            }
            if (StringUtils.notEmpty(mHomeWork.userName)) {
                mTvUsername.setText(mHomeWork.userName);
            } else {
                mTvUsername.setText(R.string.niming);
            }
            // Status 0 leaves the read button active, 1 disables and relabels it, and any other
            // value leaves the views as laid out.
            if (mHomeWork.readStatus == 0) {
                mTvReadStatus.setText("未查收");
                mBtnRead.setClickable(true);
                mBtnRead.setText("查收");
            } else if (mHomeWork.readStatus == 1) {
                mTvReadStatus.setText("已查收");
                mBtnRead.setClickable(false);
                mBtnRead.setText("已查收");
            }
            // The check status uses the same 0/1 mapping for its label and button.
            if (mHomeWork.checkStatus == 0) {
                mTvCheckStatus.setText("未检查");
                mBtnCheck.setClickable(true);
                mBtnCheck.setText("检查");
            } else if (mHomeWork.checkStatus == 1) {
                mTvCheckStatus.setText("已检查");
                mBtnCheck.setClickable(false);
                mBtnCheck.setText("已检查");
            }
        }

    }

    /**
     * Both buttons share this handler and are told apart by view id; the click is first reported
     * to the analytics agent.
     */
    @OnClick({R.id.btn_read, R.id.btn_check})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_read:
                readHomework();
                break;
            case R.id.btn_check:
                checkHomework();
                break;
        }
    }

    /**
     * 检查作业
     */
    private void checkHomework() {
        // The tap is ignored when the item or controller is missing; action code 1 means check and
        // matches mType.
        if (mHomeWork != null && mReadCheckController != null) {
            mType = 1;
            mReadCheckController.setParams(mHomeWork.id, 1);
            CustomProgressDialog.showProgressDialog(getActivity(), "正在提交");
        }
    }

    private void readHomework() {
        if (mHomeWork != null && mReadCheckController != null) {
            // Action code 0 means read and matches mType, which onSuccess reads to update the read
            // status.
            mType = 0;
            mReadCheckController.setParams(mHomeWork.id, 0);
            CustomProgressDialog.showProgressDialog(getActivity(), "正在提交");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound here, because onActivityCreated fills them next.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why onSuccess checks them before
        // use.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(HomeworkReadCheck homeworkReadCheck) {
        // The progress dialog shown by the button handlers is dismissed on every reply.
        CustomProgressDialog.dismissProgressDialog();
        if (homeworkReadCheck != null) {
            if (homeworkReadCheck.homeworkReadCheckResponse != null) {
                // A reply with isSuccess false shows no message and leaves the buttons active.
                if (homeworkReadCheck.homeworkReadCheckResponse.isSuccess) {
                    if (mType == 0) {
                        // The item is updated even if the views are already gone, so updateViews
                        // shows the new status if the view is rebuilt from mHomeWork.
                        mHomeWork.readStatus = 1;
                        if (mTvReadStatus != null) {
                            mTvReadStatus.setText("已查收");
                            mBtnRead.setText("已查收");
                            mBtnRead.setClickable(false);
                        }
                    } else if (mType == 1) {
                        mHomeWork.checkStatus = 1;
                        if (mTvCheckStatus != null) {
                            mTvCheckStatus.setText("已检查");
                            mBtnCheck.setText("已检查");
                            mBtnCheck.setClickable(false);
                        }
                    }
                    // Posted after either action succeeds; HomeworkListFragment's checkReadHome
                    // subscriber reloads the list.
                    EventBus.getDefault().post(new ReadCheckHomeParam());
                }
            } else if (homeworkReadCheck.errorResponse != null && StringUtils.notEmpty(homeworkReadCheck.errorResponse.subMsg)) {
                // The server message is shown only when the response body is absent and subMsg is
                // non-empty.
                ToastUtils.getInstance().showInfo(mIvUserAvatar, homeworkReadCheck.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mIvUserAvatar, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        // Only a toast is shown; the buttons stay active, so the user can tap again.
        ToastUtils.getInstance().showInfo(mIvUserAvatar, R.string.network_error);
    }
}
