/*
 * Maps a Permission like the other getters, but without logging, and with showAppPay and
 * isOnlyPurchase set to true in the VIP result.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission

object VIPManagerGetPermissionMaterial2 : (Permission) -> VIPManager.ResTypeAndPermissionType {
    override fun invoke(it: Permission): VIPManager.ResTypeAndPermissionType {
        return if (it.type == 0) {
            // Type 0 passes neither flag, so both keep their constructor defaults.
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
        } else {
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.VIP, it.isHave, showAppPay = true, isOnlyPurchase = true)
        }
    }
}
