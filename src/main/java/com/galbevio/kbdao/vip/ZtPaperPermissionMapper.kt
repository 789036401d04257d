/*
 * Maps any Permission for Zt papers to FREE with 0; the argument is never read, so its type and
 * isHave have no effect.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.vip.VIPManager.ResType.FREE
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal object ZtPaperPermissionMapper : Function1<Permission, ResTypeAndPermissionType> {
    override fun invoke(it: Permission): ResTypeAndPermissionType {
        return ResTypeAndPermissionType(FREE, 0)
    }

}
