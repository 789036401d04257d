/*
 * One RxJava subscriber for Observable, Single and Completable sources, whose success, error and
 * complete hooks subclasses override. It keeps the upstream Disposable in itself. It marks the end
 * of the stream by swapping in the DISPOSED sentinel, which each callback checks first. onError
 * turns any failure into an UnDealException and runs shared handling, such as the login redirect
 * or the network prompt, through dealWithDefault before the error hook is called. Exceptions
 * thrown by the success hook are sent back into onError, so subclasses see them through the same
 * path.
 */
package com.galbevio.kbdao;

import android.content.Intent;
import android.net.ParseException;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.net.http.sapi.SAPIDataException;
import com.galbevio.kbdao.home.activity.WechatLoginActivity;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import retrofit2.HttpException;

public class MyObserver<T> extends AtomicReference<Disposable> implements Observer<T>, SingleObserver<T>, CompletableObserver, Disposable {

    private static final long serialVersionUID = -4361386194466301354L;
    /**
     * Time in milliseconds of the last login redirect. It starts at 0, so the first redirect
     * always passes the 5000 ms gate in dealWithDefault.
     */
    private long tokenTime;
    @Override
    public void onSubscribe(Disposable d) {
        // Stores the upstream only once. A second call disposes the newly passed Disposable
        // instead of replacing the first.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {

        try {
            success(t);
        } catch (Throwable throwable) {
            onError(throwable);
        }
        // Marks the observer finished after the single value, so later callbacks are ignored.
        lazySet(DisposableHelper.DISPOSED);
    }


    /**
     * Hook for each received value, empty by default. Anything it throws is passed to onError.
     */
    public void success(T o) throws Exception {
    }

    @Override
    public void onNext(T o) {
        if (!isDisposed()) {
            try {
                success(o);
            } catch (Throwable e) {
                XLog.e(e);
                Exceptions.throwIfFatal(e);
                // The upstream is read before onError because onError replaces the stored value
                // with DISPOSED. Disposing it afterwards stops further items.
                Disposable upstream = get();
                onError(e);
                upstream.dispose();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        XLog.e("myObserver",e);
        if (!isDisposed()) {
            try {
                // Branch order matters: ConnectException, SocketTimeoutException and
                // MalformedJsonException are all IOException subclasses, so they must be tested
                // before the IOException group or they would be reported as data parse errors.
                if (e instanceof Exception401) {
                    dealWithDefault(new HandleableException(401,"系统努力恢复中......"));
                } else if (e instanceof HandleableException) {
                    HandleableException handleableException = (HandleableException) e;
                    // Only these four codes get shared handling. Any other code goes straight to
                    // error() with its code and text.
                    if (handleableException.getCode() == 100000002 || handleableException.getCode() == 404 || handleableException.getCode() == 421 ||handleableException.getCode()==100000001) {
                        dealWithDefault(handleableException);
                    } else {
                        error(new UnDealException(handleableException.getCode(), handleableException.getErrorText(),null));
                    }
                } else if (e instanceof ConnectException) {
                    // A refused connection while the network is on is reported as a server
                    // connection error. With no network, the shared handler calls needNetWork().
                    if (CommonUtil.isHaveNetWork(Module.getIns().getApp())) {
                        if (!Module.getIns().isProduction() && !Module.getIns().isTest()) {
                            XLog.e(e);
                        }
                        error(new UnDealException(UnDealException.CONNECT_EXCEPTION,"服务器连接异常",e));
                    }else{
                        dealWithDefault(new HandleableException(100000001,"您需要打开手机网络"));
                    }
                    // Returns before the debug stack trace and before the observer is marked
                    // disposed, unlike the other branches.
                    return;
                } else if (e instanceof SocketTimeoutException) {
                    error(new UnDealException(UnDealException.SOCKET_TIME_OUT_EXCEPTION,"服务器响应超时",e));
                } else if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    if (httpException.message().startsWith("A0230")){
                        dealWithDefault(new HandleableException(100000002,"登录后可见"));
                    }else if (httpException.message().startsWith("A0201")){
                        dealWithDefault(new HandleableException(100000003,"用户不存在"));
                    }else{
                        // Messages with the two checked prefixes get shared codes. Otherwise the
                        // first six characters are dropped, so "A0500 Busy" becomes "Busy", and
                        // messages of six characters or fewer are kept whole.
                        error(new UnDealException(httpException.code(), httpException.message().length()>6?httpException.message().substring(6):httpException.message(),e));
                    }
                } else if (e instanceof JsonParseException
                        || e instanceof JSONException
                        || e instanceof ParseException
                        || e instanceof JSONException
                        || e instanceof MalformedJsonException
                        || e instanceof IOException) {
                    error(new UnDealException(UnDealException.DATA_PARSE_EXCEPTION,"系统努力恢复中......",e));
                }  else if (e instanceof UnDealException) {
                    error((UnDealException)e);
                } else if (e instanceof SAPIDataException) {
                    error(new UnDealException(555, e.getMessage(), e));
                }  else {
                    XLog.enableThreadInfo().e(e);
                    error(new UnDealException(UnDealException.UNKNOW_EXCEPTION,"未知错误",e));
                }
                if (!Module.getIns().isProduction()) {
                    XLog.enableStackTrace(20).e("Rx流程异常", e);
                }
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                // A failure inside the hooks is combined with the original error and passed to the
                // global RxJava error handler rather than thrown to the source.
                RxJavaPlugins.onError(new CompositeException(e, throwable));
            }
            lazySet(DisposableHelper.DISPOSED);
        }

    }

    /**
     * 错误信息
     * @param e
     */
    public void error(UnDealException e) throws Exception {

    }
    private void loading(){

    }
    private void loadAll(){

    }
    /**
     * 对特殊的错误码进行统一处理
     * @param e
     */
    protected void dealWithDefault(HandleableException e) throws Exception {
        // Code 100000002 redirects to login at most once per 5000 ms. After a redirect at t=0, an
        // error at t=3000 is skipped and one at t=6000 redirects again.
        if (e.getCode() == 100000002){
            if (System.currentTimeMillis()-tokenTime>5000) {
                tokenTime=System.currentTimeMillis();
                jumpLogin();
            }
        }else if (e.getCode() == 401){
            LoginPageManager.INSTANCE.error401();
        }else if (e.getCode() == 404 || e.getCode() == 100000003) {
            //失败
        }else if (e.getCode() == 100000001) {
            //需要网络
            needNetWork();
        }else if (e.getCode() == 421) {
            ToastManage.getInstance().showToast(Module.getIns().getCurrentActivity(),"登录失效，请重新登录");
        }else if (e.getCode() == 200000081) {
            loading();
        }else if (e.getCode() == 200000082) {
            loadAll();
        }



        // Every code, including those handled above, still reaches error() so subclasses can
        // react.
        error(new UnDealException(e.getCode(),e.getErrorText(),null));
    }

    protected void needNetWork() {

    }
    private void jumpLogin() {
        // 跳转登录界面。
        Toast.makeText(BaseApplication.getInstance(),"登录过期，请重新登录",Toast.LENGTH_SHORT).show();
        UserManager.sharedInstance().logout(BaseApplication.getInstance());
        Intent intent = new Intent(BaseApplication.getInstance(), WechatLoginActivity.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK drops
        // the existing back stack, so going back does not return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * oncomplete完成消息
     */
    public void complete(){

    }
    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // DISPOSED is set before complete() runs. If complete() throws, onError only logs the
            // exception and error() is not called.
            lazySet(DisposableHelper.DISPOSED);
            try {
                complete();
            } catch (Throwable e) {
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
