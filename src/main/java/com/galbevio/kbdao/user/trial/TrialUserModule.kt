/*
 * Starts the trial-user mobile call from the shared data API and subscribes without handling its
 * results.
 */
package com.galbevio.kbdao.user.trial

import com.galbevio.kbdao.Module

/**
 * Description:TrialUserModule
 * 试用用户的接口处理
 */
class TrialUserModule {

    fun enterTrialUser() {
        val trialUserMobile = Module.getIns().dataAPI.kbdPayMethod.trialUserMobile
        trialUserMobile.map { }
            .subscribe()
    }
}
