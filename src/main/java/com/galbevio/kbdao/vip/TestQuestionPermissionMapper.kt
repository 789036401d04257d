/*
 * Maps any Permission for test questions to FREE with 0; the argument is never read, so its type
 * and isHave have no effect.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.vip.VIPManager.ResType.FREE
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal object TestQuestionPermissionMapper: Function1<Permission, ResTypeAndPermissionType> {
    override fun invoke(t: Permission): ResTypeAndPermissionType {
        return ResTypeAndPermissionType(FREE, 0)
    }

}
