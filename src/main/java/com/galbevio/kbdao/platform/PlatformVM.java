/*
 * Fetches all platform configurations from the network API, keeps the first entry whose platform
 * is 2, and caches it in a field so later queries can answer from memory. init resets a retry
 * counter and calls applyInit. applyInit subscribes and calls itself again from the error
 * callback, up to 50 attempts. isOpenAI compares the cached entry with the installed version code.
 * getReleaseChannelConfig returns the cache, or makes one fresh request if nothing is cached yet.
 */
package com.galbevio.kbdao.platform;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class PlatformVM {

    /**
     * Written only inside the map function of getReleaseChannel, when a platform 2 entry is found;
     * null means "not loaded" to isOpenAI and getReleaseChannelConfig.
     */
    private ReleaseChannel releaseChannel;
    //已重试次数，最多50次
    private int retryCount = 0;

    public void init() {
        // Resetting here gives each init call a fresh budget of 50 attempts.
        retryCount = 0;
        applyInit();
    }

    public void applyInit() {
        // The counter rises before each request, so attempts 1 to 50 run, and a call made with the
        // count already at 50 does nothing.
        if (retryCount >= 50) return;

        retryCount++;
        getReleaseChannel().subscribe(new MyObserver<ReleaseChannel>() {
            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                //直到出数据就停
                applyInit();
            }
        });
    }

    private Single<ReleaseChannel> getReleaseChannel() {
        return Module.getIns().getNetDataAPI()
                .getPlatformConfig()
                .map(new Function<List<ReleaseChannel>, ReleaseChannel>() {
                    @Override
                    public ReleaseChannel apply(List<ReleaseChannel> releaseChannels) throws Exception {
                        XLog.i("所有平台配置信息：" + releaseChannels);
                        // A null or empty list yields a blank ReleaseChannel instead of an error,
                        // so the observer sees success and no retry is made.
                        if (releaseChannels == null || releaseChannels.size() == 0) {
                            XLog.i("获取平台配置信息为null");
                            ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "获取平台配置信息为null");
                            return new ReleaseChannel();
                        }
                        //当前平台 platform = 2
                        //找出对应的
                        for (int i = 0; i < releaseChannels.size(); i++) {
                            ReleaseChannel releaseChannel = releaseChannels.get(i);
                            // The first match wins; the break stops later platform 2 entries from
                            // replacing it.
                            if (releaseChannel.platform == 2) {
                                PlatformVM.this.releaseChannel = releaseChannel;
                                break;
                            }
                        }

                        // This checks the cached field, not this list, so a value cached by an
                        // earlier call is still returned when the new list has no platform 2
                        // entry.
                        if (PlatformVM.this.releaseChannel == null) {
                            XLog.i("未获取到当前平台配置信息");
                            ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未获取到当前平台配置信息：2");
                            return new ReleaseChannel();
                        }

                        // The loop variable is out of scope here, so this name refers to the
                        // field.
                        XLog.i("获取到当前平台配置信息：" + releaseChannel);
                        return releaseChannel;
                    }
                });
    }

    /**
     * 是否开启AI功能
     */
    public boolean isOpenAI() {
        if (this.releaseChannel == null) {
            return false;
        }
        int vn = CommonUtil.getVersionCode(Module.getIns().getApp()); //当前版本
        // A differing version always enables AI; only when the versions match does aiOpenFlag
        // decide. Example: installed 120 and config 121 gives true; both 121 with the flag false
        // gives false.
        return vn != this.releaseChannel.versionCode || this.releaseChannel.aiOpenFlag;
    }

    public Single<ReleaseChannel> getReleaseChannelConfig() {
        if (this.releaseChannel == null) {
            // This fallback has no retry, but its map step still fills the cache on success.
            return getReleaseChannel();
        }
        return Single.just(this.releaseChannel);
    }
}
