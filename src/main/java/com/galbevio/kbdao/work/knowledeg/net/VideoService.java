/*
 * Declares the Retrofit calls for the video part of a knowledge point: three GETs keyed by a path
 * id and four POSTs that take a prebuilt OkHttp RequestBody. Every method returns an unexecuted
 * Call of a BaseResponseModel, which callers such as VideoModelImpl clone and enqueue.
 */
package com.galbevio.kbdao.work.knowledeg.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VideoService {
    /**
     * The only method here keyed by courseId; the other GETs take a knowledgeId.
     */
    @GET("kbdao-course/api/v1/knowledge/planed/list/{courseId}")
    Call<BaseResponseModel<VideoCommentInfoBean>>
    getKnowledge(@Path("courseId") Integer courseId);

    //你将学到哪些
    @GET("kbdao-course/api/v1/knowledge/whatLearn/{knowledgeId}")
    Call<BaseResponseModel<WhatLearnBean>> getWhatLearn(@Path("knowledgeId") Integer knowledgeId);

    //获取实时评论信息
    @GET("kbdao-course/api/v1/knowledge/video/comment/info/{knowledgeId}")
    Call<BaseResponseModel<VideoCommentInfoBean>> getCommentInfo(@Path("knowledgeId") Integer knowledgeId);

    //提交评论
    @POST("kbdao-course/api/v1/knowledge/evaluate/video")
    Call<BaseResponseModel<Boolean>> submitComment(@Body RequestBody requestBody);

    //提交学习信息（视频播放进度）
    @POST("kbdao-course/api/v1/knowledge/video/play")
    Call<BaseResponseModel<Boolean>> postLearnInfo(@Body RequestBody requestBody);

    //提交文字评价
    @POST("kbdao-course/api/v1/knowledge/evaluate/text")
    Call<BaseResponseModel<Boolean>> postEvaluateText(@Body RequestBody requestBody);

    //收藏或取消收藏
    @POST("kbdao-ums/api/v1/members/collect/knowledge/collectOrNoCollect")
    Call<BaseResponseModel<Boolean>> doCollect(@Body RequestBody requestBody);
}
