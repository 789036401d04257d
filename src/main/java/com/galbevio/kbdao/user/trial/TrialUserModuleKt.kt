/*
 * JvmName makes Java see this top-level function as TrialUserModuleKt.enterTrialUser. Each call
 * replaces the stored module instance.
 */
@file:JvmName("TrialUserModuleKt")

package com.galbevio.kbdao.user.trial

var  trialUserModule : TrialUserModule? = null;
fun enterTrialUser(runnable: Runnable){
    trialUserModule = TrialUserModule()
    trialUserModule?.enterTrialUser()
}
