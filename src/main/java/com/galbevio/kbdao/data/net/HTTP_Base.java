package com.galbevio.kbdao.data.net;

import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.net.http.sapi.SAPIDataException;
import com.galbevio.kbdao.data.net.http.sapi.ServerResult;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the Retrofit clients. The constructor builds the OkHttp client (the subclass adds its
 * interceptors in setUpOkHttp), then asks the subclass for the Retrofit service, which getAPI()
 * hands out. The transformers below turn a ServerResult into its data or into an error.
 */
public abstract class HTTP_Base<API> {

    // Exam service (SAPI_KBD): success is code "00000", failures are 5-character codes like "A0230".
    public static final String CODE_SUCCESS = "00000";
    // Shop service (SAPI_KBDPay): success is code "00000" too; nothing in the code gives it another.
    public static final String CODE_SUCCESS_PAY = "00000";

    protected OkHttpClient mOkHttpClient;
    private API api;

    public HTTP_Base() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request goes to the server the server setting names, whatever base the subclass
        // gave Retrofit.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            String target = ServerSetting.url(url);
            if (!url.equals(target)) {
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        });
        setUpOkHttp(builder);
        mOkHttpClient = builder.build();
        api = initRetrofitConfig();
    }

    /**
     * Builds the Retrofit service on mOkHttpClient, which is ready when this is called.
     */
    protected abstract API initRetrofitConfig();

    /**
     * Hook for the subclass's own interceptors; runs before the client is built.
     */
    protected void setUpOkHttp(OkHttpClient.Builder builder) {
    }

    public API getAPI() {
        return api;
    }

    /**
     * Throws unless the result is present and carries the success code.
     */
    private static void check(ServerResult<?> result, String successCode) throws Exception {
        if (result == null) {
            throw new UnDealException(UnDealException.RESULT_NULL_EXCEPTION, "服务器没有返回数据", null);
        }
        if (!successCode.equals(result.getCode())) {
            throw new SAPIDataException(result.getCode(), result.getMsg());
        }
    }

    private static <T> T data(ServerResult<T> result, String successCode) throws Exception {
        check(result, successCode);
        if (result.getData() == null) {
            throw new UnDealException(UnDealException.RESULT_DATA_NULL_EXCEPTION, "服务器返回的数据为空", null);
        }
        return result.getData();
    }

    /**
     * Exam service: emits data, fails on a non-success code or missing data.
     */
    public static class SResult2AResult<T> implements SingleTransformer<ServerResult<T>, T> {
        @Override
        public SingleSource<T> apply(Single<ServerResult<T>> upstream) {
            return upstream.map(new Function<ServerResult<T>, T>() {
                @Override
                public T apply(ServerResult<T> result) throws Exception {
                    return data(result, CODE_SUCCESS);
                }
            });
        }
    }

    /**
     * Exam service, list answers: like SResult2AResult, but missing data is an empty list.
     */
    public static class SResult2AResultList<T> implements SingleTransformer<ServerResult<List<T>>, List<T>> {
        @Override
        public SingleSource<List<T>> apply(Single<ServerResult<List<T>>> upstream) {
            return upstream.map(new Function<ServerResult<List<T>>, List<T>>() {
                @Override
                public List<T> apply(ServerResult<List<T>> result) throws Exception {
                    check(result, CODE_SUCCESS);
                    return result.getData() == null ? new ArrayList<>() : result.getData();
                }
            });
        }
    }

    /**
     * Exam service, answers whose data is not needed: completes on the success code. Raw
     * ServerResult answers are taken too.
     */
    public static class SResult2Completable<T> implements Function<ServerResult, CompletableSource> {
        @Override
        public CompletableSource apply(ServerResult result) throws Exception {
            try {
                check(result, CODE_SUCCESS);
            } catch (Exception e) {
                return Completable.error(e);
            }
            return Completable.complete();
        }
    }

    /**
     * Shop service: emits data, fails on a non-success code or missing data.
     */
    public static class SResult2AResult_KBDPay<T> implements SingleTransformer<ServerResult<T>, T> {
        @Override
        public SingleSource<T> apply(Single<ServerResult<T>> upstream) {
            return upstream.map(new Function<ServerResult<T>, T>() {
                @Override
                public T apply(ServerResult<T> result) throws Exception {
                    return data(result, CODE_SUCCESS_PAY);
                }
            });
        }
    }

    /**
     * Shop service, answers whose data is not needed: completes on the success code.
     */
    public static class SResult2CompletablePay<T> implements Function<ServerResult<T>, CompletableSource> {
        @Override
        public CompletableSource apply(ServerResult<T> result) throws Exception {
            try {
                check(result, CODE_SUCCESS_PAY);
            } catch (Exception e) {
                return Completable.error(e);
            }
            return Completable.complete();
        }
    }
}
