/*
 * Declares the Retrofit service for the family-side school features: class and school info, the
 * dynamic feed, homework, system messages, login and registration, student records, upload tokens
 * and conversation records. Every method targets the same path, /rest, so apart from
 * publishDynamic's form body, requests are told apart only by the entries the caller puts in the
 * params map. The declared generic type only tells the converter which bean to build from the
 * response body. Each method returns an unexecuted Call, which the caller runs once with execute()
 * or enqueue(), or clone()s to send again.
 */
package com.quavora.family.listener;

import com.quavora.family.bean.AddHxConversation;
import com.quavora.family.bean.CfsClassInfoList;
import com.quavora.family.bean.CfsClassTeacherList;
import com.quavora.family.bean.CfsGradeInfoList;
import com.quavora.family.bean.CfsSchoolInfoList;
import com.quavora.family.bean.CfsSchoolTimetableGet;
import com.quavora.family.bean.DynamicCommentAdd;
import com.quavora.family.bean.DynamicCommentList;
import com.quavora.family.bean.DynamicGetList;
import com.quavora.family.bean.DynamicGetMineList;
import com.quavora.family.bean.DynamicGetSingle;
import com.quavora.family.bean.DynamicPublish;
import com.quavora.family.bean.FeedbackAdd;
import com.quavora.family.bean.GetQiNiuUploadToken;
import com.quavora.family.bean.HomeworkList;
import com.quavora.family.bean.HomeworkReadCheck;
import com.quavora.family.bean.HxConversationDelete;
import com.quavora.family.bean.HxConversationsGet;
import com.quavora.family.bean.LearnCourseList;
import com.quavora.family.bean.LearnExamScoreList;
import com.quavora.family.bean.LearnSchoolList;
import com.quavora.family.bean.PraiseDynamicAdd;
import com.quavora.family.bean.PraiseDynamicAdds;
import com.quavora.family.bean.SchoolDataList;
import com.quavora.family.bean.StudentInfoList;
import com.quavora.family.bean.StudentInfoRegister;
import com.quavora.family.bean.StudentInfoSignIn;
import com.quavora.family.bean.SystemMessageList;
import com.quavora.family.bean.UserForgotPasswordGetSmsCode;
import com.quavora.family.bean.UserForgotPasswordModify;
import com.quavora.family.bean.UserLogin;
import com.quavora.family.bean.UserModifyInfo;
import com.quavora.family.bean.UserModifyPassword;
import com.quavora.family.bean.UserRegister;
import com.quavora.family.bean.UserRegisterGetSmsCode;
import com.quavora.family.bean.UserRegisterModifyInfo;
import com.quavora.family.bean.VersionGet;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

/**
 * All methods except publishDynamic are GET, so every map entry goes into the URL query string:
 * Retrofit turns each value into text and URL-encodes both key and value, so a map holding key k
 * with value 1 gives /rest?k=1. Because the maps are HashMaps, the order of the parameters in the
 * URL is not fixed. publishDynamic is a form-encoded POST: its map still goes into the query
 * string, while materialJson alone travels in the request body as a form field, so a long JSON
 * value does not lengthen the URL.
 */
@SuppressWarnings("all")
public interface ApiInterface {

    //班级资讯--班级基本信息列表
    @GET("/rest")
    Call<CfsClassInfoList> cfsClassInfoList(@QueryMap HashMap<String , Object> params);

    //班级资讯--班级老师列表
    @GET("/rest")
    Call<CfsClassTeacherList> cfsClassTeacherList(@QueryMap HashMap<String , Object> params);

    //班级资讯--校园年级基本信息列表
    @GET("/rest")
    Call<CfsGradeInfoList> cfsGradeInfoList(@QueryMap HashMap<String , Object> params);

    //班级资讯--校园基本信息列表
    @GET("/rest")
    Call<CfsSchoolInfoList> cfsSchoolInfoList(@QueryMap HashMap<String , Object> params);

 	//班级资讯--查询校园课程表
    @GET("/rest")
    Call<CfsSchoolTimetableGet> cfsSchoolTimetableGet(@QueryMap HashMap<String , Object> params);

    //动态圈--添加评论
    @GET("/rest")
    Call<DynamicCommentAdd> dynamicCommentAdd(@QueryMap HashMap<String, Object> params);

    //动态圈--动态评论列表
    @GET("/rest")
    Call<DynamicCommentList> dynamicCommentList(@QueryMap HashMap<String , Object> params);

    //动态圈--获取动态列表
    @GET("/rest")
    Call<DynamicGetList> dynamicGetList(@QueryMap HashMap<String , Object> params);

    //动态圈--获取我的动态列表
    @GET("/rest")
    Call<DynamicGetMineList> dynamicGetMineList(@QueryMap HashMap<String, Object> params);

    //动态圈--获取动态（根据ID查询动态）
    @GET("/rest")
    Call<DynamicGetSingle> dynamicGetSingle(@QueryMap HashMap<String , Object> params);

    //动态圈--发布动态
    @FormUrlEncoded
    @POST("/rest")
    Call<DynamicPublish> publishDynamic(@QueryMap HashMap<String , Object> params,
                                        @Field("materialJson") String materialJson);

    //动态圈--新增点赞
    @GET("/rest")
    Call<PraiseDynamicAdd> praiseDynamicAdd(@QueryMap HashMap<String , Object> params);

    //动态圈--添加多个点赞
    @GET("/rest")
    Call<PraiseDynamicAdds> praiseDynamicAdds(@QueryMap HashMap<String, Object> params);

    //帮助与反馈--新增意见反馈
    @GET("/rest")
    Call<FeedbackAdd> feedbackAdd(@QueryMap HashMap<String , Object> params);

    //工具类--客户端版本获取
    @GET("/rest")
    Call<VersionGet> versionGet(@QueryMap HashMap<String, Object> params);

    //七牛云--获取上传token
    @GET("/rest")
    Call<GetQiNiuUploadToken> getQiNiuUploadToken(@QueryMap HashMap<String, Object> params);

    //学情管理--获取学情课表（根据时间）
    @GET("/rest")
    Call<LearnCourseList> learnCourseList(@QueryMap HashMap<String, Object> params);

    //学情管理--成绩查询（根据学生ID，考试ID或者考试名称）
    @GET("/rest")
    Call<LearnExamScoreList> learnExamScoreList(@QueryMap HashMap<String, Object> params);

    //学情管理--学校信息获取（根据学生ID列表）
    @GET("/rest")
    Call<LearnSchoolList> learnSchoolList(@QueryMap HashMap<String, Object> params);

    //登录注册--登录系统获取token与用户信息
    @GET("/rest")
    Call<UserLogin> userLogin(@QueryMap HashMap<String , Object> params);

    //登录注册--注册完成第一步--注册用户
    @GET("/rest")
    Call<UserRegister> userRegister(@QueryMap HashMap<String , Object> params);

    //登录注册--注册完成第二步--修改注册信息
    @GET("/rest")
    Call<UserRegisterModifyInfo> userRegisterModifyInfo(@QueryMap HashMap<String , Object> params);

    //登录注册--注册获取短信验证码
    @GET("/rest")
    Call<UserRegisterGetSmsCode> userRegisterGetSmsCode(@QueryMap HashMap<String , Object> params);

    //登录注册--设置-修改个人信息
    @GET("/rest")
    Call<UserModifyInfo> userModifyInfo(@QueryMap HashMap<String , Object> params);

    //登录注册--设置-修改密码
    @GET("/rest")
    Call<UserModifyPassword> userModifyPassword(@QueryMap HashMap<String , Object> params);

    //登录注册--忘记密码获取短信验证码
    @GET("/rest")
    Call<UserForgotPasswordGetSmsCode> userForgotPasswordGetSmsCode(@QueryMap HashMap<String , Object> params);

    //登录注册--修改密码（忘记密码）
    @GET("/rest")
    Call<UserForgotPasswordModify> userForgotPasswordModify(@QueryMap HashMap<String , Object> params);

    //家长学生--B端新增学生报名关系接口
    @GET("/rest")
    Call<StudentInfoRegister> studentInfoRegister(@QueryMap HashMap<String , Object> params);

    //家长学生--B端R端学生考勤查询
    @GET("/rest")
    Call<StudentInfoSignIn> studentInfoSignIn(@QueryMap HashMap<String , Object> params);

    //工具类--获取学生信息（根据学生ID列表）
    @GET("/rest")
    Call<StudentInfoList> studentInfoList(@QueryMap HashMap<String , Object> params);

    //工具类--获取学校信息（根据学校ID列表）
    @GET("/rest")
    Call<SchoolDataList> schoolDataList(@QueryMap HashMap<String , Object> params);

    //作业模块--根据家长ID获取学生作业
    @GET("/rest")
    Call<HomeworkList> homeworkList(@QueryMap HashMap<String , Object> params);

    //作业模块--作业消息已读
    @GET("/rest")
    Call<HomeworkReadCheck> homeworkReadCheck(@QueryMap HashMap<String , Object> params);

    //信息模块--根据家长ID获取系统消息
    @GET("/rest")
    Call<SystemMessageList> systemMessageList(@QueryMap HashMap<String , Object> params);

    //环信--添加环信会话
    @GET("/rest")
    Call<AddHxConversation> addHxConversation(@QueryMap HashMap<String , Object> params);

    //环信--删除环信会话
    @GET("/rest")
    Call<HxConversationDelete> hxConversationDelete(@QueryMap HashMap<String , Object> params);

    //环信--获取环信会话
    @GET("/rest")
    Call<HxConversationsGet> hxConversationsGet(@QueryMap HashMap<String , Object> params);

}
