/*
 * Holds the course that the exam screen's enter button last stored.
 */
@file:JvmName("ChooseStudyExamActivityKt")

package com.galbevio.kbdao.exam

import com.galbevio.kbdao.data.model.Course

var globalChooseCourse: Course? = null
