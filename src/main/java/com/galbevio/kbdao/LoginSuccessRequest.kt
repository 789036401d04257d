package com.galbevio.kbdao

import android.content.Context
import android.os.Build
import com.galbevio.kbdao.base.utils.GlobalUtil
import com.galbevio.kbdao.data.net.http.sapi.RequestBean
import com.lib.util.CommonUtil

/**
 * Compile-time constant, readable from any caller without an instance.
 */
const val base64Key: String = "BASE64_KEY_PLACEHOLDER"

/**
 * Reports a successful login to the backend: the member's device (id, model, platform and app
 * version) goes to members/update/deviceno, the member endpoint that records the device a member
 * uses. Fire and forget; a failure changes nothing for the user.
 */
class LoginSuccessRequest(private val context: Context, private val memberId: Int) {

    fun start() {
        val bean = RequestBean()
        bean.memberId = memberId
        bean.imei = GlobalUtil.newDeviceID
        bean.deviceType = "android"
        bean.deviceModel = Build.MODEL
        bean.platformNo = "Android"
        bean.version = CommonUtil.getVersionCode(context).toString()
        Module.getIns().netDataAPI.updateDeviceno(bean).subscribe(MyObserver<String>())
    }
}
