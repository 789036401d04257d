package com.galbevio.kbdao.data.net.http.sapi;

import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.data.model.GoodsGroupBean;
import com.galbevio.kbdao.data.model.H5PageInfo;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.data.model.PermissionBean;
import com.galbevio.kbdao.data.model.VIPPageInfo;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.live.LiveYear;
import com.galbevio.kbdao.live.bean.Live;
import com.galbevio.kbdao.material.Material;
import com.galbevio.kbdao.material.MaterialCategory;
import com.galbevio.kbdao.material.MaterialGroup;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.galbevio.kbdao.order.Order;
import com.galbevio.kbdao.user.vip.Product;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SAPI_KBDPay {
    /**
     * Retrofit requires the base URL to end with "/". Keep the slash, and keep the endpoint paths
     * free of a leading one, or any path added to this base would be dropped.
     */
    String BASE_URL = "https://www.shop-service.example/";

    /**
     * 获取可购买的考试
     *
     * @param body 请求包装类
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/noPage")
    Single<ServerResult<List<Exam>>> getExams(@Body RequestBean body);

    /**
     * 获取课程组（章节组）——按id
     *
     * @param body 请求信息包装
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/subject/noPage")
    Single<ServerResult<List<Course>>> getCourseListByExamID(@Body RequestBean body);

    /**
     * 获取可购买的课程包
     *
     * @param body 请求信息包装
     * @return Single
     */

    @POST("kbdao-shopping/system/book/noPage")
    Single<ServerResult<List<Product>>> getProducts(@Body RequestBean body);

    /**
     * 创建订单
     *
     * @param body 请求信息包装
     * @return Single
     */
    @POST("kbdao-shopping/system/order/create")
    Single<ServerResult<String>> createOrder(@Body RequestBean body);

    /**
     * 获取我的订单
     *
     * @return Single
     */
    @POST("kbdao-shopping/system/order/{uid}/list")
    Single<ServerResult<List<Order>>> getOrders(@Path("uid") String uid);

    /**
     * 获取章节详情
     *
     * @param body 请求信息包装
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/resource/v2/noPage")
    Single<ServerResult<List<Material>>> getMaterialList(@Body RequestBean body);

    /**
     * 根据条件课包视频筛选条件
     *
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/sort/v2/noPage")
    Single<ServerResult<List<MaterialCategory>>> getMaterialCategoryList(@Body RequestBean body);

    /**
     * 根据考试查询章节类型
     *
     * @param examId 考试ID
     * @return Single
     */
    @POST("kbdao-shopping/system/resource/package/by/{examId}")
    Single<ServerResult<List<MaterialGroup>>> getMaterialGroupListAllCategory(@Path("examId") String examId);

    /**
     * 根据筛选条件查询章节或者分组
     *
     * @param categoryId 筛选条件ID
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/sort/by/{sortId}")
    Single<ServerResult<List<MaterialGroup>>> getMaterialGroupListByCategory(@Path("sortId") String categoryId);

    /**
     * 根据章节查询可下载的资源
     *
     * @param courseId 章节
     * @param uid      用户ID
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/resource/by/{uid}/{courseId}/v2/noPage")
    Single<ServerResult<List<Material>>> getDownloadMaterialListByCourseID(@Path("courseId") String courseId, @Path("uid") String uid);

    /**
     * 点击下载资源，数量+1
     *
     * @param uid        用户ID
     * @param materialId 资源id
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/resource/file/download/{uid}/{id}")
    Single<ServerResult<String>> pushDownloadMaterialRecord(@Path("uid") String uid, @Path("id") String materialId);

    /**
     * 判断是否是会员
     *
     * @param uid 用户 id
     * @param sid 课包 id
     */
    @Deprecated
    @GET("kbdao-shopping/system/order/v3/exist/buy/record")
    Single<ServerResult<Course>> getVipStatus3(@Query("uid") String uid, @Query("sid") String sid);

    /**
     * 获取首页顶栏关键词列表
     *
     * @return Single
     */
    @POST("kbdao-shopping/system/page/conf/noPage")
    Single<ServerResult<List<HintConfig>>> getConfig(@Body RequestBean body);

    /**
     * 获取首页轮播图列表
     *
     * @param body 请求包装类
     * @return Single
     */
    @POST("kbdao-shopping/system/home/banner/v2/noPage")
    Single<ServerResult<List<HomeDialogRule>>> getLoopImages(@Body RequestBean body);

    /**
     * 获取首页控制规则
     *
     * @param body 请求包装类
     * @return Single
     */
    @POST("kbdao-shopping/v2/system/pop/dialog/rule/noPage")
    Single<ServerResult<List<HomeDialogRule>>> getHomeDialogRule(@Body RequestBean body);

    /**
     * 获取H5页面信息
     *
     * @param body 请求包装类
     * @return Single
     */
    @POST("kbdao-shopping/system/h5/noPage")
    Single<ServerResult<List<H5PageInfo>>> getH5PageInfos(@Body RequestBean body);

    /**
     * 用户预约直播
     *
     * @param uid    用户ID
     * @param liveId 直播ID
     * @return Single
     */
    @POST("kbdao-shopping/system/live/record/reservation/{uid}/{liveId}")
    Single<ServerResult<String>> reservationLive(@Path("uid") String uid, @Path("liveId") String liveId);

    /**
     * 获取直播列表
     *
     * @param body 请求包装类
     * @return Single
     */
    @POST("kbdao-shopping/system/live/record/v2/noPage")
    Single<ServerResult<List<Live>>> getLiveList(@Body RequestBean body);

    /**
     * 获取直播年份信息
     *
     * @return Single
     */
    @POST("kbdao-shopping/system/year/manage/v2/noPage")
    Single<ServerResult<List<LiveYear>>> getLiveYearList(@Body RequestBean body);

    /**
     * 分享课程上传截图
     *
     * @param uid        用户ID
     * @param resourceId 课程Id
     * @param fileUrl    课程地址
     * @return Single
     */
    @FormUrlEncoded
    @POST("kbdao-shopping/system/exam/share/add")
    Single<ServerResult<String>> submitSharedImage(@Field("uid") String uid, @Field("resourceId") String resourceId, @Field("fileUrl") String fileUrl);

    /**
     * 创建订单（v2）
     *
     * @param body 请求信息包装
     * @return Single
     */
    @POST("kbdao-shopping/system/order/v2/create")
    Single<ServerResult<String>> createOrder2(@Body RequestBean body);

    /**
     * 获取试用用户的手机号码
     *
     * @return Single
     */
    @POST("kbdao-shopping/system/number/increment")
    Single<ServerResult<String>> getTrialUserMobile();

    /**
     * 增加资源预览次数
     *
     * @param materialId 资源id
     * @return Single
     */
    @POST("kbdao-shopping/system/exam/resource/increment/preview/num/{id}")
    Single<ServerResult<String>> addMaterialShowTimes(@Path("id") String materialId);

    /**
     * 查询用户是否换课程
     *
     * @param uid 用户ID
     * @return Single
     */
    @GET("kbdao-shopping/system/change/{uid}")
    Single<ServerResult<Boolean>> getChange(@Path("uid") String uid);

    /**
     * 用户新建换课程记录
     *
     * @param uid 用户ID
     * @return Single
     */
    @POST("kbdao-shopping/system/change/{uid}")
    Single<ServerResult<Boolean>> addChange(@Path("uid") String uid);

    /**
     * 文件上传
     *
     * @param file RequestBody.create(MediaType.parse("multipart/form-data"), new File("someFile.txt"));
     * @return Single<ServerResult < String>>
     */
    @Multipart
    @POST("kbdao-shopping/system/exam/resource/file/upload")
    Single<ServerResult<String>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 获取直播回放 token
     *
     * @param body 请求包装类
     * @return Single
     */
    @POST("kbdao-shopping/system/live/record/bjy/playBack/token")
    Single<ServerResult<String>> getHFToken(@Body RequestBean body);

    /**
     * 查询用户已购买的商品
     *
     * @param examId 考试ID
     * @param uid    用户ID
     * @return Single
     */
    @GET("kbdao-shopping/api/v1/goods/user/buy/list")
    Single<ServerResult<List<Goods>>> getGoodsOfUser(@Query("examId") int examId, @Query("uid") String uid);

    /**
     * Queries the rights a user holds for one exam and course. examId is a primitive int, so it is
     * always sent, even when it is 0. A null uid or courseId is left out of the query string.
     */
    @GET("kbdao-shopping/api/v1/goods/user/rights/info")
    Single<ServerResult<PermissionBean>> getPermissionOfUser(@Query("examId") int examId, @Query("uid") String uid, @Query("courseId") String courseId);


    /**
     * vip页信息
     *
     * @param examId 考试ID
     * @return Single
     */
    @GET("kbdao-shopping/api/v1/goods/exam/info")
    Single<ServerResult<List<VIPPageInfo>>> getVIPPageInfo(@Query("examId") int examId);

    /**
     * 根据考试获取商品列表
     *
     * @param examId 考试ID
     * @return Single
     */
    @GET("kbdao-shopping/api/v1/goods/info/list")
    Single<ServerResult<GoodsGroupBean>> getGoodsByExamID(@Query("examId") int examId);

}
