/*
 * Picks the permission from a course's list whose rightsCode equals the given code, or returns a
 * default with isHave 1 and type 0.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.Permission

internal class PermissionByCodeFinder(private val rightsCode: String?) : Function1<Course, Permission> {
    override fun invoke(it: Course): Permission {
        var permission = Permission().apply {
            isHave = 1
            type = 0
        }
        // When several match, the last one wins, and a null permissions list throws.
        it.permissions!!.forEach {
            if(it.rightsCode.equals(rightsCode)){
                permission = it
            }
        }
        return permission
    }

}
