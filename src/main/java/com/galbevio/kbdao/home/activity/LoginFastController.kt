/*
 * Drives one-tap phone-number login through PhoneNumberAuthHelper and falls back to SMS-code login
 * when the auth page cannot be shown. Construction runs sdkInit, which registers a
 * TokenResultListener and starts an environment check. The listener reacts to result codes by
 * opening the auth page with oneKeyLogin, by reporting that the page opened, or by turning the
 * returned token into a phone number with getPhoneNum. getPhoneNum then calls login, which stores
 * the session, syncs the exam course, opens MainActivity and closes the auth page.
 * openLoginUISuccess and openLoginUIError tell the caller whether a login screen, one-tap or SMS,
 * came up.
 */
package com.galbevio.kbdao.home.activity

import android.content.Context
import android.content.Intent
import android.util.AndroidRuntimeException
import com.elvishew.xlog.XLog
import com.galbevio.kbdao.LoginSuccessRequest
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.base.utils.SPUtils
import com.galbevio.kbdao.data.model.User
import com.galbevio.kbdao.data.model.WechatInfo
import com.galbevio.kbdao.data.net.http.sapi.RequestBean
import com.galbevio.kbdao.data.saveIsChoseStudyExam
import com.galbevio.kbdao.exam.globalChooseCourse
import com.galbevio.kbdao.home.view.BaseUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.umeng.analytics.MobclickAgent
import io.reactivex.Single

class LoginFastController(private val mContext: Context,
                          private var openid: String?, private val state: Int = 3, preActivityRotation: Int, preActivityOrientation: Int, private val openLoginUISuccess: Runnable? = null, private val openLoginUIError: Runnable? = null) {
    private var mUIConfig: BaseUIConfig? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    private fun sdkInit(sdkInfo: String) {
        mTokenResultListener = object : TokenResultListener {
            // Each callback carries one code, so at most one of the independent checks below
            // matches.
            override fun onTokenSuccess(uiResultJsonStr: String) {
                try {
                    val retJsonObj = TokenRet.fromJson(uiResultJsonStr)
                    if ("600024" == retJsonObj.code) { // 终端环境检查通过，以后无需调用checktEvnAvaiable接口
                        XLog.i("设备支持一键登录")
                        oneKeyLogin()
                    }
                    if ("600001" == retJsonObj.code) { // 唤起授权页成功
                        XLog.i("唤起授权页成功：$uiResultJsonStr")
                        openLoginUISuccess?.run()
                    }
                    if ("600000" == retJsonObj.code) {
                        val token = retJsonObj.token
                        XLog.i("获取token成功：$uiResultJsonStr")
                        getPhoneNum(token)

                        mPhoneNumberAuthHelper!!.setAuthListener(null) // 销毁listener
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onTokenFailed(uiResultJsonStr: String) {
                XLog.i("唤起授权页失败：$uiResultJsonStr")
                mPhoneNumberAuthHelper?.hideLoginLoading()
                var retJsonObj: TokenRet? = null
                try {
                    retJsonObj = TokenRet.fromJson(uiResultJsonStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // If parsing failed, retJsonObj stays null and this comparison is true. So any
                    // failure except code 700000 falls back to SMS login with the back button
                    // hidden, and 700000 only reports the error. Both paths close the auth page.
                    if ("700000" != retJsonObj?.code) {
                        jumpToPhoneNumLogin(false) //一键登录唤起授权页失败，回退到短信验证码登录
                        openLoginUISuccess?.run()
                    } else {
                        openLoginUIError?.run()
                    }
                    quitCurrentPage()
                }

            }
        }
        // The listener built above is handed to getInstance here, so token results come back to
        // it.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener)
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(false)
        mPhoneNumberAuthHelper?.let {
            it.setAuthSDKInfo(sdkInfo)
            // A passed check comes back as 600024 in onTokenSuccess, which then opens the auth
            // page.
            it.checkEnvAvailable(2)
        }

    }

    private fun quitCurrentPage() {
        XLog.i("关闭一键认证页面")
        mPhoneNumberAuthHelper!!.quitLoginPage()
        mPhoneNumberAuthHelper!!.setAuthListener(null)
    }

    private fun jumpToPhoneNumLogin(isShowBackButton: Boolean) {
        XLog.i("一键认证页面开启失败，进入短信验证登录页面")
        var intent = Intent(mContext, CodeLoginActivity::class.java)
        // NEW_TASK lets the start succeed when mContext is not an Activity, as Android requires
        // for such contexts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("state", state)
        intent.putExtra("openId", openid)
        intent.putExtra("isShowBackButton", isShowBackButton)
        mContext.startActivity(intent)
    }

    init {
        // sdkInit must run first, because getAuthUIConfig receives mPhoneNumberAuthHelper, which
        // stays null until sdkInit assigns it.
        sdkInit("YOUR_AUTH_SDK_INFO")
        mUIConfig = BaseUIConfig.getAuthUIConfig(1,
                openid, state, mContext, preActivityRotation, preActivityOrientation, mPhoneNumberAuthHelper)
    }

    private fun oneKeyLogin() {
        XLog.i("mPhoneNumberAuthHelper：$mPhoneNumberAuthHelper")
        // Configures the page before the token request; if mUIConfig has not been assigned yet,
        // the ?. call skips configuration.
        mUIConfig?.configAuthPage()
        mPhoneNumberAuthHelper?.userControlAuthPageCancel()
        mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(false)
        // Requests the login token with a 10000 timeout. Results return through
        // mTokenResultListener: 600001 when the page opens and 600000 with the token.
        mPhoneNumberAuthHelper?.getLoginToken(mContext, 10000)
    }

    //获取手机号
    private fun getPhoneNum(token: String) {
        val infoBean = RequestBean()
        infoBean.token = token

        XLog.i("获取手机号")
        Module.getIns().netDataAPI.getPhoneNumByAliToken(infoBean)
                .subscribe(object : MyObserver<String>() {
                    override fun success(phoneNum: String) {
                        XLog.i("获取手机号成功")
                        // Logs in only for state 3 or when an openid is known; otherwise the phone
                        // number is dropped. This guard keeps openid!! in login from throwing.
                        if (state == 3 || !openid.isNullOrEmpty()) {
                            login(phoneNum, state)
                            // Also copies the number into any stored WechatInfo while the login
                            // request runs asynchronously.
                            if (SPUtils.getObject<WechatInfo>(mContext, "sp_wechat_bean") != null) {
                                val wx = SPUtils.getObject(mContext, "sp_wechat_bean") as WechatInfo
                                wx.mobile = phoneNum
                                SPUtils.setObject(mContext, "sp_wechat_bean", wx)
                            }
                        }
                    }

                    override fun error(unDealException: UnDealException) {
                        XLog.i("获取手机号失败")
                    }
                }
                )
    }

    /**
     * 登录
     */
    private fun login(phone: String, state: Int) {
        // Clears the stored token first, so no earlier session value remains while the login is in
        // flight or after it fails.
        SPUtils.setParam(mContext, "sp_user_token", "")

        // State 3 uses the sms_code grant with a fixed code and no openid, and any other state
        // uses the openid grant. For example, state 5 with openid "abc" sends code "", grant
        // "openid" and openId "abc".
        val smsCode = if (state == 3) "666666" else ""
        val grantType = if (state == 3) "sms_code" else "openid"
        val openId = if (state == 3) "" else openid!!

        val single = Module.getIns().netDataAPI.loginByPhoneCode(phone,
                smsCode,
                grantType,
                openId,
                "")
        // Stores the session as "tokenType accessToken", e.g. "Bearer xyz", then syncs the course
        // before passing the user on. A pending globalChooseCourse is submitted and then cleared;
        // otherwise the current course is fetched. Either way the same user is emitted, so success
        // runs only after the course step.
        single.flatMap { user ->
            SPUtils.setParam(mContext,
                    "sp_user_token",
                    user.tokenType + " " + user.accessToken)
            SPUtils.setObject(mContext, "sp_user_token_bean", user)
            SPUtils.setParam(mContext, "sp_user_phone", phone)
            if (globalChooseCourse != null) {
                Module.getIns().provideExamManager()
                        .chooseCourse(globalChooseCourse!!, 5)
                        .doOnComplete { globalChooseCourse = null }
                        .andThen(Single.just(user))
            } else {
                Module.getIns().provideExamManager()
                        .getCurrentCourse(false, 5)
                        .flatMap { Single.just(user) }
            }
        }
                .subscribe(object : MyObserver<User>() {
                    // Saves the same session values again, marks the exam choice as made, opens
                    // MainActivity, sets the welcome flag for state 5, closes the auth page and
                    // reports the sign-in.
                    override fun success(user: User) {
                        XLog.i("获取用户信息---》$user" + ".accessToken")
                        SPUtils.setParam(mContext,
                                "sp_user_token",
                                user.tokenType + " " + user.accessToken)
                        SPUtils.setObject(mContext, "sp_user_token_bean", user)
                        SPUtils.setParam(mContext, "sp_user_phone", phone)
                        mContext.saveIsChoseStudyExam(true)

                        try {
                            mContext.startActivity(Intent(mContext, MainActivity::class.java))
                        } catch (e: AndroidRuntimeException) {
                            val homeIntent = Intent(mContext, MainActivity::class.java)
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mContext.startActivity(homeIntent)
                        }

                        //是否显示欢迎弹窗
                        SPUtils.setParam(mContext,
                                "sp_show_welcome_dialog", state == 5)

                        //关闭一键登录页面
                        quitCurrentPage()

                        //调用登录成功接口
                        LoginSuccessRequest(mContext, user.memberId.toInt()).start()
                        MobclickAgent.onProfileSignIn(user.mobile, user.memberId)
                    }

                    override fun error(unDealException: UnDealException) {
                        XLog.i("登录失败：$unDealException")
                    }
                })


    }


}
