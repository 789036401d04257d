/*
 * Maps a Permission for question papers using the constructor's pos, so that only position 0 can
 * come out as TRIAL or as always-FREE.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.vip.VIPManager.ResType.FREE
import com.galbevio.kbdao.vip.VIPManager.ResType.TRIAL
import com.galbevio.kbdao.vip.VIPManager.ResType.VIP
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal class MultipleQuestionPaperPermissionMapper(private val pos:Int) :Function1<Permission, ResTypeAndPermissionType> {


    override fun invoke(t: Permission): ResTypeAndPermissionType {
        return if(t.type ==0){
            ResTypeAndPermissionType(FREE, 0) //默认
        }else if(t.isHave == 1 && pos == 0){
            ResTypeAndPermissionType(TRIAL, 0, canFree = true, canSubscribe = false)
        }else if(t.isHave ==0 && pos == 0){
            ResTypeAndPermissionType(FREE, 0) //一直免费
        }else{
            // Any nonzero type at a pos other than 0 is VIP, and it keeps isHave.
            ResTypeAndPermissionType(VIP, t.isHave, canShowVideo = true, canShowAnswer = true)
        }
    }

}
