/*
 * Draws one answer-sheet cell: a circled sequence number whose background and text colour encode
 * the state of one Question, plus a mark icon and a score-source icon. The constructors inflate
 * vg_reply_status and cache the three child views. setReply, setType_Default and setType_Result
 * store their input in fields and then re-run dockStatus, which derives every visual from
 * question, type and seqNo together. Because dockStatus reads question without a null check,
 * setReply must be called before either setType method.
 */
package com.galbevio.kbdao.question.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;

import java.util.Arrays;

public class ReplyStatusView extends ConstraintLayout {
    private ImageView mIvMark;
    private TextView mTvSeqno;
    /**
     * Shown in the circle and also quoted in the exception message dockStatus throws when a
     * question has no correct answer.
     */
    private int seqNo;//题顺序

    private Question question;
    /**
     * 0 shows answered or unanswered only, and 1 shows graded results; any other value leaves an
     * answered cell's number styling unchanged, since the switch in dockStatus has no default.
     */
    private int type;
    private ImageView mIvScoreFrom;

    public ReplyStatusView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public ReplyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public ReplyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }


    public ReplyStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the layout into this view itself and caches the child views by id, so the setters
     * can update them without further lookups.
     */
    private void initView(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        View.inflate(context, R.layout.vg_reply_status, this);
        mTvSeqno = this.findViewById(R.id.tv_seqno);
        mIvMark = this.findViewById(R.id.iv_mark);
        mIvScoreFrom = this.findViewById(R.id.iv_score_from);
    }

    /**
     * Styling is redrawn at once with the current type; type starts at 0, so a fresh view shows
     * the default state until a setType method runs.
     */
    public void setReply(Question question) {
        this.question = question;
        dockStatus();
    }

    /**
     * Call this before the styling calls so that the exception message in dockStatus carries the
     * right number.
     */
    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
        mTvSeqno.setText(String.valueOf(seqNo));
    }

    public void setType_Result() {
        type = 1;
        dockStatus();
    }


    public void setType_Default() {
        type = 0;
        dockStatus();
    }


    /**
     * Derives the look in a fixed order: first the mark icon from question.mark, then the dark
     * unanswered style whenever replay is empty, whatever the type; only an answered cell lets
     * type decide.
     */
    private void dockStatus() {
        if (question.mark) {
            mIvMark.setVisibility(VISIBLE);
        } else {
            mIvMark.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(question.replay)) {
            mIvScoreFrom.setVisibility(GONE);
            //无作答
            mTvSeqno.setBackgroundResource(R.drawable.bg_circle_dark);
            mTvSeqno.setTextColor(getContext().getColor(R.color.font4));
        } else {
            switch (type){
                case 0:
                    mIvScoreFrom.setVisibility(GONE);
                    //作答 未判分
                    mTvSeqno.setBackgroundResource(R.drawable.bg_circle_high);
                    mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                    break;
                case 1:
                    //判分
                    if(QuestionUtilKt.isZhuGuanType(question)){
                        //主观题
                        mIvScoreFrom.setVisibility(VISIBLE);
                        // A hand score of 0 or more takes precedence over any AI score, and only a
                        // negative hand score lets aiScore decide. Full score means equality with
                        // questionScore, so for example 3 of 5 falls through to the half_wrong
                        // background.
                        if(question.userHandScore >= 0){
                            //人工判分
                            mIvScoreFrom.setImageResource(R.mipmap.user_score_success);
                            if(question.userHandScore == 0){//0分
                                mTvSeqno.setBackgroundResource(R.drawable.bg_circle_warn);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }else if(question.userHandScore == question.questionScore){//满分
                                mTvSeqno.setBackgroundResource(R.drawable.bg_circle_high);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }else{
                                mTvSeqno.setBackgroundResource(R.mipmap.half_wrong);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }
                        }else if (question.aiScore >= 0){
                            //Ai正常判分
                            mIvScoreFrom.setImageResource(R.mipmap.ai_score_success);
                            if(question.aiScore == 0){
                                //0分
                                mTvSeqno.setBackgroundResource(R.drawable.bg_circle_warn);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }else if(question.aiScore == question.questionScore){
                                //满分
                                mTvSeqno.setBackgroundResource(R.drawable.bg_circle_high);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }else{
                                //半对
                                mTvSeqno.setBackgroundResource(R.mipmap.half_wrong);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }
                        }else if (question.aiScore == -1){
                            //Ai判分失败
                            mIvScoreFrom.setImageResource(R.mipmap.ai_score_error);
                            mTvSeqno.setBackgroundResource(R.drawable.bg_circle_warn);
                            mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                        }else if(question.aiScore < -1){
                            //异常
                            XLog.i("出现异常数据：" + question.questionId + "的AI判分为" + question.aiScore);
                            //Ai判分失败
                            mIvScoreFrom.setImageResource(R.mipmap.ai_score_error);
                            // Values below -1 are logged and then shown exactly like an AI grading
                            // failure.
                            mTvSeqno.setBackgroundResource(R.drawable.bg_circle_warn);
                            mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                        }
                    }else{
                        //非主观题
                        mIvScoreFrom.setVisibility(GONE);
                        // Questions for which isZhuGuanType is false require a correct answer; an
                        // empty or null one throws NullPointerException with seqNo in the message
                        // instead of styling the cell.
                        if(TextUtils.isEmpty(question.correct)){
                            throw new NullPointerException(seqNo + "答案为null");
                        }
                        //正确答案与作答相同
                        if(question.correct.equals(question.replay)){
                            //满分
                            mTvSeqno.setBackgroundResource(R.drawable.bg_circle_high);
                            mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                        }else{
                            // Counts each comma-separated reply option as right if it appears
                            // among the correct options, and as wrong otherwise; repeated reply
                            // options are each counted.
                            int correctNum = 0;
                            int errorNum = 0;
                            String[] correctArr = question.correct.split(",");
                            String[] replyArr = question.replay.split(",");
                            for(String reply : replyArr){
                                if(Arrays.asList(correctArr).contains(reply)){
                                    correctNum++;
                                }else{
                                    errorNum++;
                                }
                            }
                            // Partial credit needs no wrong option and at least two right ones, or
                            // at least one when questionTypeX is 6. For example, with correct
                            // A,B,C the reply A,B gives 2 right and 0 wrong, so half_wrong; the
                            // reply A alone is half_wrong only for type 6; and A,D has 1 wrong, so
                            // it shows the warn style.
                            if((question.questionTypeX != 6 && errorNum <= 0 && correctNum >= 2)
                                    ||(question.questionTypeX == 6 && errorNum <= 0  && correctNum >= 1)) {
                                mTvSeqno.setBackgroundResource(R.mipmap.half_wrong);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }else{
                                //错误
                                mTvSeqno.setBackgroundResource(R.drawable.bg_circle_warn);
                                mTvSeqno.setTextColor(getContext().getColor(R.color.white));
                            }
                        }
                    }
                    break;
            }
        }
    }
}
