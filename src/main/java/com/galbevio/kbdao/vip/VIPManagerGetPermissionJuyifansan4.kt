/*
 * Chooses FREE or VIP from the Permission's type, using 0 for FREE and forwarding isHave for VIP.
 */
package com.galbevio.kbdao.vip

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.data.model.Permission

object VIPManagerGetPermissionJuyifansan4 : (Permission) -> VIPManager.ResTypeAndPermissionType {
    override fun invoke(it: Permission): VIPManager.ResTypeAndPermissionType {
        XLog.i("isHave" + it.isHave)
        return if (it.type == 0) {
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
        } else {
            // For example, type 1 with isHave 0 yields VIP with 0.
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.VIP, it.isHave)
        }
    }
}
