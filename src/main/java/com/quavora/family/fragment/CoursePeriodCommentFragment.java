/*
 * Shows one course period's teacher and schedule, lets the user choose a green, yellow or red
 * light and sends a written evaluation for that period. newInstance stores the course and period
 * in the arguments, and onCreate reads them back. onCreateView binds the views, and
 * onActivityCreated then fills them and attaches this fragment as the controller's callback.
 * onClick either changes the selected light or starts a submission that shows a progress dialog,
 * and onSuccess or onFail closes that dialog and shows a toast. onDestroyView unbinds the views
 * and asks the controller to cancel its request.
 */
package com.quavora.family.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.CCourseCommentAdd;
import com.quavora.family.bean.CoursePeriod;
import com.quavora.family.bean.RecommendCourse;
import com.quavora.family.bean.ThCourseOrder;
import com.quavora.family.controller.CCourseCommentAddController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.ui.ProtocolActivity;
import com.quavora.family.util.MaterialUrlUtil;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CustomProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CoursePeriodCommentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CoursePeriodCommentFragment extends BaseAbsFragment implements ApiCallBack<CCourseCommentAdd> {


    /**
     * The keys "data" and "data2" must match the ones onCreate reads; because they are in the
     * arguments, the fragment can be rebuilt from them after recreation.
     */
    public static CoursePeriodCommentFragment newInstance(RecommendCourse course, CoursePeriod coursePeriod) {
        CoursePeriodCommentFragment fragment = new CoursePeriodCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", course);
        args.putParcelable("data2", coursePeriod);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stays null when no arguments were given; setUpViewComponent then fills no course views, and
     * pressing submit does nothing.
     */
    private RecommendCourse mCourse;
    private CoursePeriod mCoursePeriod;
    /**
     * Created lazily in setUpViewComponent and kept for the life of the fragment instance; this
     * fragment is set as its result callback there.
     */
    private CCourseCommentAddController mCourseCommentController;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_chat)
    TextView mTvChat;
    @Bind(R.id.tv_one_to_how)
    TextView mTvOneToHow;
    @Bind(R.id.tv_course_name)
    TextView mTvCourseName;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_period_num)
    TextView mTvPeriodNum;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_period)
    TextView mTvPeriod;
    @Bind(R.id.iv_comment_lamp)
    ImageView mIvCommentLamp;
    @Bind(R.id.tv_comment_status)
    TextView mTvCommentStatus;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @Bind(R.id.iv_green_light)
    ImageView mIvGreenLight;
    @Bind(R.id.ll_green_light)
    LinearLayout mLlGreenLight;
    @Bind(R.id.iv_yellow_light)
    ImageView mIvYellowLight;
    @Bind(R.id.ll_yellow_light)
    LinearLayout mLlYellowLight;
    @Bind(R.id.iv_red_light)
    ImageView mIvRedLight;
    @Bind(R.id.ll_red_light)
    LinearLayout mLlRedLight;
    @Bind(R.id.tv_light_rule)
    TextView mTvLightRule;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    /**
     * A reused extras bundle, cleared on every click, so only the rules case puts values into it
     * before it is handed to the next activity.
     */
    private Bundle mBundle;


    /**
     * The framework recreates fragments through this constructor, so any state must come from the
     * arguments, which is why newInstance uses them.
     */
    public CoursePeriodCommentFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentResourceId() {
        // Layout id given to BaseAbsFragment; it must contain every id the ViewBinder requires, or
        // binding fails.
        return R.layout.frag_course_period_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields remain null, and the later null checks cover that case.
        if (getArguments() != null) {
            mCourse = getArguments().getParcelable("data");
            mCoursePeriod = getArguments().getParcelable("data2");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views already exist when they are filled.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (mCourse != null) {
            ThCourseOrder order = mCourse.thCourseOrder;
            if (order != null) {
                if (StringUtils.notEmpty(order.teacherImageUrl)) {
                    // The avatar is only loaded for a non-empty image address; otherwise the view
                    // keeps whatever the layout gives it.
                    Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(order.teacherImageUrl)).into(mIvAvatar);
                }
                if (StringUtils.notEmpty(order.teacherName)) {
                    mTvUsername.setText(order.teacherName);
                }
                if (StringUtils.notEmpty(order.courseNatureDesc)) {
                    mTvOneToHow.setText(order.courseNatureDesc);
                }
                if (StringUtils.notEmpty(order.courseName)) {
                    mTvCourseName.setText(order.courseName);
                }
            }
            if (mCoursePeriod != null) {
                // The period id is shown over the period count, so an id of 3 and a count of 10
                // shows "3/10".
                mTvPeriodNum.setText(mCoursePeriod.coursePeriodId + "/" + mCoursePeriod.periodCount);
                // Shows the begin date, a space, then the start and end times joined by a colon.
                mTvTime.setText(mCoursePeriod.beginDate + " " + mCoursePeriod.startTime + ":" + mCoursePeriod.endTime);

            }
        }
        // Reused if it already exists, but the callback is set to this fragment on every setup.
        if (mCourseCommentController == null) {
            mCourseCommentController = new CCourseCommentAddController();
        }
        mCourseCommentController.setApiCallBack(this);
    }

    // Selected rating: 3 = green, 2 = yellow, 1 = red
    private int lamp = 3;

    /**
     * Handles the three lights, the rules link and the submit button, telling them apart by view
     * id.
     */
    @OnClick({R.id.ll_green_light, R.id.ll_yellow_light, R.id.ll_red_light, R.id.tv_comment, R.id.tv_light_rule})
    @Instrumented
    void onClick(View view) {
        // Reports the click to the GrowingIO analytics SDK before any handling.
        VdsAgent.onClick(this, view);
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // Cleared so extras from an earlier click never reach the next activity.
        mBundle.clear();
        switch (view.getId()) {
            // Each light case shows the chosen light in colour, greys out the other two and
            // records 3, 2 or 1 in lamp.
            case R.id.ll_green_light:
                mIvGreenLight.setImageResource(R.mipmap.ic_green_light);
                mIvYellowLight.setImageResource(R.mipmap.ic_big_grey_light);
                mIvRedLight.setImageResource(R.mipmap.ic_big_grey_light);
                lamp = 3;
                break;
            case R.id.ll_yellow_light:
                mIvGreenLight.setImageResource(R.mipmap.ic_big_grey_light);
                mIvYellowLight.setImageResource(R.mipmap.ic_yellow_light);
                mIvRedLight.setImageResource(R.mipmap.ic_big_grey_light);
                lamp = 2;
                break;
            case R.id.ll_red_light:
                mIvGreenLight.setImageResource(R.mipmap.ic_big_grey_light);
                mIvYellowLight.setImageResource(R.mipmap.ic_big_grey_light);
                mIvRedLight.setImageResource(R.mipmap.ic_red_light);
                lamp = 1;
                break;
            // Opens ProtocolActivity with a title under "data" and a page address under "rul".
            case R.id.tv_light_rule:
                mBundle.putString("data", "红绿灯介绍");
                mBundle.putString("rul", "https://api.edu-app.example/agree/lamp.jsp");
                Utils.getInstance().startNewActivity(ProtocolActivity.class, mBundle);
                break;
            case R.id.tv_comment:
                // Without the controller or the course, the click is ignored with no message.
                if (mCourseCommentController != null && mCourse != null) {
                    if (StringUtils.notEmpty(mEtContent.getText().toString())) {
                        try {
                            // The text is URL-encoded as UTF-8 before it is sent, so for example a
                            // space becomes "+"; if encoding fails, the stack trace is printed and
                            // nothing is sent.
                            final String content = URLEncoder.encode(mEtContent.getText().toString(), "UTF-8");
                            // The progress dialog appears before the red confirmation, so both
                            // cancel paths below must close it, while a sent request closes it in
                            // onSuccess or onFail.
                            CustomProgressDialog.showProgressDialog(getActivity(), "正在提交评价...");
                            // Only a red light asks for confirmation; the confirm action uses the
                            // negative button slot and cancel uses the neutral slot.
                            if (lamp == 1) {
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                        .setTitle(R.string.confirm)
                                        .setMessage("您选择的是红灯，请再次确认？")
                                        .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                VdsAgent.onClick(this, dialog, which);
                                                // Confirming sends the order id, period id, the lamp
                                                // value and the encoded text; the result comes back
                                                // through onSuccess or onFail.
                                                mCourseCommentController.setParams(mCourse.thCourseOrder.id, mCoursePeriod.coursePeriodId, lamp, content);
                                            }
                                        })
                                        .setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                VdsAgent.onClick(this, dialog, which);
                                                // Cancelling closes the progress dialog as well as
                                                // the alert, since no request will arrive to close
                                                // it.
                                                CustomProgressDialog.dismissProgressDialog();
                                                dialog.dismiss();
                                            }
                                        })
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                // Dismissing the alert with back or by tapping
                                                // outside also closes the progress dialog.
                                                CustomProgressDialog.dismissProgressDialog();
                                            }
                                        }).create();
                                alertDialog.show();
                            } else {
                                // Green and yellow are sent straight away with no confirmation.
                                mCourseCommentController.setParams(mCourse.thCourseOrder.id, mCoursePeriod.coursePeriodId, lamp, content);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Empty text shows a hint and never opens the progress dialog.
                        ToastUtils.getInstance().showInfo(mTvComment, "请填写您对本节课的评价哦~");
                    }

                }
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that the base class returns, which fills every @Bind field
        // before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; the controller is then asked to cancel its request,
        // since both callbacks use mTvComment.
        ButterKnife.unbind(this);
        if (mCourseCommentController != null) {
            mCourseCommentController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(CCourseCommentAdd cCourseCommentAdd) {
        CustomProgressDialog.dismissProgressDialog();
        if (cCourseCommentAdd != null) {
            if (cCourseCommentAdd.cCourseCommentAddResponse != null) {
                if (cCourseCommentAdd.cCourseCommentAddResponse.isSuccess) {
                    ToastUtils.getInstance().showInfo(mTvComment, "评价成功");
                }
            } else if (cCourseCommentAdd.errorResponse != null && StringUtils.notEmpty(cCourseCommentAdd.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mTvComment, cCourseCommentAdd.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mTvComment, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String string) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mTvComment, R.string.network_error);
    }

}
