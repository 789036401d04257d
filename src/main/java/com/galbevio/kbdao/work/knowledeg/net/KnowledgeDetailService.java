/*
 * Retrofit GET for one knowledge point's detail, addressed by two path values, knowledgeId and
 * seqNo, both required; the result comes back as a KnowledgeDetailBean inside a BaseResponseModel.
 */
package com.galbevio.kbdao.work.knowledeg.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeDetailBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface KnowledgeDetailService {

    //根据知识点id和序号 获取知识点详情
    @GET("kbdao-course/api/v1/knowledge/whyLearn/{knowledgeId}/{seqNo}")
    Call<BaseResponseModel<KnowledgeDetailBean>> getKnowledgeDetail(@Path("knowledgeId") Integer knowledgeId,
                                                                    @Path("seqNo") Integer seqNo);

}
