/*
 * Collects the courses of all given exams, then returns the KN011 permission of the course whose
 * courseId2 equals courseId, or a default permission if none matches.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.Permission
import com.galbevio.kbdao.exam.Exam

class VIPManagerGetPermissionMaterial1(private val courseId: Int) : (List<Exam>) -> Permission {
    override fun invoke(it: List<Exam>): Permission {
        var list = ArrayList<Course>()
        // Exams whose courseList is null are skipped, so an empty or course-less exam list returns
        // the default.
        it.forEach {
            it.courseList?.let {
                if (it.isNotEmpty()) {
                    list.addAll(it)
                }
            }
        }
        // Owned free permission unless the matching course carries a KN011 right
        var permission = Permission()
        permission.isHave = 1
        permission.type = 0
        for (course in list) {
            if (course.courseId2 != null && course.courseId2 == courseId) {

                for (permission1 in course.permissions) {
                    if (permission1.rightsCode.equals("KN011")) {
                        // The scan keeps going after a match, so the last matching KN011 entry
                        // wins, and that object itself is returned, not a copy.
                        permission = permission1
                    }
                }
            }
        }
        return permission
    }
}
