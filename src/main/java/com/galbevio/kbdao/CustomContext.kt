package com.galbevio.kbdao

/**
 * Holds one process-wide mutable vipPayTime string, null until assigned.
 */
object CustomContext {
    var vipPayTime: String? = null
}
