/*
 * Builds the request for an SMS login code and sends it once device identifiers have been
 * gathered. The init block fills the fixed fields of one shared RequestBean. start wraps an
 * MSAHelper lookup in a Completable and keeps its emitter in ce. onIdsValid writes the imei field
 * and completes that emitter, and only then does andThen subscribe to getCodeV2 with the same
 * bean. start must run before onIdsValid, because ce is lateinit.
 */
package com.galbevio.kbdao.home.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.base.utils.AppUtils
import com.galbevio.kbdao.base.utils.LogUtils
import com.galbevio.kbdao.base.utils.MSAHelper
import com.galbevio.kbdao.data.net.http.sapi.RequestBean
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class GetPhoneCode(private val context: Context, phoneNumber: String) : MSAHelper.AppIdsUpdater {
    /**
     * Set anew on each subscription to start's Completable; completing it in onIdsValid is what
     * lets getCodeV2 run.
     */
    private lateinit var ce: CompletableEmitter
    private var infoBean = RequestBean()
    fun start(): Completable {
        return Completable.create {
            ce = it
            infoBean.dateTime = System.currentTimeMillis()
            val helper = MSAHelper(this, "msaoaidsec")
            helper.getDeviceIdsWithRequestPermission(context, true, false, false)
        }.andThen(Module.getIns().netDataAPI.getCodeV2(infoBean))
    }

    override fun onIdsValid(ids: String?) {
        infoBean.imei = ""
        try {
            val m = AppUtils.getImei(context)

            // Picks imei by fallback: non-empty ids other than this value win, then a non-empty
            // IMEI from AppUtils, and otherwise this value itself.
            if (ids.isNullOrEmpty() || ids == "00000000-0000-0000-0000-000000000000") { // 为null
                if (m != null && m.length > 0) {
                    infoBean.imei = m
                } else {
                    infoBean.imei = "00000000-0000-0000-0000-000000000000"
                }
            } else { // 不为null
                infoBean.imei = ids
            }
            LogUtils.e("infoBean---$infoBean")
        } catch (e: Exception) {

        } finally {
            // Runs even when getImei throws, so the code request still goes out, with imei left as
            // the empty string set above.
            ce.onComplete()
        }
    }

    private fun getAppVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.applicationContext.packageManager
                .getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28, so older releases fall back to the int
            // versionCode; a missing package yields 0, which init stores as "0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("", e.message!!)
            0
        }

    }


    private fun getAppVersionName(context: Context): String {
        return try {
            context.applicationContext
                .packageManager
                .getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("", e.message!!)
            ""
        }
    }

    init {
        infoBean.deviceModel = Build.MODEL
        infoBean.deviceType = "android"
        infoBean.mobile = phoneNumber
        infoBean.platformNo = "Android"
        infoBean.smsType = "login"
        infoBean.version = getAppVersionCode(context).toString()
    }
}
