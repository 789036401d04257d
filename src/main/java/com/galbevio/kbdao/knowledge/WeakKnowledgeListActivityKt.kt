/*
 * Flattens a Course into list rows in order: a new Course that holds only the ID and error count,
 * then for each chapter a Chapter row followed by its knowledge items. For example, chapters with
 * 3 and 1 points give 1 + 2 + 4 = 7 rows.
 */
@file:JvmName("WeakKnowledgeListActivityKt")

package com.galbevio.kbdao.knowledge

import com.galbevio.kbdao.data.model.Chapter
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.Knowledge

fun courseAddToList(it: Course,items:MutableList<Any>) {
    // This is a new header object, so the source course's chapter list is not carried into the
    // rows.
    val expenses = Course()
    expenses.courseId = it.courseId
    expenses.totalErrorQuestionCount = it.totalErrorQuestionCount
    items.add(expenses)
    //填充章节及知识点数据
    for (chapterViewVo in it.errorChapterList) {
        val chapter = Chapter()
        chapter.chapterId = chapterViewVo.chapterId
        chapter.chapterName = chapterViewVo.chapterName
        items.add(chapter)
        //填充知识点列表数据
        for (knowledge in chapterViewVo.errorKnowledgeVoList) {
            // The knowledge objects from the response are changed in place to carry their chapter
            // and course as strings, which the click handler reads back.
            knowledge.chapterId=chapterViewVo.chapterId.toString()
            knowledge.chapterName=chapterViewVo.chapterName
            knowledge.courseId=it.courseId.toString()
            items.add(knowledge)
        }
    }
}
