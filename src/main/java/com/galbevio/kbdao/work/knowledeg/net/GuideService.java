/*
 * Retrofit GET for a course's guide text, with courseId in the path and the text returned as
 * String data.
 */
package com.galbevio.kbdao.work.knowledeg.net;

import com.galbevio.kbdao.base.net.bean.BaseResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GuideService {
    //课程引导文案
    @GET("kbdao-course/api/v1/home/course/home/guide/text/{courseId}")
    Call<BaseResponseModel<String>> getGuide(@Path("courseId") Integer courseId);

}
