package com.galbevio.kbdao.home.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.home.bean.CourseGuideBean;
import com.galbevio.kbdao.home.bean.LearningBean;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.home.bean.MyPlanStatisBean;
import com.galbevio.kbdao.home.bean.UserInfoBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 描述：主页相关服务
 */
public interface HomeService {

    /**
     * 获取课程列表
     */
    @GET("kbdao-course/api/v3/home/course/home/top/list")
    Call<BaseResponseModel<List<Course>>> getCourselist();

    /**
     * 获取我的规划列表
     * courseId:课程id
     * curSeqNo:序号
     * memberId:用户id
     * pageNum:当前页数
     * pageSize:当前页显示比数
     */
    @GET("kbdao-course/api/v1/home/course/knowledge/planed/list/")
    Call<BaseResponseModel<List<MyPlanBean>>> getMyPlanList(@Query("courseId") int courseId,
                                                            @Query("curSeqNo") int curSeqNo,
                                                            @Query("memberId") int memberId,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);

    /**
     * 获取我的规划统计
     * courseId:课程id
     */
    @GET("kbdao-course/api/v1/home/course/pie/info/{courseId}")
    Call<BaseResponseModel<MyPlanStatisBean>> getMyPlanStatis(@Path("courseId") int courseId);

    /**
     * 获取考试攻略统计
     * courseId:课程id
     */
    @GET("kbdao-course/api/v1/course/guide/progress/{courseId}")
    Call<BaseResponseModel<CourseGuideBean>> getCourseGuide(@Path("courseId") int courseId);

    /**
     * 删除我的规划
     * planId:规划id
     */
    @DELETE("kbdao-course/api/v1/home/course/planed/delete/{planId}")
    Call<BaseResponseModel<Integer>> delPlan(@Path("planId") int planId);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("/wms/mobile/api/uploadFile")
    Call<BaseResponseModel<String>> updateAvatar(@Part MultipartBody.Part file);

    /**
     * 提交登录
     *
     * @param requestBody 请求参数
     */
    @POST("kbdao-auth/oauth/token")
    Call<BaseResponseModel<User>> submitLogin(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @GET("kbdao-ums/api/v1/members/info/me")
    Call<BaseResponseModel<UserInfoBean>> getUserInfo();

    /**
     * 获取续学
     */
    @GET("kbdao-course/api/v1/home/course/learning/{courseId}")
    Call<BaseResponseModel<LearningBean>> getLearning(@Path("courseId") int courseId);
}
