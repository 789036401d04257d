/*
 * Leaves the one-tap login page after sign-in, acting on the shared mutable actionType.
 */
package com.galbevio.kbdao.home.activity

import android.content.Context
import android.content.Intent
import com.galbevio.kbdao.data.saveIsChoseStudyExam
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

fun jump(context: Context){
    context.saveIsChoseStudyExam(true)
    // Both listed actions quit the auth page, and only ACTION_TYPE_JUMP_MAIN opens MainActivity;
    // any other actionType value just saves the exam-choice flag.
    when(actionType){
        ACTION_TYPE_JUMP_MAIN -> {
            //退出一键登录页面
            PhoneNumberAuthHelper.getInstance(context, null).quitLoginPage()
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        ACTION_TYPE_JUMP_NON -> {
            //退出一键登录页面
            PhoneNumberAuthHelper.getInstance(context, null).quitLoginPage()
        }
    }
}


const val ACTION_TYPE_JUMP_MAIN = 1
const val ACTION_TYPE_JUMP_NON = 2

var actionType = ACTION_TYPE_JUMP_MAIN
