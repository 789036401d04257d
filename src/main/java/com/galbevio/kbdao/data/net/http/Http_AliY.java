package com.galbevio.kbdao.data.net.http;

import com.galbevio.kbdao.area.Area;
import com.galbevio.kbdao.data.net.HTTP_Base;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the outside area-lookup service behind the area picker: provinces, the cities of a
 * province and the counties of a city. The service answers a plain JSON array of areas; no login
 * token is sent. Results are delivered on the main thread.
 */
public class Http_AliY extends HTTP_Base<Http_AliY.SAPI_AliY> {

    /**
     * Retrofit service of the area-lookup endpoints.
     */
    public interface SAPI_AliY {

        @GET("area/province")
        Single<List<Area>> queryProvince();

        @GET("area/city")
        Single<List<Area>> queryCity(@Query("provinceid") String provinceId);

        @GET("area/county")
        Single<List<Area>> queryCounty(@Query("cityid") String cityId);
    }

    @Override
    protected SAPI_AliY initRetrofitConfig() {
        return new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl("https://area-lookup.example/")
                .build()
                .create(SAPI_AliY.class);
    }

    /**
     * 省
     */
    public Single<List<Area>> queryProvince() {
        return getAPI().queryProvince()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 市，parentID 为省 id
     */
    public Single<List<Area>> queryCity(String parentID) {
        return getAPI().queryCity(parentID)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 区县，parentID 为市 id
     */
    public Single<List<Area>> queryCounty(String parentID) {
        return getAPI().queryCounty(parentID)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
