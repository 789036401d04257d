/*
 * Sends analytics events to Umeng's MobclickAgent and, only if the user had agreed to the privacy
 * terms when the manager was built, to the JOperate SDK. Plain events carry just a name, while
 * device-id events also attach GlobalUtil.newDeviceID for both SDKs.
 */
package com.galbevio.kbdao

import android.app.Application
import cn.jiguang.joperate.api.JOperateInterface
import com.galbevio.kbdao.base.utils.GlobalUtil
import com.galbevio.kbdao.base.utils.SPUtils
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import java.util.HashMap

class BuryingPointManager(private val application: Application) : ApplicationContextExtend {

    var mJOperateInterface: JOperateInterface? = null

    init {
        // Consent is read once here, so agreeing later does not enable JOperate for this instance;
        // the flag may sit in the default SP store or the app-level one.
        val aBoolean = SPUtils.getParam(application, "is_agree_ys_and_xy", false) as Boolean

        if (aBoolean || SPUtils.getSP_APPLevel(application).getBoolean("is_agree_ys_and_xy", false)) {
            mJOperateInterface = JOperateInterface.getInstance(application)
        }
    }


    fun eventUpload(name: String) {
        MobclickAgent.onEvent(application, name)
        mJOperateInterface?.onEvent(name, null)
    }

    fun eventUploadWithDeviceId(name: String) {
        val jsonObject = JSONObject()

        kotlin.runCatching {
            jsonObject.put("deviceid", GlobalUtil.newDeviceID)
        }.onFailure { it.printStackTrace() }

        mJOperateInterface?.onEvent(name, jsonObject)

        val hashMap = HashMap<String, Any>()
        // Umeng gets the id under "deviceId", whereas JOperate above gets it under "deviceid".
        hashMap["deviceId"] = GlobalUtil.newDeviceID
        MobclickAgent.onEventObject(application, name, hashMap)
    }
}
