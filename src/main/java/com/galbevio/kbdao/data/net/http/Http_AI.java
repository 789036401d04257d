package com.galbevio.kbdao.data.net.http;

import com.galbevio.kbdao.data.net.HTTP_Base;
import com.galbevio.kbdao.data.net.http.sapi.HeadsInterceptor;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.galbevio.kbdao.data.net.http.sapi.ServerResult;
import com.galbevio.kbdao.data.net.websocket.AIResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * HTTP side of the AI services: the sensitive-word list checked before a question is sent, and the
 * chat histories. The free chat lives on the chat-websocket service, the question chat on the
 * kbdao-websocket service (the same services the WebSocket helpers connect to). Answers come in the
 * SAPI envelope and are delivered on the main thread.
 */
public class Http_AI extends HTTP_Base<Http_AI.SAPI_AI> {

    /**
     * Retrofit service of the AI HTTP endpoints. All paths are relative to the host.
     */
    public interface SAPI_AI {

        /**
         * Words a question must not contain.
         */
        @GET("chat-websocket/api/v1/sensitive/words")
        Single<ServerResult<List<String>>> getSensitiveWords();

        /**
         * Free chat history of one member, newest first.
         */
        @GET("chat-websocket/api/v1/chat/history/{uid}")
        Single<ServerResult<PageList<AIResult.HistoryChat>>> getAIChatHistory(@Path("uid") String uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * Question chat history of one member, newest first.
         */
        @GET("kbdao-websocket/api/v1/question/chat/history/{uid}")
        Single<ServerResult<PageList<AIResult.HistoryChat>>> getExamAIChatHistory(@Path("uid") String uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    }

    /**
     * Assigned in setUpOkHttp, so setServiceToken works on a built client.
     */
    protected HeadsInterceptor headsInterceptor;

    public void setServiceToken(String serviceToken) {
        headsInterceptor.setAuthorization(serviceToken);
    }

    @Override
    protected void setUpOkHttp(OkHttpClient.Builder builder) {
        headsInterceptor = new HeadsInterceptor();
        builder.addInterceptor(headsInterceptor);
    }

    @Override
    protected SAPI_AI initRetrofitConfig() {
        return new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl("https://www.exam-app.example/")
                .build()
                .create(SAPI_AI.class);
    }

    public Single<List<String>> getSensitiveWords() {
        return getAPI().getSensitiveWords()
                .compose(new SResult2AResultList<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PageList<AIResult.HistoryChat>> getAIChatHistory(String uid, int pageNo, int pageSize) {
        return getAPI().getAIChatHistory(uid, pageNo, pageSize)
                .compose(new SResult2AResult<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PageList<AIResult.HistoryChat>> getExamAIChatHistory(String uid, int pageNo, int pageSize) {
        return getAPI().getExamAIChatHistory(uid, pageNo, pageSize)
                .compose(new SResult2AResult<>())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
