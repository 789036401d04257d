package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.question.paper.model.Introduction;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one question (chapter practice, papers, wrong and collected questions). The server
 * fields come first; the fields after them are local state that the question screens fill in.
 */
public class Question implements Serializable {

    @SerializedName("questionId")
    public int questionId;
    @SerializedName("examChapterQuestionId")
    public int examChapterQuestionId;
    @SerializedName("courseId")
    public int courseId;
    @SerializedName("chapterId")
    public int chapterId;
    @SerializedName("knowledgeId")
    public int knowledgeId;
    @SerializedName("paperId")
    public int paperId;
    @SerializedName("groupId")
    public int groupId;
    /**
     * 题目类别, e.g. 2 chapter practice, 3 knowledge-point practice.
     */
    @SerializedName("questionCategory")
    public int questionCategory;
    @SerializedName("sort")
    public int sort;
    @SerializedName("seqNo")
    public int seqNo;
    /**
     * The server's type code 1..11; PageDataHelperSimple.mapQuestionType turns it into
     * questionType.
     */
    @SerializedName("questionType")
    public int questionTypeX;
    @SerializedName("tag")
    public String tag;
    @SerializedName("title")
    public String title;
    /**
     * 0: the title is shown as text.
     */
    @SerializedName("imgFlag")
    public int imgFlag;
    /**
     * Shared material of a group of questions (case questions).
     */
    @SerializedName("multipleQuestionMaterial")
    public String multipleQuestionMaterial;
    @SerializedName("items")
    public List<ItemsDTO> items;
    /**
     * The right answer: the option prefixes, or the reference answer of a subjective question.
     */
    @SerializedName("correct")
    public String correct;
    @SerializedName("score")
    public float score;
    @SerializedName("questionScore")
    public float questionScore;
    @SerializedName("analyzeText")
    public String analyzeText;
    @SerializedName("analyzeVideo")
    public String analyzeVideo;
    @SerializedName("highAnalyzeVideo")
    public String highAnalyzeVideo;
    @SerializedName("analyzeVideoFrame")
    public String analyzeVideoFrame;
    @SerializedName("knowledgeText")
    public String knowledgeText;
    @SerializedName("examMethod")
    public String examMethod;
    @SerializedName("relationKnowledge")
    public String relationKnowledge;
    @SerializedName("userAnswer")
    public String userAnswer;
    /**
     * 0 wrong, 1 right.
     */
    @SerializedName("rightFlag")
    public int rightFlag;
    /**
     * 1: answered "not sure".
     */
    @SerializedName("nosureFlag")
    public Integer nosureFlag;
    /**
     * 1: right by guessing.
     */
    @SerializedName("guessRightFlag")
    public int guessRightFlag;
    @SerializedName("userScore")
    public float userScore;
    @SerializedName("userFinallyScore")
    public float userFinallyScore;
    /**
     * -1: not scored by hand.
     */
    @SerializedName("userHandScore")
    public float userHandScore;
    /**
     * -2: not scored by AI yet, -1: AI scoring failed.
     */
    @SerializedName("aiScore")
    public float aiScore;
    @SerializedName("aiAnswer")
    public String aiAnswer;
    /**
     * 1 or more: in the favourites.
     */
    @SerializedName("isFavorite")
    public int isFavorite;
    /**
     * Id of the wrong-book entry, if the question is in it.
     */
    @SerializedName("errorId")
    public Integer errorId;
    /**
     * Wrong-question tag.
     */
    @SerializedName("tagId")
    public int tagId;

    // local state

    /**
     * Set from questionTypeX by PageDataHelperSimple.mapQuestionType.
     */
    public transient QuestionType questionType;
    public boolean isConfirmReply;
    /**
     * The answer being typed, before it is confirmed.
     */
    public String userAnswerTemp;
    /**
     * The chosen options joined with ",".
     */
    public String replay;
    public String titleHtml;
    public String titleHtml2;
    /**
     * Marked (flagged) in a paper.
     */
    public boolean mark;
    /**
     * Position the page holding this question starts at (PageList.startSeq).
     */
    public int startSeq;
    /**
     * Set on the first question of each paper group: the group's name and scoring rule.
     */
    public Introduction introduction;

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setConfirmReply(boolean confirmReply) {
        isConfirmReply = confirmReply;
    }

    public void setGuessRightFlag(int guessRightFlag) {
        this.guessRightFlag = guessRightFlag;
    }

    /**
     * One option of a choice question.
     */
    public static class ItemsDTO implements Serializable {
        @SerializedName("prefix")
        public String prefix;
        @SerializedName("content")
        public String content;
        /**
         * Chosen by the user.
         */
        public boolean isChoose;
        /**
         * One of the right options.
         */
        public boolean isAnswer;
    }
}
