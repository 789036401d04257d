/*
 * Maps a Permission for a root question. Only chapters whose title starts with the 第一章 prefix can
 * come out as TRIAL or as always-FREE.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.vip.VIPManager.ResType.FREE
import com.galbevio.kbdao.vip.VIPManager.ResType.TRIAL
import com.galbevio.kbdao.vip.VIPManager.ResType.VIP
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal class RootQuestionPermissionMapper(private val chapterTitle: String?) :Function1<Permission, ResTypeAndPermissionType> {
    override fun invoke(t: Permission): ResTypeAndPermissionType {
        return if(t.type ==0){
            ResTypeAndPermissionType(FREE, 0) //默认
        }else if(t.isHave == 1 &&  chapterTitle?.startsWith("第一章") == true){
            ResTypeAndPermissionType(TRIAL, 0) //试用 - 仅第一章显示试用
        }else if(t.isHave == 0 &&  chapterTitle?.startsWith("第一章") == true){
            ResTypeAndPermissionType(FREE, 0) //一直免费
        }else{
            // A nonzero type outside that chapter, or an isHave other than 0 or 1, becomes VIP
            // carrying isHave.
            ResTypeAndPermissionType(VIP, t.isHave)
        }
    }

}
