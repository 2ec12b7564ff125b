/*
 * Phone-and-password login screen that sends credentials through UserLoginController, with itself
 * as the controller's callback. login checks the input, URL-encodes the password and hands both
 * values to the controller. It then greys out the login label until onSuccess or onFail restores
 * it through canLogin. A successful reply that carries a user stores the account fields in shared
 * preferences. It then opens PerfectInfoActivity or MyChildrenActivity depending on the head
 * image, finishes the activity and posts LoginSuccessParam.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavora.family.R;
import com.quavora.family.base.BaseAbsFragment;
import com.quavora.family.bean.UserLogin;
import com.quavora.family.controller.UserLoginController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.param.LoginSuccessParam;
import com.quavora.family.ui.ForgerPassActivity;
import com.quavora.family.ui.MyChildrenActivity;
import com.quavora.family.ui.PerfectInfoActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

public class LoginFragment extends BaseAbsFragment implements ApiCallBack<UserLogin> {

   @Bind(R.id.et_phone)
   EditText mEtPhone;
   @Bind(R.id.et_passwd)
   EditText mEtPasswd;
   @Bind(R.id.tv_login)
   TextView mTvLogin;

   private UserLoginController mUserLoginController;

   public  static  LoginFragment newInstance(){
      return  new LoginFragment();
   }

   @Override
   protected int getFragmentResourceId() {
      return R.layout.frag_login;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      setUpViewComponent();
   }

   /**
    * Creates the controller once and registers this fragment as its callback; login repeats the
    * same null check before use.
    */
   private void setUpViewComponent() {
      if(mUserLoginController==null){
         mUserLoginController = new UserLoginController();
         mUserLoginController.setApiCallBack(this);
      }

   }

   @OnClick({R.id.tv_login,R.id.tv_forget_pass})
   @Instrumented
   void onClick(View view){
      VdsAgent.onClick(this, view);
      switch (view.getId()){
         case R.id.tv_login:
            login();
            break;
         case R.id.tv_forget_pass:
            Utils.getInstance().startNewActivity(ForgerPassActivity.class);
            break;
      }
   }

   private void login() {
      //关闭输入法
      Utils.getInstance().hideSoftKeyboard(getActivity(), mEtPhone);
      if(checkInput()){
         try {
            // The password is URL-encoded as UTF-8 and the phone is passed as typed. Java always
            // supports UTF-8, so the catch branch does not run in practice.
            String mPswd = URLEncoder.encode(mEtPasswd.getText().toString(), "UTF-8");
            if(mUserLoginController==null){
               mUserLoginController = new UserLoginController();
               mUserLoginController.setApiCallBack(this);
            }
            mUserLoginController.setParam(mEtPhone.getText().toString(),mPswd);
            // The label is greyed and made unclickable while the request is pending, so another
            // tap cannot send a second request. Every reply path except a full success calls
            // canLogin to undo this; a full success finishes the activity instead.
            mTvLogin.setText("正在登录...");
            mTvLogin.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_grey_btn));
            mTvLogin.setClickable(false);
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

         }
      }
   }

   /**
    * The phone must be non-empty, and the password must be non-empty and at least 6 characters, so
    * "12345" fails. Only the first failing field gets the message and the focus, and both messages
    * are anchored on the password field.
    */
   private boolean checkInput(){
      boolean flag = false;
      //判断手机号
      if(StringUtils.isEmpty(mEtPhone.getText().toString())){
         ToastUtils.getInstance().showInfo(mEtPasswd,R.string.phone_not_empty);
         mEtPhone.requestFocus();
      }else if (StringUtils.isEmpty(mEtPasswd.getText().toString())||mEtPasswd.length()<6){
         ToastUtils.getInstance().showInfo(mEtPasswd,R.string.pswd_rule_not_correct);
         mEtPasswd.requestFocus();
      }
      else {
         flag = true;
      }
      return flag;
   }
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View rootView = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this, rootView);
      return rootView;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ButterKnife.unbind(this);
      // Cancels any pending login request when the views go away.
      if(mUserLoginController!=null)
         mUserLoginController.cancelRequest();
   }

   @Override
   public void onSuccess(UserLogin userLogin) {
      if(userLogin!=null){
         if(userLogin.userLoginResponse!=null){
            if(userLogin.userLoginResponse.user!=null){
               // Stores the hx credentials and the avatar, then the user id as an int under the
               // key "token", along with the phone, nickname and head image URL.
               mSharedPreferencesHelper.putString("hxUserName",userLogin.userLoginResponse.user.hxUsername);
               mSharedPreferencesHelper.putString("hxPassword",userLogin.userLoginResponse.user.hxPassword);
               mSharedPreferencesHelper.putString("userAvatar",userLogin.userLoginResponse.user.headImageUrl);//环信用户头像

               mSharedPreferencesHelper.putInt("token",userLogin.userLoginResponse.user.id);
               mSharedPreferencesHelper.putString("phone",userLogin.userLoginResponse.user.phone);
               mSharedPreferencesHelper.putString("userName",userLogin.userLoginResponse.user.nickName);
               mSharedPreferencesHelper.putString("userHeadImage",userLogin.userLoginResponse.user.headImageUrl);
               //没有头像时先完善资料，否则跳转到我的孩子
               if(StringUtils.isEmpty(userLogin.userLoginResponse.user.headImageUrl)){
                  Utils.getInstance().startNewActivity(PerfectInfoActivity.class);
               }else Utils.getInstance().startNewActivity(MyChildrenActivity.class);
               // The next screen is started, this activity is finished, and only then is
               // LoginSuccessParam posted.
               getActivity().finish();
               EventBus.getDefault().post(new LoginSuccessParam());
            }else canLogin();
         }else if(userLogin.errorResponse!=null){
            if(StringUtils.notEmpty(userLogin.errorResponse.subMsg))
               ToastUtils.getInstance().showInfo(mEtPasswd,userLogin.errorResponse.subMsg);
            canLogin();
         }else canLogin();
      }else {
         ToastUtils.getInstance().showInfo(mEtPasswd,R.string.failed_to_load_data);
         canLogin();
      }
   }
   /**
    * Restores the text, background and clickability that login changed.
    */
   public void canLogin(){
      mTvLogin.setText("重新登录");
      mTvLogin.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_main_btn));
      mTvLogin.setClickable(true);
   }
   @Override
   public void onFail(String error) {
      ToastUtils.getInstance().showInfo(mEtPasswd,R.string.network_error);
      canLogin();
   }
}
