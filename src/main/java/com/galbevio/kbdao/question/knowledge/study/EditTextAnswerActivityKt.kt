/*
 * Top-level shared state read by EditTextAnswerActivity: the question being edited, up to three
 * reply receivers, and whether leaving counts as submitting; thisQuestion must be assigned before
 * use.
 */
@file:JvmName("EditTextAnswerActivityKt")

package com.galbevio.kbdao.question.knowledge.study

import com.galbevio.kbdao.data.model.Question
import com.galbevio.kbdao.question.paper.study.Questions_PaperVM
import com.galbevio.kbdao.question.paper.test.PaperQuestions_TestModelVM

lateinit var thisQuestion: Question

var manager: Questions_KnowledgeVM? = null

var manager2: PaperQuestions_TestModelVM? = null

var manager3: Questions_PaperVM? = null

var quitEqualsSubmit: Boolean = false
