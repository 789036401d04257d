/*
 * Maps a Permission to a result: type 0 gives FREE with 0, and any other type gives VIP carrying
 * isHave, with preloading and watermarking both requested.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission

/**
 * 预测 卷子
 */
object VIPManagerPermissionsForecastPaper : (Permission) -> VIPManager.ResTypeAndPermissionType by { t ->
    if (t.type == 0)
        VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
    else {
        VIPManager.ResTypeAndPermissionType(
            VIPManager.ResType.VIP,
            t.isHave,
            needPreload = true,
            needAddWaterMark = true
        )
    }
}
