/*
 * Contract, built on UserAction, for the actions a test question page exposes: paging, font size,
 * night mode, choosing options, answering with or without the answer, clearing replies, notes,
 * videos, deleting a question, praise checks and submitting replies. Every method except
 * setCurrentPage returns Object.
 */
package com.galbevio.kbdao.question;

import com.galbevio.kbdao.data.model.Note;
import com.lib.ui.UserAction;

public interface TestPageUserAction extends UserAction {
    void setCurrentPage(int currentPage);

    Object showQuestionPage(int bean);

    Object setFontSize(int fontSize);

    Object setIsNight(boolean isNight);

    Object chooseQuestionOption();

    Object showJiuCuo();

    Object showSetting();

    Object replyWithAnswer();

    Object clearReplys();

    Object replyWithoutAnswer();

    Object sendNote(Note note);

    Object showVideoKnowledge();

    Object showVideoQuestion();

    Object checkMeng(boolean needShow);

    Object deleteCurrentQuestion();

    Object showReplys();

    Object checkPraise(boolean i);

    Object submitReplysToService(String type);
}
