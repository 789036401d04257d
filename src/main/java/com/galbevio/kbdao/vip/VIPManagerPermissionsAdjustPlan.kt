package com.galbevio.kbdao.vip

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * 调整计划 VIP是否免费
 */
object VIPManagerPermissionsAdjustPlan : (Int) -> SingleSource<out VIPManager.ResTypeAndPermissionType> by { _ ->
    Single.just(VIPManager.ResTypeAndPermissionType(VIPManager.ResType.FREE, 0))
}
