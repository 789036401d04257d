/*
 * Receives the new choose code each time WrongTypeChooseView's selection changes.
 */
package com.galbevio.kbdao.question.knowledge.study

interface WrongTypeChooseViewListener {
    fun onDataChange(newValue: Int)
}
