/*
 * Maps a Permission to a result: type 0 gives FREE with 0, and any other type gives VIP carrying
 * isHave, with both preloading and watermarking turned off.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission

/**
 * 直播课权限
 */
object VIPManagerPermissionsLiveType : (Permission) -> VIPManager.ResTypeAndPermissionType by { t: Permission ->
    if (t.type == 0) {
        VIPManager.ResTypeAndPermissionType(
            VIPManager.ResType.FREE,
            0
        )
    } else {

        VIPManager.ResTypeAndPermissionType(
            VIPManager.ResType.VIP,
            t.isHave,
            needPreload = false,
            needAddWaterMark = false
        )

    }
}
