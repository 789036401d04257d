package com.galbevio.kbdao.base.utils;

import com.galbevio.kbdao.base.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

public class GlobalUtil {

    /**
     * The device id (ANDROID_ID), set by BaseApplication.initSDK once the user agreed to the
     * privacy policy; null before that.
     */
    public static String newDeviceID;

    /**
     * One unselected CommListPopBean per text, in order.
     */
    public static List<CommListPopBean> convertStringArr2Beanlist(List<String> list) {
        List<CommListPopBean> beans = new ArrayList<>();
        if (list != null) {
            for (String title : list) {
                beans.add(new CommListPopBean(title));
            }
        }
        return beans;
    }
}
