/*
 * Builds, for one chapter title, a function that logs isHave together with the title and then
 * turns a Permission into a result. Type 0 is FREE. For any other type, the title checks run in
 * order, and here a 导学 ending is tested before a 第一章 prefix.
 */
package com.galbevio.kbdao.vip

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.data.model.Permission

/**
 * 添加vip
 */
class VIPManagerPermissionsKnowledgeRemember(private val chapterTitle: String?) : (Permission) -> VIPManager.ResTypeAndPermissionType by { t ->
    XLog.i("isHave" + t.isHave + "，当前章节：" + chapterTitle)
    if (t.type == 0) {
        VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
    } else {

        when {
            // With isHave 1, a 导学 ending gives FREE ahead of TRIAL. For example, the title 第一章导学
            // is FREE here.
            t.isHave == 1 && chapterTitle?.endsWith("导学") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
            }

            // With isHave 1, a title starting with 第一章 and not ending with 导学 gives TRIAL.
            t.isHave == 1 && chapterTitle?.startsWith("第一章") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.TRIAL, 0)
            }

            t.isHave == 0 && chapterTitle?.startsWith("第一章") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
            }

            // With isHave 0, either title test gives FREE.
            t.isHave == 0 && chapterTitle?.endsWith("导学") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
            }

            else -> {
                // Other titles, null included, give VIP with isHave, with watermarking requested
                // and preloading off.
                VIPManager.ResTypeAndPermissionType(
                    VIPManager.ResType.VIP,
                    t.isHave,
                    needPreload = false,
                    needAddWaterMark = true
                )
            }
        }
    }
}
