/*
 * Extension helpers on Question that classify its type, read its score markers and build answer
 * strings. Every type except ONE_OPTION, MUCH_OPTION, ONE_OR_MANY and SWITCH counts as
 * isZhuGuanType, and that split drives the other helpers. Scores use negative markers for "not
 * scored": aiScore -2 for isZhuGuanType questions and -3 otherwise, and userHandScore -1.
 * isFullMarks and isHaveMarks compare against these markers, and a hand score takes precedence
 * over the AI score. Choice answers are the prefixes of chosen items joined by commas.
 */
@file:JvmName("QuestionUtilKt")

package com.galbevio.kbdao.question.knowledge.study

import android.text.TextUtils

import com.galbevio.kbdao.data.model.Question
import com.galbevio.kbdao.data.model.QuestionType

/**
 * 初始化题目的AI分数
 */
fun Question.initQuestionAIScore() {
    if (this.isZhuGuanType()) {
        this.aiScore = -2f
    } else {
        this.aiScore = -3f
    }
}

/**
 * 初始化题目的用户打分
 */
fun Question.initQuestionUserHandScore() {
    this.userHandScore = -1f
}

fun Question.isFullMarks(): Boolean {
    return if (this.isZhuGuanType()) {
        // A set hand score decides the result, for example score 5 and userHandScore 5 gives true;
        // only when userHandScore is still -1 does a non-zero aiScore equal to score count.
        if (this.userHandScore.equals(this.score) && this.userHandScore != 0f && this.userHandScore != -1f) {
            true
        } else if (this.userHandScore == -1f && this.aiScore.equals(
                this.score
            ) && this.aiScore != 0f
        ) {
            true
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * 主观题是否有分数
 */
fun Question.isHaveMarks(): Boolean {
    return if (this.isZhuGuanType()) {
        // userHandScore above -1 means the question was hand scored, and aiScore above -2 means it
        // moved past its unscored marker; -1 and -2 together give false.
        if (this.userHandScore > -1 || this.aiScore > -2) {
            true
        } else {
            false
        }
    } else {
        false
    }
}

fun Question.isZhuGuanType(): Boolean {
    return when (this.questionType) {
        QuestionType.ONE_OPTION,
        QuestionType.MUCH_OPTION,
        QuestionType.ONE_OR_MANY,
        QuestionType.SWITCH -> {
            false
        }
        else -> {
            true
        }
    }
}

fun Question.isSingleOption(): Boolean {
    return when (this.questionType) {
        QuestionType.ONE_OPTION,
        QuestionType.SWITCH -> {
            true
        }
        else -> {
            false
        }
    }
}

fun Question.isMultipleOption(): Boolean {
    return when (this.questionType) {
        QuestionType.MUCH_OPTION -> {
            true
        }
        else -> {
            false
        }
    }
}

fun Question.isSingleOrMultipleOption(): Boolean {
    return when (this.questionType) {
        QuestionType.ONE_OR_MANY -> {
            true
        }
        else -> {
            false
        }
    }
}

fun Question.getReplyString(): String {
    if (this.isZhuGuanType()) {
        return this.userAnswer
    } else {
        // A nosureFlag of 1 reports the not-sure text in place of the chosen options.
        if (this.nosureFlag == 1) {
            return "不确定"
        } else {
            return getAnswerString()
        }

    }
}

fun Question.getAnswerString(): String {

    if (this.isConfirmReply) {
        if (this.isZhuGuanType()) {
            return this.userAnswer
        } else {
            val sb = StringBuilder()
            for (i in 0 until this.items.size) {
                if (this.items[i].isChoose) {
                    sb.append(this.items[i].prefix).append(",")
                }
            }
            // Drops the trailing comma: choosing A and C builds "A,C," and returns "A,C"; with no
            // choice the result is empty.
            if (sb.length >= 2) {
                sb.deleteCharAt(sb.length - 1)
            }
            return sb.toString()
        }
    } else {
        return ""
    }

}

/**
 * 获取作答内容列表(非主观题选中的item,或者主观题填空题的输入框值)
 */
fun Question.getAnswerList(): List<String> {
    val userAnswerList = mutableListOf<String>()
    // An isZhuGuanType question with an empty userAnswer matches neither branch and returns an
    // empty list.
    if (this.isZhuGuanType() && !TextUtils.isEmpty(this.userAnswer)) {
        userAnswerList.add(this.userAnswer)
    } else if (!this.isZhuGuanType() || !TextUtils.isEmpty(this.userAnswer)) {
        for (i in 0 until this.items.size) {
            if (this.items[i].isChoose) {
                userAnswerList.add(this.items[i].prefix)
            }
        }
    }
    return userAnswerList
}

/**
 * 将选择题选中的选项拼接成答案
 */
fun Question.produceChoseString() {
    val sb = StringBuilder()

    for (i in 0 until this.items.size) {
        if (this.items[i].isChoose) {
            sb.append(this.items[i].prefix)
            sb.append(",")
        }
    }
    //删除最后一个逗号
    if (sb.length >= 2) {
        sb.deleteCharAt(sb.length - 1)
    }
    // Unlike getAnswerString, this writes the chosen prefixes to replay without checking
    // isConfirmReply.
    this.replay = sb.toString()
}
