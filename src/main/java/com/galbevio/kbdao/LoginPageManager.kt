/*
 * Handles a 401 response: if a user is logged in, it clears the login, shows a toast saying the
 * account was signed in on another device, and reopens the one-click login screen. @Synchronized
 * serializes concurrent calls, so the login check and the logout run as one step per call.
 */
package com.galbevio.kbdao

import android.os.Handler
import android.os.Looper
import com.elvishew.xlog.XLog
import com.galbevio.kbdao.base.utils.UserManager
import com.galbevio.kbdao.home.activity.LoginFastController
import com.galbevio.kbdao.home.activity.actionType
import com.lib.ui.ToastManage

object LoginPageManager {

    /**
     * 发生401异常之后，跳转到一键登录页面
     */
    @Synchronized
    fun error401(){
        if (UserManager.sharedInstance().isUserLogin(Module.getIns().app)) {
            // 清理token
            UserManager.sharedInstance().logout(Module.getIns().app)
            XLog.i("401异常，清理了登录token")
            // 提示用户在其他设备上登录
            ToastManage.getInstance().showCenterToast(Module.getIns().app, "账号已在其他设备上登录")
            // 跳转到一键登录页面
            Handler(Looper.getMainLooper()).postDelayed({
                if (Module.getIns().currentActivity!=null){
                    actionType = 1
                    // The current activity's display rotation and requested orientation are passed
                    // along. The first callback finishes that activity, quits all activities and
                    // destroys the managers, while the second only finishes it.
                    LoginFastController(
                        Module.getIns().app,
                        null,
                        3,
                        Module.getIns().currentActivity.windowManager.defaultDisplay.rotation,
                        Module.getIns().currentActivity.requestedOrientation,{
                            Module.getIns().currentActivity.finish()
                            Module.getIns().quitAllActivity()
                            Module.getIns().destroyManagers()
                        },{
                            Module.getIns().currentActivity.finish()
                        })
                }
            },1000)
        }
    }
}
