/*
 * Wraps the service's Retrofit interface in RxJava Singles and Completables for orders, products,
 * live lists, banners and popups, H5 pages, exams, courses, downloadable materials, goods and
 * permissions. Most calls first wait on the is401() Completable from the net data module and only
 * then subscribe to the request. The server envelope is unwrapped by composing
 * SResult2AResult_KBDPay or, for calls with no payload, by SResult2CompletablePay. setUpOkHttp
 * installs the header interceptor whose token setServiceToken changes, and initRetrofitConfig
 * binds the API to mOkHttpClient. Several methods then filter server lists on the client by time
 * window, location, course and VIP level, or join material groups with their materials and
 * per-course permissions, before moving to the main thread.
 */
package com.galbevio.kbdao.data.net.http;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.data.model.GoodsGroup;
import com.galbevio.kbdao.data.model.GoodsGroupBean;
import com.galbevio.kbdao.data.model.H5PageInfo;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.data.model.Permission;
import com.galbevio.kbdao.data.model.PermissionBean;
import com.galbevio.kbdao.data.model.VIPPageInfo;
import com.galbevio.kbdao.data.net.HTTP_Base;
import com.galbevio.kbdao.data.net.http.sapi.HeadsInterceptor;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.data.net.http.sapi.SAPI_KBDPay;
import com.galbevio.kbdao.data.net.http.sapi.ServerResult;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.live.LiveYear;
import com.galbevio.kbdao.live.bean.Live;
import com.galbevio.kbdao.material.Material;
import com.galbevio.kbdao.material.MaterialCategory;
import com.galbevio.kbdao.material.MaterialFooter;
import com.galbevio.kbdao.material.MaterialGroup;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.galbevio.kbdao.order.Order;
import com.galbevio.kbdao.user.vip.Product;
import com.galbevio.kbdao.vip.VIPManager;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each public method returns a lazy stream, so no request is sent until the caller subscribes.
 * Work placed before the return runs at call time, not at subscription: reading the member id,
 * stamping dateTime, or building an upload body.
 */
public class Http_KBDPay extends HTTP_Base<SAPI_KBDPay> {

    /**
     * Null until setUpOkHttp has run, so setServiceToken depends on that call having happened
     * first.
     */
    protected HeadsInterceptor headsInterceptor;

    /**
     * Puts the token on the single interceptor attached to the client, so every API of this class
     * uses the same token.
     */
    public void setServiceToken(String serviceToken){
        headsInterceptor.setAuthorization(serviceToken);
    }

    @Override
    protected void setUpOkHttp(OkHttpClient.Builder builder) {
        // The field keeps the instance added to the builder, which is the one setServiceToken
        // later updates.
        headsInterceptor = new HeadsInterceptor();
        builder.addInterceptor(headsInterceptor);
    }

    @Override
    protected SAPI_KBDPay initRetrofitConfig() {
        // createWithScheduler(io) subscribes each Retrofit call on the io scheduler. Without an
        // observeOn, results therefore arrive on an io thread, and the chains below need no
        // subscribeOn of their own.
        return new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .baseUrl("https://www.service.example/")
                .build()
                .create(SAPI_KBDPay.class);
    }

    /**
     * Writes the logged-in member id into the caller's bean at call time, so the bean is changed
     * even if the Single is never subscribed. Unlike most methods here, this one does not wait on
     * is401().
     */
    public Single<Order> createOrder(RequestBean requestBean) {
        requestBean.uid = UserManager.sharedInstance().getCurrentLoginUser().memberId;
        return getAPI().createOrder2(requestBean)
                .compose(new SResult2AResult_KBDPay<>())
                .map(new Function<String, Order>() {
                    @Override
                    public Order apply(String alipay_sdk) throws Exception {
                        // For payType "2" the payload is backslash-escaped JSON. replaceAll with
                        // the regex \\ strips every backslash, so {\"a\":1} becomes {"a":1} before
                        // Gson parses it into an Order. For any value other than "1" or "2", the
                        // Single ends with a NullPointerException.
                        if (requestBean.payType.equals("2"))
                            return new Gson().fromJson(alipay_sdk.replaceAll("\\\\",""), Order.class);
                        else if (requestBean.payType.equals("1")) {
                            // For payType "1" the payload is not parsed: the raw string is stored
                            // in alipay_sdk on an otherwise empty Order.
                            Order order = new Order();
                            order.alipay_sdk = alipay_sdk;
                            return order;
                        }else
                            throw new NullPointerException();
                    }
                })
                // the callers pay and show the result on the main thread
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * andThen subscribes to the request only after is401() completes. If is401() fails, the
     * request never runs and that error reaches the subscriber.
     */
    public Single<List<Product>> getProducts() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getProducts(new RequestBean())
                        .compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * Same gate as getProducts. The bean is sent as given, and the result stays on the io thread.
     */
    public Single<List<Live>> getLiveList(RequestBean requestBean) {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getLiveList(requestBean)
                        .compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * 获取首页中间弹窗的首个规则
     */
    public Single<HomeDialogRule> getHomeDialogRule(RequestBean requestBean) {
        // Only the first rule from the server is used. An empty list yields a blank
        // HomeDialogRule, so the zip below still has a value to combine. zipWith also subscribes
        // to the register time and emits only when both sources succeed.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getHomeDialogRule(requestBean)
                        .compose(new SResult2AResult_KBDPay<>())
                        .map(new Function<List<HomeDialogRule>, HomeDialogRule>() {
                            @Override
                            public HomeDialogRule apply(List<HomeDialogRule> homeDialogRules) throws Exception {
                                if (!homeDialogRules.isEmpty())
                                    return homeDialogRules.get(0);
                                else
                                    return new HomeDialogRule();
                            }
                        })
                        .zipWith(Module.getIns().getDataAPI().getKBDAPI().getRegisterTime(), new BiFunction<HomeDialogRule, String, HomeDialogRule>() {
                            @Override
                            public HomeDialogRule apply(HomeDialogRule homeDialogRule, String registerTime) throws Exception {
                                // A new formatter per call keeps SimpleDateFormat, which is not
                                // thread-safe, from being shared between emissions. It parses in
                                // the device's default time zone.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                // An empty register time is treated as epoch 0, which is always
                                // more than a day ago, so such users get "1". A string that does
                                // not match the pattern makes parse throw ParseException and fails
                                // the Single.
                                long registerLong = TextUtils.isEmpty(registerTime) ? 0 : Objects.requireNonNull(simpleDateFormat.parse(registerTime)).getTime();
                                // 24*60*60*1000 is 86,400,000 ms. A user registered 2 hours ago
                                // gives a difference of 7,200,000, which is below the limit, so
                                // the type is "0". A user registered 30 hours ago gives
                                // 108,000,000, so the type is "1".
                                if (System.currentTimeMillis() - registerLong >= 24 * 60 * 60 * 1000) {
                                    //注册满一天
                                    homeDialogRule.localUserType = "1";
                                }else {
                                    //注册不满一天
                                    homeDialogRule.localUserType = "0";
                                }
                                return homeDialogRule;
                            }
                        })
                );
    }

    /**
     * Keeps location "1" banners whose subjectId is empty, "0", or equal to the course id. Because
     * getLoopImages ends with observeOn(mainThread), this map runs on the main thread. A null
     * courseID becomes the string "null", so only empty or "0" subject ids pass.
     */
    public Single<List<HomeDialogRule>> getHomePageLoopImages(final Integer courseID) {
        return getLoopImages()
                .map(new Function<List<HomeDialogRule>, List<HomeDialogRule>>() {
                    @Override
                    public List<HomeDialogRule> apply(List<HomeDialogRule> homeDialogRules) throws Exception {
                        List<HomeDialogRule> temp = new ArrayList<>();
                        // Iterates in list order, so the orderNo sort done in getLoopImages
                        // survives the filter.
                        for (int i = 0; i < homeDialogRules.size(); i++) {
                            //首页轮播显示条件
                            if (homeDialogRules.get(i).location.equals("1") &&
                                    (TextUtils.isEmpty(homeDialogRules.get(i).subjectId) || "0".equals(homeDialogRules.get(i).subjectId) ||
                                            String.valueOf(courseID).equals(homeDialogRules.get(i).subjectId))) {
                                temp.add(homeDialogRules.get(i));
                            }
                        }
                        return temp;
                    }
                })
                ;
    }

    /**
     * Same subject rule as getHomePageLoopImages, but only rules with location "2" are kept.
     */
    public Single<List<HomeDialogRule>> getMaterialPageLoopImages(final Integer courseID) {
        return getLoopImages()
                .map(new Function<List<HomeDialogRule>, List<HomeDialogRule>>() {
                    @Override
                    public List<HomeDialogRule> apply(List<HomeDialogRule> homeDialogRules) throws Exception {
                        List<HomeDialogRule> temp = new ArrayList<>();
                        for (int i = 0; i < homeDialogRules.size(); i++) {
                            //资料库轮播显示条件
                            if (homeDialogRules.get(i).location.equals("2") &&
                                    (TextUtils.isEmpty(homeDialogRules.get(i).subjectId) || "0".equals(homeDialogRules.get(i).subjectId) ||
                                            String.valueOf(courseID).equals(homeDialogRules.get(i).subjectId))) {
                                temp.add(homeDialogRules.get(i));
                            }
                        }
                        return temp;
                    }
                });
    }

    /**
     * examID2 is sent as the body's examId.
     */
    public Single<List<LiveYear>> getLiveYearList(String examID2) {
        RequestBean bean = new RequestBean();
        bean.examId = examID2;
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getLiveYearList(bean).compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * Same subject rule again, this time keeping location "3" rules.
     */
    public Single<List<HomeDialogRule>> getChapterQuestionListBanner(final Integer courseID) {
        return getLoopImages()
                .map(new Function<List<HomeDialogRule>, List<HomeDialogRule>>() {
                    @Override
                    public List<HomeDialogRule> apply(List<HomeDialogRule> homeDialogRules) throws Exception {
                        List<HomeDialogRule> temp = new ArrayList<>();
                        for (int i = 0; i < homeDialogRules.size(); i++) {
                            //刷题轮播显示条件
                            if (homeDialogRules.get(i).location.equals("3") &&
                                    (TextUtils.isEmpty(homeDialogRules.get(i).subjectId) || "0".equals(homeDialogRules.get(i).subjectId) ||
                                            String.valueOf(courseID).equals(homeDialogRules.get(i).subjectId))) {
                                temp.add(homeDialogRules.get(i));
                            }
                        }
                        return temp;
                    }
                });
    }

    /**
     * dateTime is stamped when this method is called, not when the Single is subscribed. A Single
     * kept for later therefore sends the earlier time. The token is delivered on the main thread.
     */
    public Single<String> getHFToken(int userId, String id){
        RequestBean bean = new RequestBean();
        bean.uid = String.valueOf(userId);
        bean.dateTime = System.currentTimeMillis();
        bean.id = id;
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getHFToken(bean).compose(new SResult2AResult_KBDPay<>())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    //轮播图
    public Single<List<HomeDialogRule>> getLoopImages() {
        // Applies two client-side filters. It first keeps rules whose display window contains the
        // current time, then keeps rules by user group against the current course's VIP level. An
        // empty server list stays empty through both filters.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getLoopImages(new RequestBean()).compose(new SResult2AResult_KBDPay<>())
                        .map(new Function<List<HomeDialogRule>, List<HomeDialogRule>>() {
                            @Override
                            public List<HomeDialogRule> apply(List<HomeDialogRule> homeDialogRules) throws Exception {
                                List<HomeDialogRule> temp = new ArrayList<>();

                                // Same per-call formatter as above. A null or malformed
                                // showStartTime or showEndTime makes parse throw, which fails the
                                // whole list rather than skipping one rule.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                for (int i = 0; i < homeDialogRules.size(); i++) {
                                    long begin = simpleDateFormat.parse(homeDialogRules.get(i).showStartTime).getTime();
                                    long end = simpleDateFormat.parse(homeDialogRules.get(i).showEndTime).getTime();
                                    //轮播图展示时间有效判断
                                    if (System.currentTimeMillis() >= begin && System.currentTimeMillis() < end) {
                                        temp.add(homeDialogRules.get(i));
                                    }
                                }

                                // Sorts ascending by orderNo. The sort is stable, so rules with
                                // equal orderNo keep their server order.
                                return temp.stream().sorted(Comparator.comparing(HomeDialogRule::getOrderNo)).collect(Collectors.toList());
                            }
                        })
                        //轮播图vip类型判断
                        .zipWith(Module.getIns().provideExamManager().getCurrentCourse(false, 5), new BiFunction<List<HomeDialogRule>, Course, List<HomeDialogRule>>() {
                            @Override
                            public List<HomeDialogRule> apply(List<HomeDialogRule> homeDialogRules, Course course) throws Exception {
                                // Group "2" is kept for everyone. Group "1" is kept only when the
                                // course's vipLevel is 0 or less, and group "0" only when vipLevel
                                // is above 0; any other group value drops the rule. Example: with
                                // vipLevel 2, rules of groups "2" and "0" remain.
                                List<HomeDialogRule> temp = new ArrayList<>();

                                for (int i = 0; i < homeDialogRules.size(); i++) {
                                    if (homeDialogRules.get(i).userGroup.equals("2")) {
                                        temp.add(homeDialogRules.get(i));
                                    } else if (homeDialogRules.get(i).userGroup.equals("1")) {
                                        if (course.vipLevel <= 0) {
                                            temp.add(homeDialogRules.get(i));
                                        }
                                    } else if (homeDialogRules.get(i).userGroup.equals("0")) {
                                        if (course.vipLevel > 0) {
                                            temp.add(homeDialogRules.get(i));
                                        }
                                    }
                                }
                                return temp;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * The envelope is reduced to completion or error by SResult2CompletablePay, and the outcome is
     * delivered on the main thread.
     */
    public Completable reservationLive(String uid, String liveId) {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().reservationLive(uid, liveId).flatMapCompletable(new SResult2CompletablePay<>())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * The member id is read at call time. The result is delivered on the main thread after
     * filtering.
     */
    public Single<List<Order>> getOrders() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getOrders(UserManager.sharedInstance().getCurrentLoginUser().memberId)
                        .compose(new SResult2AResult_KBDPay<>())
                        .map(new Function<List<Order>, List<Order>>() {
                            @Override
                            public List<Order> apply(List<Order> orders) throws Exception {
                                List<Order> res = new ArrayList<>();
                                for (int i = 0; i < orders.size(); i++) {
                                    // Keeps only orders with status "1001" or "1002", in server
                                    // order; every other status is dropped.
                                    if (orders.get(i).orderStatus.equals("1001") || orders.get(i).orderStatus.equals("1002")) {
                                        res.add(orders.get(i));
                                    }
                                }

                                return res;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                );
    }

    /**
     * Runs behind the is401() gate and has no observeOn, so the list arrives on the io thread.
     */
    public Single<List<HintConfig>> getConfig() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getConfig(new RequestBean()).compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * Same gate and threading as getConfig. The three H5 lookups below call the same endpoint
     * again rather than reusing this result.
     */
    public Single<List<H5PageInfo>> getH5PageInfos() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getH5PageInfos(new RequestBean()).compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * 查询vip级别
     */
    @Deprecated
    public Single<Integer> getVipStatus3(String examID2) {
        // Reads the member's Course for the exam and passes on only its vipLevel.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getVipStatus3(UserManager.sharedInstance().getCurrentLoginUser().memberId ,examID2).compose(new SResult2AResult_KBDPay<>()))
                .map(new Function<Course, Integer>() {
                    @Override
                    public Integer apply(Course course) throws Exception {
                        return course.vipLevel;
                    }
                });
    }

    public Single<H5PageInfo> getVIP2Images() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getH5PageInfos(new RequestBean()).compose(new SResult2AResult_KBDPay<>())
                        .flatMap(new Function<List<H5PageInfo>, SingleSource<? extends H5PageInfo>>() {
                            @Override
                            public SingleSource<? extends H5PageInfo> apply(List<H5PageInfo> h5PageInfos) throws Exception {
                                // Returns the first entry, in server order, whose id equals
                                // H5PageInfo.ID_VIP2.
                                for (int i = 0; i < h5PageInfos.size(); i++) {
                                    if (h5PageInfos.get(i).id.equals(H5PageInfo.ID_VIP2)) {
                                        return Single.just(h5PageInfos.get(i));
                                    }
                                }
                                return null;
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    public Single<H5PageInfo> getMakeMoneyH5() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getH5PageInfos(new RequestBean()).compose(new SResult2AResult_KBDPay<>())
                        .flatMap(new Function<List<H5PageInfo>, SingleSource<? extends H5PageInfo>>() {
                            @Override
                            public SingleSource<? extends H5PageInfo> apply(List<H5PageInfo> h5PageInfos) throws Exception {
                                // Same scan as getVIP2Images, matching H5PageInfo.ID_MAKE_MONEY.
                                for (int i = 0; i < h5PageInfos.size(); i++) {
                                    if (h5PageInfos.get(i).id.equals(H5PageInfo.ID_MAKE_MONEY)) {
                                        return Single.just(h5PageInfos.get(i));
                                    }
                                }
                                return null;
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    public Single<H5PageInfo> getUploadMaterialH5() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getH5PageInfos(new RequestBean()).compose(new SResult2AResult_KBDPay<>())
                        .flatMap(new Function<List<H5PageInfo>, SingleSource<? extends H5PageInfo>>() {
                            @Override
                            public SingleSource<? extends H5PageInfo> apply(List<H5PageInfo> h5PageInfos) throws Exception {
                                // Same scan, matching H5PageInfo.ID_UPLOAD_MATERIAL.
                                for (int i = 0; i < h5PageInfos.size(); i++) {
                                    if (h5PageInfos.get(i).id.equals(H5PageInfo.ID_UPLOAD_MATERIAL)) {
                                        return Single.just(h5PageInfos.get(i));
                                    }
                                }
                                return null;
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    public Single<H5PageInfo> getBookDetailH5() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getH5PageInfos(new RequestBean()).compose(new SResult2AResult_KBDPay<>())
                        .flatMap(new Function<List<H5PageInfo>, SingleSource<? extends H5PageInfo>>() {
                            @Override
                            public SingleSource<? extends H5PageInfo> apply(List<H5PageInfo> h5PageInfos) throws Exception {
                                // Same scan, matching H5PageInfo.ID_BOOK_DETAIL.
                                for (int i = 0; i < h5PageInfos.size(); i++) {
                                    if (h5PageInfos.get(i).id.equals(H5PageInfo.ID_BOOK_DETAIL)) {
                                        return Single.just(h5PageInfos.get(i));
                                    }
                                }
                                return null;
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 获取首个订单
     */
    public Single<Order> getCurrentOrder() {
        // Takes the first order that getOrders kept, one with status 1001 or 1002. If no order
        // passes that filter, get(0) throws IndexOutOfBoundsException and the Single ends with
        // that error.
        return getOrders()
                .map(new Function<List<Order>, Order>() {
                    @Override
                    public Order apply(List<Order> orders) throws Exception {
                        return orders.get(0);
                    }
                });
    }

    /**
     * 刷新vip状态
     */
    public void vipStateChange() {
        // Subscribes immediately with MyObserver and returns nothing, so callers cannot wait on or
        // observe the refresh.
        Module.getIns().provideExamManager()
                .refreshVIP()
                .subscribe(new MyObserver());
    }

    public Single<Boolean> addChange() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().addChange(UserManager.sharedInstance().getCurrentLoginUser().memberId)
                        .compose(new SResult2AResult_KBDPay<>())
                        .map(new Function<Boolean, Boolean>() {
                            @Override
                            public Boolean apply(Boolean aBoolean) throws Exception {
                                // The map passes the server's Boolean through unchanged.
                                return aBoolean;
                            }
                        })
                );
    }

    public Single<Boolean> getChange() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getChange(UserManager.sharedInstance().getCurrentLoginUser().memberId)
                        .compose(new SResult2AResult_KBDPay<>())
                        .map(new Function<Boolean, Boolean>() {
                            @Override
                            public Boolean apply(Boolean aBoolean) throws Exception {
                                // The map passes the server's Boolean through unchanged.
                                return aBoolean;
                            }
                        })
                );
    }

    public Single<List<Exam>> getExams() {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getExams(new RequestBean()).compose(new SResult2AResult_KBDPay<>())
                        .map(new Function<List<Exam>, List<Exam>>() {
                            @Override
                            public List<Exam> apply(List<Exam> exams) throws Exception {
                                // Moves each exam's id into id2 and clears id on the parsed
                                // objects themselves. Elsewhere in this class, exam.id2 is the
                                // value passed on as the exam id.
                                for (int i = 0; i < exams.size(); i++) {
                                    exams.get(i).id2 = exams.get(i).id;
                                    exams.get(i).id = null;
                                }
                                return exams;
                            }
                        }));
    }

    public Single<List<MaterialCategory>> getMaterialCategoryList(String examId) {
        RequestBean temp = new RequestBean();
        temp.examId = examId;
        // Only examId is set on the request body. The categories are delivered on the main thread.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getMaterialCategoryList(temp).compose(new SResult2AResult_KBDPay<>())
                        // the tab shows them on the main thread
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    public Single<List<MaterialGroup>> getMaterialGroupListAllCategory(String examId) {
        // The exam id is passed directly, not wrapped in a RequestBean.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getMaterialGroupListAllCategory(examId).compose(new SResult2AResult_KBDPay<>()));
    }

    public Single<List<MaterialGroup>> getMaterialGroupList(String packageCategoryId) {
        // Loads the groups of one category rather than of a whole exam.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getMaterialGroupListByCategory(packageCategoryId).compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * Loads one package's materials, then sets each material's permission from VIPManager for its
     * subjectId before returning the list.
     */
    public Single<List<Material>> getMaterialList(String packageId) {
        RequestBean bean = new RequestBean();
        bean.uid = UserManager.sharedInstance().getCurrentLoginUser().memberId;
        bean.packageId = packageId;
        // temp[0] holds the server list itself. The permissions are set on those same Material
        // objects, so returning temp[0] at the end keeps server order with every permission filled
        // in, in whatever order flatMapSingle completes.
        List[] temp = {new ArrayList<Material>()};

        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getMaterialList(bean).compose(new SResult2AResult_KBDPay<>()))
                .flatMapObservable(new Function<List<Material>, ObservableSource<Material>>() {
                    @Override
                    public ObservableSource<Material> apply(List<Material> materials) throws Exception {
                        temp[0] = materials;
                        return Observable.fromIterable(materials);
                    }
                })
                .flatMapSingle(new Function<Material, SingleSource<Material>>() {
                    @Override
                    public SingleSource<Material> apply(Material material) throws Exception {
                        return Module.getIns().provideVIPManager()
                                .getPermissionMaterial(Integer.parseInt(material.subjectId))
                                .map(new Function<VIPManager.ResTypeAndPermissionType, Material>() {
                                    @Override
                                    public Material apply(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                                        material.permission = resTypeAndPermissionType;
                                        return material;
                                    }
                                });
                    }
                })
                .toList()
                .flatMap(new Function<List<Material>, SingleSource<? extends List<Material>>>() {
                    @Override
                    public SingleSource<? extends List<Material>> apply(List<Material> materials) throws Exception {
                        // The list collected by toList is discarded; toList only makes this step
                        // wait until every permission lookup has finished. An empty package flows
                        // through as an empty list.
                        return Single.just(temp[0]);
                    }
                });
    }

    public Single<Material> getCourseOneMaterial() {
        // Delegates to getMaterialByCourse with a fixed material id. The four methods below do the
        // same, each with its own id.
        return getMaterialByCourse("1801911260914225153");
    }

    public Single<Material> getCourseTwoMaterial() {
        return getMaterialByCourse("1801911953293152257");
    }

    public Single<Material> getCourseZJKJSWMaterial() {
        return getMaterialByCourse("1887035187587551233");
    }

    public Single<Material> getCourseZJJJFMaterial() {
        return getMaterialByCourse("1887035794134241281");
    }

    public Single<Material> getCourseZJCWGLMaterial() {
        return getMaterialByCourse("1887036282695159810");
    }

    public Single<Material> getMaterialByCourse(String materialIDS) {
        // Gets the current exam, loads every material group of that exam, then loads each group's
        // materials with permissions. It then searches all of them for the given id. Each call
        // runs one request per group plus one permission lookup per material.
        return Module.getIns().provideExamManager()
                .getCurrentExam(false, 5)
                .flatMap(new Function<Exam, SingleSource<Material>>() {
                    @Override
                    public SingleSource<Material> apply(Exam exam) throws Exception {
                        List[] groups = {new ArrayList<MaterialGroup>()};
                        return getMaterialGroupListAllCategory(exam.id2)
                                .flatMapObservable(new Function<List<MaterialGroup>, ObservableSource<MaterialGroup>>() {
                                    @Override
                                    public ObservableSource<MaterialGroup> apply(List<MaterialGroup> materialGroups) throws Exception {
                                        groups[0] = materialGroups;
                                        return Observable.fromIterable(materialGroups);
                                    }
                                })
                                .flatMap(new Function<MaterialGroup, ObservableSource<List<Material>>>() {
                                    @Override
                                    public ObservableSource<List<Material>> apply(MaterialGroup materialGroup) throws Exception {
                                        return getMaterialList(materialGroup.id).toObservable();
                                    }
                                })
                                .toList()
                                .flatMap(new Function<List<List<Material>>, SingleSource<Material>>() {
                                    @Override
                                    public SingleSource<Material> apply(List<List<Material>> lists) throws Exception {
                                        // Returns the first material whose id matches. Groups are
                                        // scanned in the order their lists completed, not in group
                                        // order.
                                        for(int i = 0; i<lists.size(); i++){
                                            for(int j = 0; j<lists.get(i).size(); j++){
                                                if(lists.get(i).get(j).id.equals(materialIDS)){
                                                    return Single.just(lists.get(i).get(j));
                                                }
                                            }
                                        }

                                        // If no material in any group matches, the Single fails.
                                        // The Callable form creates a new NullPointerException for
                                        // each subscriber.
                                        return Single.error(NullPointerException::new);
                                    }
                                });
                    }
                });
    }

    /**
     * Builds one flat list for an adapter: each group, then that group's materials, then a
     * MaterialFooter, repeated group by group.
     */
    public Single<List<Object>> getMaterialListWithGroup_AllCategory(String examId) {
        // groups[0] keeps the server's group order, which the output follows. The flatMap below
        // merges the lists in completion order instead.
        List[] groups = {new ArrayList<MaterialGroup>()};
        return getMaterialGroupListAllCategory(examId)
                .flatMapObservable(new Function<List<MaterialGroup>, ObservableSource<MaterialGroup>>() {
                    @Override
                    public ObservableSource<MaterialGroup> apply(List<MaterialGroup> materialGroups) throws Exception {
                        groups[0] = materialGroups;
                        return Observable.fromIterable(materialGroups);
                    }
                })
                .flatMap(new Function<MaterialGroup, ObservableSource<List<Material>>>() {
                    @Override
                    public ObservableSource<List<Material>> apply(MaterialGroup materialGroup) throws Exception {
                        return getMaterialList(materialGroup.id).toObservable();
                    }
                })
                .toList()
                .flatMap(new Function<List<List<Material>>, SingleSource<List<Object>>>() {
                    @Override
                    public SingleSource<List<Object>> apply(List<List<Material>> lists) throws Exception {
                        List<Object> res = new ArrayList<>();
                        List<MaterialGroup> materialGroups = groups[0];
                        for (int i = 0; i < materialGroups.size(); i++) {
                            MaterialGroup materialGroup = materialGroups.get(i);
                            res.add(materialGroup);

                            for (int j = 0; j < lists.size(); j++) {
                                // Finds a group's materials by the packageId of a list's first
                                // element, since list positions no longer match groups. Example:
                                // groups A and B with lists arriving as [B1,B2] and [A1] give A,
                                // A1, footer, B, B1, B2, footer.
                                if (lists.get(j) != null && !lists.get(j).isEmpty() && lists.get(j).get(0).packageId.equals(materialGroup.id)) {
                                    res.addAll(lists.get(j));
                                    break;
                                }
                            }

                            // A footer is added even when no list matched, so a group without
                            // materials shows as its header followed directly by a footer. An
                            // empty group list yields an empty result.
                            res.add(new MaterialFooter());
                        }
                        return Single.just(res);
                    }
                })
                // the list shows them on the main thread
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reports a download for the logged-in member. The member id is read at call time.
     */
    public Completable pushDownloadMaterialRecord(String materialId) {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().pushDownloadMaterialRecord(UserManager.sharedInstance().getCurrentLoginUser().memberId, materialId)
                        .flatMapCompletable(new SResult2CompletablePay<>())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Only the material id is sent.
     */
    public Completable addMaterialShowTimes(String materialId) {
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().addMaterialShowTimes(materialId)
                        .flatMapCompletable(new SResult2CompletablePay<>())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Submits only after the upload returns its URL. If the upload fails, nothing is submitted and
     * that error ends the Completable on the main thread.
     */
    public Completable submitSharedImage(LocalMedia localMedia, String materialID) {
        return uploadImage(localMedia)
                .flatMap(new Function<String, SingleSource<? extends ServerResult<String>>>() {
                    @Override
                    public SingleSource<? extends ServerResult<String>> apply(String url) throws Exception {
                        RequestBean temp2 = new RequestBean();
                        temp2.uid = UserManager.sharedInstance().getCurrentLoginUser().memberId;
                        temp2.resourceId = materialID;
                        temp2.fileUrl = url;
                        return getAPI().submitSharedImage(temp2.uid, temp2.resourceId, temp2.fileUrl);
                    }
                })
                .flatMapCompletable(new SResult2CompletablePay<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logging and choosing the path happen at call time. The image is read when the request body
     * is written, which is after subscription.
     */
    public Single<String> uploadImage(LocalMedia localMedia) {
        XLog.e("path:" + localMedia.getPath());
        XLog.e("compressPath:" + localMedia.getCompressPath());

        String path = null;
        // The compressed file is preferred when present. Otherwise getPath is treated as a content
        // Uri and resolved through MediaStore.
        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
            path = localMedia.getCompressPath();
        } else if (!TextUtils.isEmpty(localMedia.getPath())) {
            path = getFilePathFromContentUri(Uri.parse(localMedia.getPath()),
                    Module.getIns().getApp().getContentResolver());
        }
        // With no usable path, the method returns an error Single and never touches is401() or the
        // network.
        if (TextUtils.isEmpty(path)) {
            return Single.error(new Throwable("图片未找到"));
        }
        File file = new File(path);
        // The body is sent as image/jpg whatever the file's real format, in a form part named
        // "file" under the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().uploadImage(part)
                        .compose(new SResult2AResult_KBDPay<>())
                        );
    }

    /**
     * Returns the MediaStore DATA column of the first row. It returns null when the query gives no
     * cursor, when there are no rows, or when the column is absent.
     */
    public String getFilePathFromContentUri(Uri selectedVideoUri,
                                            ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }

        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        } finally {
            // The finally block closes the cursor on every path, including when getString throws.
            cursor.close();
        }
        return filePath;
    }

    public Single<List<Course>> getCourseListByExamID(String examID2) {
        RequestBean bean = new RequestBean();
        bean.examId = examID2;
        // examID2 is sent as examId.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getCourseListByExamID(bean).compose(new SResult2AResult_KBDPay<>()));
    }

    public Single<List<Material>> getDownloadMaterialListByCourseID(String subjectID) {
        RequestBean bean = new RequestBean();
        bean.subjectId = subjectID;
        // The member id is read at call time, and the server gets subject and member as two
        // separate arguments.
        bean.uid = UserManager.sharedInstance().getCurrentLoginUser().memberId;

        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getDownloadMaterialListByCourseID(bean.subjectId, bean.uid).compose(new SResult2AResult_KBDPay<>())
                        // the list shows them on the main thread
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Same grouping and footer assembly as getMaterialListWithGroup_AllCategory, but with groups
     * taken from one category id.
     */
    public Single<List<Object>> getMaterialListWithGroup_ByCategory(String packageCategoryID) {
        List[] groups = {new ArrayList<MaterialGroup>()};
        return getMaterialGroupList(packageCategoryID)
                .flatMapObservable(new Function<List<MaterialGroup>, ObservableSource<MaterialGroup>>() {
                    @Override
                    public ObservableSource<MaterialGroup> apply(List<MaterialGroup> materialGroups) throws Exception {
                        groups[0] = materialGroups;
                        return Observable.fromIterable(materialGroups);
                    }
                })
                .flatMap(new Function<MaterialGroup, ObservableSource<List<Material>>>() {
                    @Override
                    public ObservableSource<List<Material>> apply(MaterialGroup materialGroup) throws Exception {
                        return getMaterialList(materialGroup.id).toObservable();
                    }
                })
                .toList()
                .flatMap(new Function<List<List<Material>>, SingleSource<List<Object>>>() {
                    @Override
                    public SingleSource<List<Object>> apply(List<List<Material>> lists) throws Exception {
                        List<Object> res = new ArrayList<>();
                        List<MaterialGroup> materialGroups = groups[0];
                        for (int i = 0; i < materialGroups.size(); i++) {
                            MaterialGroup materialGroup = materialGroups.get(i);
                            res.add(materialGroup);

                            for (int j = 0; j < lists.size(); j++) {
                                if (lists.get(j) != null && !lists.get(j).isEmpty() && lists.get(j).get(0).packageId.equals(materialGroup.id)) {
                                    res.addAll(lists.get(j));
                                    break;
                                }
                            }

                            res.add(new MaterialFooter());
                        }
                        return Single.just(res);
                    }
                })
                // the list shows them on the main thread
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<String> getTrialUserMobile() {
        // Runs behind the is401() gate, and the value arrives on the io thread.
        return Module.getIns().getNetDataAPI().is401()
                .andThen(getAPI().getTrialUserMobile().compose(new SResult2AResult_KBDPay<>()));
    }

    /**
     * 获取vip页信息
     */
    public Single<VIPPageInfo> getVIPPageInfo(int type) {
        // Does not wait on is401(). Only the first VIPPageInfo from the list is used.
        return getAPI().getVIPPageInfo(type)
                .compose(new SResult2AResult_KBDPay<>())
                .map(new Function<List<VIPPageInfo>, VIPPageInfo>() {
                         @Override
                         public VIPPageInfo apply(List<VIPPageInfo> vipPageInfoList) throws Exception {
                             return !vipPageInfoList.isEmpty() ? vipPageInfoList.get(0) : null;
                         }
                     })
                .map(new Function<VIPPageInfo, VIPPageInfo>() {
                    @Override
                    public VIPPageInfo apply(VIPPageInfo vipPageInfo) throws Exception {
                        // Splits imgUrl on commas, so "a.png,b.png" becomes ["a.png","b.png"], and
                        // split drops trailing empties, so "a,b," also gives two entries. An empty
                        // or null imgUrl gives an empty list. The Arrays.asList result is
                        // fixed-size, so adding to imgUrls throws UnsupportedOperationException.
                        if (TextUtils.isEmpty(vipPageInfo.imgUrl)) {
                            vipPageInfo.imgUrls = new ArrayList<>();
                        } else {
                            vipPageInfo.imgUrls = Arrays.asList(vipPageInfo.imgUrl.split(","));
                        }
                        return vipPageInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<GoodsGroup>> getGoodsByExamID(int profileType) {
        // Unwraps dataList from the bean, skips the is401() gate, and delivers on the main thread.
        return getAPI().getGoodsByExamID(profileType)
                .compose(new SResult2AResult_KBDPay<>())
                .map(new Function<GoodsGroupBean, List<GoodsGroup>>() {
                    @Override
                    public List<GoodsGroup> apply(GoodsGroupBean goodsGroupBean) throws Exception {
                        return goodsGroupBean.dataList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<Goods>> getGoodsOfUser(int type) {
        // The member id is read at call time. Like getGoodsByExamID, this skips is401().
        return getAPI().getGoodsOfUser(type, UserManager.sharedInstance().getCurrentLoginUser().memberId)
                .compose(new SResult2AResult_KBDPay<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户权限
     */
    public Single<List<Permission>> getPermissionOfUser(int type, String resourceId) {
        // Unwraps dataList, skips is401(), and has no observeOn, so the result arrives on the io
        // thread, unlike getGoodsOfUser.
        return getAPI().getPermissionOfUser(type, UserManager.sharedInstance().getCurrentLoginUser().memberId, resourceId)
                .compose(new SResult2AResult_KBDPay<>())
                .map(new Function<PermissionBean, List<Permission>>() {
                    @Override
                    public List<Permission> apply(PermissionBean permission) throws Exception {
                        return permission.dataList;
                    }
                });
    }
}
