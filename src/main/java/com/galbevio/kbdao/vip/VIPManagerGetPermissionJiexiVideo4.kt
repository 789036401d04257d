/*
 * Converts a Permission into a ResTypeAndPermissionType: FREE with 0 when type is 0, otherwise VIP
 * with the permission's isHave.
 */
package com.galbevio.kbdao.vip

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.data.model.Permission

object VIPManagerGetPermissionJiexiVideo4 : (Permission) -> VIPManager.ResTypeAndPermissionType {
    override fun invoke(it: Permission): VIPManager.ResTypeAndPermissionType {
        XLog.i("isHave" + it.isHave)
        return if (it.type == 0) {
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
        } else {
            // For example, type 2 with isHave 1 gives VIP with 1; the type value itself is not
            // passed on.
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.VIP, it.isHave)
        }
    }
}
