/*
 * Maps a Permission for the question-list hint: type 0 yields FREE with 0, and any other type
 * yields AD.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.vip.VIPManager.ResType.AD
import com.galbevio.kbdao.vip.VIPManager.ResType.FREE
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal object QuestionListPageHintPermissionMapper : Function1<Permission, ResTypeAndPermissionType> {
    override fun invoke(t: Permission): ResTypeAndPermissionType {
        return if(t.type ==0) {
            ResTypeAndPermissionType(FREE, 0)
        }else{
            // isHave is carried through unchanged, with the two flags fixed at false and true.
            ResTypeAndPermissionType(AD, t.isHave, false, true)
        }
    }

}
