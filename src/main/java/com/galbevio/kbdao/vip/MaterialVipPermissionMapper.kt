/*
 * Maps a Permission for material resources: type 0 yields FREE with 0, and any other type yields
 * AD.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.vip.VIPManager.ResType
import com.galbevio.kbdao.vip.VIPManager.ResType.AD
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal object MaterialVipPermissionMapper : Function1<Permission, ResTypeAndPermissionType> {
    override fun invoke(t: Permission): ResTypeAndPermissionType {
        return if(t.type ==0){
            ResTypeAndPermissionType(ResType.FREE, 0) //默认
        }else{
            // isHave passes through unchanged, and the two trailing flags are fixed at false and
            // true.
            ResTypeAndPermissionType(AD, t.isHave, false, true)
        }
    }

}
