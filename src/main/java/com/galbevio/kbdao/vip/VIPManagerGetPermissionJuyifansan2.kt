/*
 * Converts a Permission into FREE with 0 when type is 0, or into VIP carrying isHave for any other
 * type.
 */
package com.galbevio.kbdao.vip

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.data.model.Permission

object VIPManagerGetPermissionJuyifansan2 : (Permission) -> VIPManager.ResTypeAndPermissionType {
    override fun invoke(it: Permission): VIPManager.ResTypeAndPermissionType {
        XLog.i("isHave" + it.isHave)
        return if (it.type == 0) {
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
        } else {
            // Negative and positive types alike reach here, and isHave passes through unchanged.
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.VIP, it.isHave)
        }
    }
}
