package com.galbevio.kbdao.data.net.http.bjy;

import com.galbevio.kbdao.Module;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Live (playback) calls. The playback token comes from the shop service
 * (kbdao-shopping/system/live/record/bjy/playBack/token, Http_KBDPay.getHFToken), which signs it
 * for the partner and class; the token is handed out as a ResponseBean on the main thread.
 */
public class Http_BJY {

    /**
     * @param partnerId 直播合作方 id
     * @param classId   回放教室 id (Live.playBackAddress)
     */
    public Single<ResponseBean> getHFToken(int partnerId, String classId) {
        return Module.getIns().getDataAPI().getKbdPayMethod()
                .getHFToken(partnerId, classId)
                .map(new Function<String, ResponseBean>() {
                    @Override
                    public ResponseBean apply(String token) throws Exception {
                        return new ResponseBean(token);
                    }
                });
    }
}
