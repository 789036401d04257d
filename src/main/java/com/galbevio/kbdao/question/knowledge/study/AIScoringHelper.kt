package com.galbevio.kbdao.question.knowledge.study

import com.galbevio.kbdao.chat.gpt.ScoreUtil
import com.galbevio.kbdao.data.model.Question

import io.reactivex.Single

object AIScoringHelper {

    // IDs of questions whose AI scoring is still in progress
    private val scoringQuestionIDList: MutableList<Int> = mutableListOf()

    fun getAiScoringResult(question: Question): Single<AIScoringResult> {
        // A repeat request for a question still being scored returns a result with cancel set, so
        // no second scoring call starts.
        return if (scoringQuestionIDList.contains(question.questionId)) {
            val result = AIScoringResult().apply { this.cancel = true }
            Single.just(result)
        } else {
            // The ID is released on success, on error or on dispose, so the question can be scored again
            // afterwards.
            scoringQuestionIDList.add(question.questionId)
            ScoreUtil().getQuestionScore(question)
                .doOnError {
                    scoringQuestionIDList.remove(question.questionId)
                }
                .doOnSuccess {
                    scoringQuestionIDList.remove(question.questionId)
                }
                .doOnDispose {
                    scoringQuestionIDList.remove(question.questionId)
                }
        }
    }

}
