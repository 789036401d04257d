/*
 * Turns a hint count into an AD result whose second value depends only on the count's sign.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.vip.VIPManager.ResType.AD
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType

internal object QuestionListPageHintCountMapper : Function1<Int, ResTypeAndPermissionType> {
    override fun invoke(t: Int): ResTypeAndPermissionType {
        // 数量大于0时记为0，否则记为1
        val type: ResTypeAndPermissionType
            // A positive count gives 0 and zero or negative gives 1, so 3 yields 0 and 0 yields 1.
            type = ResTypeAndPermissionType(AD, if (t > 0) 0 else 1, false, false)
        return type
    }

}
