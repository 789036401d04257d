/*
 * Reads a course's vipLevel, so a null level comes back as null.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.data.model.Course

internal object VipStatusCourseMapper : Function1<Course, Int?> {
    override fun invoke(course: Course): Int? {
        return course.vipLevel
    }

}
