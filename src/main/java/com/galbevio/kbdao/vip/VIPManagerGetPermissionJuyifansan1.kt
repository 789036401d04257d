/*
 * Maps an Int to a VIP ResTypeAndPermissionType, with second value 0 when the input is positive
 * and 1 when it is not.
 */
package com.galbevio.kbdao.vip

object VIPManagerGetPermissionJuyifansan1 : (Int) -> VIPManager.ResTypeAndPermissionType {
    override fun invoke(it: Int): VIPManager.ResTypeAndPermissionType {
        return if (it > 0) {
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.VIP, 0)
        } else {
            // Zero and negative inputs both return 1.
            VIPManager.ResTypeAndPermissionType(VIPManager.ResType.VIP, 1)
        }
    }
}
