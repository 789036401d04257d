package com.galbevio.kbdao.work.knowledeg.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 在规划课程页 筛选知识点 的相关NET
 */
public interface KnowledgeService {

    //快速筛选结果
    @GET("kbdao-course/api/v1/plan/course/quick/filter/result")
    Call<BaseResponseModel<FilterTipsBean>> getFilterTips(
            @Query("courseId") int courseId, @Query("selectedKnowledgeIds") String selectedKnowledgeIds);

    //获取课程的筛选条件
    @GET("kbdao-course/api/v1/plan/course/filters/{courseId}")
    Call<BaseResponseModel<KnowledgeFiltersBean>> getQuestionsFilters(@Path("courseId") Integer courseId);

    //添加或更新规划的知识点
    @FormUrlEncoded
    @POST("kbdao-course/api/v1/plan/course/add/update")
    Call<BaseResponseModel<Integer>> addKnowledge(@Field("planKnowledgeDtoList[]") List<AddKnowledgeBean> addKnowledgeBeen);
}
