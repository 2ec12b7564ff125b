/*
 * Declares a second Retrofit service for the course side of the app: valuation-test subjects,
 * account balance, campus addresses, course favourites, comments, details and open status, course
 * categories, search and hot keywords, the home menu, my courses, recommendations, teacher lookup
 * and trial-lesson orders. Like ApiInterface, every method is a GET to the same /rest path, so the
 * map entries make up the whole request, and the generic type only picks the bean the response
 * body is converted into. Retrofit builds each interface separately through create(), so this one
 * can be bound to a different base URL than ApiInterface.
 */
package com.quavora.family.listener;

import com.quavora.family.bean.CAccountCourseList;
import com.quavora.family.bean.CAccountDetailList;
import com.quavora.family.bean.CCourseAddressList;
import com.quavora.family.bean.CCourseCollectAdd;
import com.quavora.family.bean.CCourseCollectDelete;
import com.quavora.family.bean.CCourseCollectList;
import com.quavora.family.bean.CCourseCommentAdd;
import com.quavora.family.bean.CCourseCommentList;
import com.quavora.family.bean.CCourseDetail;
import com.quavora.family.bean.CCourseOpenOrClose;
import com.quavora.family.bean.CCourseOpenStatusGet;
import com.quavora.family.bean.CCoursePeriodList;
import com.quavora.family.bean.CCourseSearch;
import com.quavora.family.bean.CHomePageMenuGet;
import com.quavora.family.bean.CHotSearchKeyGet;
import com.quavora.family.bean.CMyCourseList;
import com.quavora.family.bean.CRecommendLearnCourseList;
import com.quavora.family.bean.CTeacherDetail;
import com.quavora.family.bean.CTeacherSearch;
import com.quavora.family.bean.CThCourseOrderAdd;
import com.quavora.family.bean.CThCourseOrderCancel;
import com.quavora.family.bean.CThCourseOrderChargeGet;
import com.quavora.family.bean.CThCourseOrderList;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface CourseApiInterface {

    //估值测试-查询某个机构下估值测试科目列表
    @GET("/rest")
    Call<CAccountCourseList> cAccountCourseList(@QueryMap HashMap<String , Object> params);

    //账户-我的余额(账户明细列表)
    @GET("/rest")
    Call<CAccountDetailList> cAccountDetailList(@QueryMap HashMap<String , Object> params);

    //课程地址-校区列表分页查询
    @GET("/rest")
    Call<CCourseAddressList> cCourseAddressList(@QueryMap HashMap<String , Object> params);

    //课程收藏-添加课程收藏
    @GET("/rest")
    Call<CCourseCollectAdd> cCourseCollectAdd(@QueryMap HashMap<String , Object> params);

    //课程收藏-删除课程收藏
    @GET("/rest")
    Call<CCourseCollectDelete> cCourseCollectDelete(@QueryMap HashMap<String , Object> params);

    //课程收藏-查询该客户对课程收藏列表
    @GET("/rest")
    Call<CCourseCollectList> cCourseCollectList(@QueryMap HashMap<String , Object> params);

    //课程评论-客户添加对课程的评论
    @GET("/rest")
    Call<CCourseCommentAdd> cCourseCommentAdd(@QueryMap HashMap<String , Object> params);

    //课程评论-查询查询某一课程的评论
    @GET("/rest")
    Call<CCourseCommentList> cCourseCommentList(@QueryMap HashMap<String , Object> params);

    //查询课程详情
    @GET("/rest")
    Call<CCourseDetail> cCourseDetail(@QueryMap HashMap<String , Object> params);

    //更新课程开放状态
    @GET("/rest")
    Call<CCourseOpenOrClose> cCourseOpenOrClose(@QueryMap HashMap<String , Object> params);

    //查询课程状态
    @GET("/rest")
    Call<CCourseOpenStatusGet> cCourseOpenStatusGet(@QueryMap HashMap<String , Object> params);

    //课程模块-查询课程模块分类（科目-年级-类别）
    @GET("/rest")
    Call<CCoursePeriodList> cCoursePeriodList(@QueryMap HashMap<String , Object> params);

    //搜索功能 - 根据关键字，评星行，价格区间等条件组合查询课程
    @GET("/rest")
    Call<CCourseSearch> cCourseSearch(@QueryMap HashMap<String , Object> params);

    //课程首页 - 获取B端首页菜单
    @GET("/rest")
    Call<CHomePageMenuGet> cHomePageMenuGet(@QueryMap HashMap<String , Object> params);

    //课程搜索热词 - 查询客户热词前5，热门关键词前5的数据
    @GET("/rest")
    Call<CHotSearchKeyGet> cHotSearchKeyGet(@QueryMap HashMap<String , Object> params);

    //我的课程模块-根据状态条件查询我的课程
    @GET("/rest")
    Call<CMyCourseList> cMyCourseList(@QueryMap HashMap<String , Object> params);

    //家长模块-根据家长ID查询推荐列表
    @GET("/rest")
    Call<CRecommendLearnCourseList> cRecommendLearnCourseList(@QueryMap HashMap<String , Object> params);

    //教师管理-根据教师ID查询教师详情信息
    @GET("/rest")
    Call<CTeacherDetail> cTeacherDetail(@QueryMap HashMap<String , Object> params);

    //教师搜索功能 - 根据关键字查询老师,或组合条件查询老师列表
    @GET("/rest")
    Call<CTeacherSearch> cTeacherSearch(@QueryMap HashMap<String , Object> params);

    //课程订单-添加试听订单
    @GET("/rest")
    Call<CThCourseOrderAdd> cThCourseOrderAdd(@QueryMap HashMap<String , Object> params);

    //课程订单-取消课程订单
    @GET("/rest")
    Call<CThCourseOrderCancel> cThCourseOrderCancel(@QueryMap HashMap<String , Object> params);

    //课程订单-退款费用
    @GET("/rest")
    Call<CThCourseOrderChargeGet> cThCourseOrderChargeGet(@QueryMap HashMap<String , Object> params);

    //课程订单-查询订单列表
    @GET("/rest")
    Call<CThCourseOrderList> cThCourseOrderList(@QueryMap HashMap<String , Object> params);
}
