/*
 * Gives implementers two default analytics helpers that forward an event name to the shared
 * BuryingPointManager; implementers only supply a Context.
 */
package com.galbevio.kbdao

import android.content.Context

interface BaseModule {
    fun getMContext(): Context

    fun eventUpload(name: String) {
        Module.getIns().provideBuryingPointManager().eventUpload(name)
    }

    fun eventUploadWithDeviceID(name: String) {
        Module.getIns().provideBuryingPointManager().eventUploadWithDeviceId(name)
    }

}
