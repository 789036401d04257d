/*
 * Retrofit GET behind MotifModelImpl.getHowExam: knowledgeId goes into the path and the how-exam
 * data returns as a MotifBean.
 */
package com.galbevio.kbdao.work.knowledeg.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.MotifBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MotifService {

    //知识点怎么考
    @GET("kbdao-course/api/v1/knowledge/howExam/{knowledgeId}")
    Call<BaseResponseModel<MotifBean>> getHowExam(@Path("knowledgeId") Integer knowledgeId);

}
