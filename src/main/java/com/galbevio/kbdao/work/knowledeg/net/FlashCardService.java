/*
 * Retrofit GET for a knowledge point's flash-card memory data, with knowledgeId placed in the path
 * and a FlashCardBean list returned inside a BaseResponseModel.
 */
package com.galbevio.kbdao.work.knowledeg.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.FlashCardBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FlashCardService {

    //闪卡记忆
    @GET("kbdao-course/api/v1/knowledge/howMemory/{knowledgeId}")
    Call<BaseResponseModel<List<FlashCardBean>>> getFlashCard(@Path("knowledgeId") Integer knowledgeId);

}
