/*
 * Builds, for one chapter title, a function that turns a Permission into a result. Type 0 is FREE.
 * For any other type, the title branches are checked in order, and a title matching neither test,
 * null included, falls through to VIP.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Permission

/**
 * 添加vip 闪卡中处理
 */
class VIPManagerPermissionsFastCard(private val chapterTitle: String?) : (Permission) -> VIPManager.ResTypeAndPermissionType by { t ->

    if (t.type == 0) {
        VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
    } else {

        when {
            // With isHave 1, a title starting with 第一章 gives TRIAL. It is tested before the 导学
            // ending, so a title like 第一章导学 gets TRIAL, not FREE.
            t.isHave == 1 && chapterTitle?.startsWith("第一章") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.TRIAL, 0)
            }

            t.isHave == 1 && chapterTitle?.endsWith("导学") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
            }
            // With isHave 0, either title test gives FREE, and both results are the same.
            t.isHave == 0 && chapterTitle?.startsWith("第一章") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
            }

            t.isHave == 0 && chapterTitle?.endsWith("导学") == true -> {
                VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0)
            }

            else -> {
                // Non-matching titles give VIP with isHave passed through unchanged.
                VIPManager.ResTypeAndPermissionType(
                    VIPManager.ResType.VIP,
                    t.isHave
                )
            }
        }
    }
}
