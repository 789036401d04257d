/*
 * Builds, for one courseId2, a function that flattens every exam's course list and returns the
 * permission with rights code KN010 from a course whose courseId2 matches.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.exam.Exam

/**
 * 直播课权限
 */
class VIPManagerPermissionsLive(private val courseID2: Int) : (List<Exam>) -> Permission by { it->
    val courseList = ArrayList<Course>()
    it.forEach {
        // Null or empty course lists are skipped.
        if (!it.courseList.isNullOrEmpty())
            courseList.addAll(it.courseList!!)
    }

    /**
     * This is the fallback when nothing matches: type 0 with isHave 1.
     */
    var vipType: Permission = Permission().apply {
        isHave = 1
        type = 0
    }

    courseList.forEach {
        if (it.courseId2 == courseID2) {
            it.permissions.forEach {
                // Each KN010 match overwrites the earlier one, so the last match found is the one
                // returned.
                if (it.rightsCode.equals("KN010")) {
                    vipType = it
                }
            }
        }
    }

    //获取直播课权限
    vipType
}
