/*
 * Shows a flash-card review screen for one course and, when the screen closes through finish(),
 * reports the review progress to the server. onCreate reads the course id from the launching
 * intent, binds the question and answer text views and starts in the question state.
 * updateAnswerViews switches which views are visible according to isAnswerShown. The id lists and
 * currentIndex are the shared state that uploadProgress turns into one request object, which it
 * sends through two API calls.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.util.AnimationUtils;

import common.log.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class FastmemoryCardsActivity2 extends BaseActivity {


    /**
     * Course the progress is reported for. It is set from the "courseId" intent extra and falls
     * back to 1 when the extra is absent.
     */
    public int courseId;

    /**
     * Sent unchanged as the request's currentIndex.
     */
    public int currentIndex;

    /**
     * Chooses which view set updateAnswerViews shows: false for the question side, true for the
     * answer side.
     */
    public boolean isAnswerShown;
    /**
     * Card ids that uploadProgress joins into comma-separated strings; the sizes of both lists
     * together become totalCount.
     */
    public List<String> masteredIds = new ArrayList<>();

    public List<String> unmasteredIds = new ArrayList<>();

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish() call, after the superclass has started closing the activity, so
        // progress is sent whichever way the user leaves.
        uploadProgress();
    }

    public TextView tvAnswerOne;
    public TextView tvAnswerTwo;
    public TextView tvQuestionOne;
    public TextView tvQuestionTwo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastmemory_cards2);
        courseId = getIntent().getIntExtra("courseId", 1);

        initData();
        initViews();
    }
    public final void initData() {

    }

    public final void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvProgress = findViewById(R.id.tv_progress);
        ConstraintLayout constraintLayout = findViewById(R.id.cl_content);

        tvAnswerOne = findViewById(R.id.tv_answer_one);
        tvAnswerTwo = findViewById(R.id.tv_next);
        tvQuestionOne = findViewById(R.id.tv_question_one);
        tvQuestionTwo = findViewById(R.id.tv_question_two);

        ViewPager viewPager = findViewById(R.id.viewpager_content);


        isAnswerShown = false;
        // Starting with isAnswerShown false hides both answer views and the second question view,
        // and shows the first question view.
        updateAnswerViews();
    }


    public final void updateAnswerViews() {
        // Each branch animates all four views over 300 ms. tvQuestionTwo is shown only with the
        // answer, and tvQuestionOne only without it.
        if (isAnswerShown) {
            AnimationUtils.animateVisibility(tvAnswerOne, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            AnimationUtils.animateVisibility(tvAnswerTwo, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            AnimationUtils.animateVisibility(tvQuestionOne, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
            AnimationUtils.animateVisibility(tvQuestionTwo, AnimationUtils.AnimationState.STATE_SHOW, 300L);

        } else {
            AnimationUtils.animateVisibility(tvAnswerOne, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
            AnimationUtils.animateVisibility(tvAnswerTwo, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
            AnimationUtils.animateVisibility(tvQuestionOne, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            AnimationUtils.animateVisibility(tvQuestionTwo, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
        }
    }

    /**
     * 把两组卡片 id 拼成逗号分隔的字符串后上传复习进度
     */
    public final void uploadProgress() {
        RequestBean requestBean = new RequestBean();
        requestBean.courseId = courseId;
        String mastered = "";
        String unmastered = "";
        // Builds the string without a leading comma by writing the first id alone and putting a
        // comma before each later one: ["7","9","12"] gives "7,9,12". An empty list leaves the
        // string empty.
        if (masteredIds.size() > 0) {
            for (int i = 0; i < masteredIds.size(); i++) {
                if (i == 0) {
                    mastered = masteredIds.get(i);
                } else {
                    mastered += ","+masteredIds.get(i);
                }
            }
        }
        if (unmasteredIds.size() > 0) {
            for (int i = 0; i < unmasteredIds.size(); i++) {
                if (i == 0) {
                    unmastered = unmasteredIds.get(i);
                } else {
                    unmastered += ","+unmasteredIds.get(i);
                }
            }
        }

        requestBean.masteredIds = mastered;
        requestBean.unmasteredIds = unmastered;
        // reviewedIds carries the same string as masteredIds.
        requestBean.reviewedIds = mastered;
        requestBean.currentIndex = currentIndex;
        requestBean.totalCount = masteredIds.size() + unmasteredIds.size();
        // Both requests are sent independently with the same bean, and neither waits for the
        // other. A failure in either is only logged and is not retried.
        getApi().updateCardsProgress(requestBean)
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void error(UnDealException ude) throws Exception {
                        Logger.e("更新闪记卡复习进度失败:" + ude.getErrorText());
                    }
                });
        getApi().updateReviewProgress(requestBean)
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void error(UnDealException ude) throws Exception {
                        Logger.e("更新闪记卡复习进度失败:" + ude.getErrorText());
                    }
                });
    }
}
