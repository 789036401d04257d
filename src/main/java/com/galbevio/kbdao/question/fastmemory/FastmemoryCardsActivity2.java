/*
 * Runs a flash-card review session in a ViewPager, one CardChapterFragment2 per card, and records
 * which card IDs the user marks as sure or vague. Each card starts with only the show-answer
 * button visible. Tapping it sets the shared currentCardState to true, which reveals the sure and
 * vague buttons and tells the current fragment to show its answer. Choosing sure or vague appends
 * the card's ID to the matching list, resets the state and advances, wrapping to the first card
 * after the last. When the activity finishes, both lists are joined into comma-separated strings
 * and posted in two progress requests.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.ReviewFastMemoryCard;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.videoplayer.kbd.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class FastmemoryCardsActivity2 extends BaseActivity {

    /**
     * Intent extra key for the course ID; onCreate falls back to 1 when the extra is absent.
     */
    public static final String KEY_COURSEID="courseId";

    private ImageView mIvBack;
    private TextView mTvCardsCount;
    private ConstraintLayout mClBottom;
    private TextView mTvSure;
    private TextView mTvVague;
    private TextView mTvShowAnswer;
    private TextView mTvIsPre;
    private ViewPager mVpTestpapers;
    /**
     * True once the answer of the current card is shown; setButtonUI reads it to pick which
     * buttons appear, and every page change resets it to false.
     */
    private boolean currentCardState;
    /**
     * Adapter page count, also used as the denominator of the "n/total" label and in the last-card
     * check of both answer buttons.
     */
    private int totalCount;
    private int courseId;
    /**
     * Cards backing the pager; getItem reads the entry at the page position, so the list must hold
     * at least totalCount entries.
     */
    private List<ReviewFastMemoryCard> fastMemoryCardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastmemory_cards);
        courseId=getIntent().getIntExtra(KEY_COURSEID,1);
        initReview();
        initView();
        initSetup();
        // Runs after initSetup so the adapter exists when notifyDataSetChanged is called, and
        // creates the sure/vague lists before any answer can be recorded.
        initState();
    }

    private void initReview() {
    }


    private void initState() {
        sures=new ArrayList<>();
        vagues=new ArrayList<>();

        mVpTestpapers.setCurrentItem(0);
        // The addition happens before the string concatenation, so item 0 with 10 cards shows
        // "1/10", not "01/10".
        mTvCardsCount.setText(mVpTestpapers.getCurrentItem() + 1 + "/" + totalCount);
        mVpTestpapers.getAdapter().notifyDataSetChanged();
    }

    /**
     * Switches between two button layouts, each with a 300 ms animation: answer hidden shows only
     * show-answer; answer shown shows sure, vague and tv_is_pre.
     */
    private void setButtonUI(){
        if (currentCardState){
            AnimationUtils.showAndHiddenAnimation(mTvSure, AnimationUtils.AnimationState.STATE_SHOW, 300);
            AnimationUtils.showAndHiddenAnimation(mTvVague, AnimationUtils.AnimationState.STATE_SHOW, 300);
            AnimationUtils.showAndHiddenAnimation(mTvShowAnswer, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            AnimationUtils.showAndHiddenAnimation(mTvIsPre, AnimationUtils.AnimationState.STATE_SHOW, 300);
        }else {
            AnimationUtils.showAndHiddenAnimation(mTvSure, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            AnimationUtils.showAndHiddenAnimation(mTvVague, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            AnimationUtils.showAndHiddenAnimation(mTvShowAnswer, AnimationUtils.AnimationState.STATE_SHOW, 300);
            AnimationUtils.showAndHiddenAnimation(mTvIsPre, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
        }
    }


    private void initSetup() {
        Window window=getWindow();
        // White status bar; the light-status-bar flag makes its icons dark so they stay visible on
        // white.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
        mTvShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the visible card has no content, so no state flip or ID
                // is recorded for an empty page.
                if (!getCurrentFragment().isHaveContent()){
                    return;
                }
                currentCardState= true;
                setButtonUI();
                getCurrentFragment().setState(currentCardState );
            }
        });
        mTvVague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getCurrentFragment().isHaveContent()){
                    return;
                }
                currentCardState= false;
                setButtonUI();
                // The ID is recorded before moving the pager, because the move changes the current
                // item and getCurrentFragment would then return the next card.
                vagues.add(getCurrentFragment().getID());
                // Example: with 5 cards on item 4, 4 + 1 == 5, so the pager wraps to the first
                // card instead of advancing.
                if (mVpTestpapers.getCurrentItem()+1==totalCount){
                    isLastPage();
                }else {
                    mVpTestpapers.setCurrentItem(mVpTestpapers.getCurrentItem() + 1);
                }
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getCurrentFragment().isHaveContent()){
                    return;
                }
                currentCardState= false;
                setButtonUI();
                sures.add(getCurrentFragment().getID());
                if (mVpTestpapers.getCurrentItem()+1==totalCount){
                    isLastPage();
                }else {
                    mVpTestpapers.setCurrentItem(mVpTestpapers.getCurrentItem() + 1);
                }
            }
        });
        mVpTestpapers.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position is passed in so getCurrentFragment can match the fragment through
                // getmPageIndex.
                return CardChapterFragment2.newInstance(position,fastMemoryCardList.get(position));
            }

            @Override
            public int getCount() {
                return totalCount;
            }
        });
        // Keeps three pages on each side of the current one attached, so several
        // CardChapterFragment2 instances are alive at once.
        mVpTestpapers.setOffscreenPageLimit(3);
        mVpTestpapers.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change shows the new position, hides the answer buttons and resets the
                // newly selected fragment to its question side.
                mTvCardsCount.setText(mVpTestpapers.getCurrentItem() + 1 + "/" + totalCount);
                currentCardState= false;
                setButtonUI();
                getCurrentFragment().setState(currentCardState);
            }
        });
    }


    private void isLastPage() {
        mVpTestpapers.setCurrentItem(0);
    }

    /**
     * Scans the fragment manager for a visible CardChapterFragment2 whose page index equals the
     * pager's current item; the index check is needed because offscreen pages are attached too.
     * Returns null when nothing matches.
     */
    private CardChapterFragment2 getCurrentFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f instanceof CardChapterFragment2) {
                CardChapterFragment2 fragment = (CardChapterFragment2) f;
                if (fragment.getmPageIndex()==mVpTestpapers.getCurrentItem()){
                    return fragment;
                }
            }
        }
        return null;
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvCardsCount = (TextView) findViewById(R.id.tv_cards_count);
        mClBottom = (ConstraintLayout) findViewById(R.id.cl_bottom);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvVague = (TextView) findViewById(R.id.tv_vague);
        mTvShowAnswer = (TextView) findViewById(R.id.tv_show_answer);
        mTvIsPre = (TextView) findViewById(R.id.tv_is_pre);
        mVpTestpapers = (ViewPager) findViewById(R.id.vp_testpapers);
        currentCardState=false;
        setButtonUI();
    }

    /**
     * IDs in the order they were answered; nothing removes duplicates, so a card answered again
     * after wrapping appears twice.
     */
    List<String> sures;
    List<String> vagues;
    @Override
    public void finish() {
        super.finish();
        // Any call to finish, from any button, posts the collected progress.
        updateProgress();
    }

    /**
     * Joins each list into a comma-separated string, e.g. ["a","b","c"] gives "a,b,c"; an empty
     * list leaves "".
     */
    private void updateProgress() {
        RequestBean requestBean=new RequestBean();
        requestBean.courseId=courseId;
        String vagueParam="";
        if (vagues.size()>0){
            for (int i = 0; i <vagues.size() ; i++) {
                if (i==0){
                    vagueParam=vagues.get(i);
                }else {
                    vagueParam +=","+vagues.get(i);
                }
            }
        }
        String sureParam="";
        if (sures.size()>0){
            for (int i = 0; i <sures.size() ; i++) {
                if (i==0){
                    sureParam=sures.get(i);
                }else {
                    sureParam +=","+sures.get(i);
                }
            }
        }
        requestBean.fuzzyReviewedStr=vagueParam;
        requestBean.masterReviewedStr=sureParam;
        requestBean.reviewIds=vagueParam;
        requestBean.total=totalCount;
        // Counts list entries, so a card answered twice is counted twice.
        requestBean.reviewedCount=sures.size()+vagues.size();

        // Both requests send the same bean and run independently. Only error is overridden here,
        // and a failure is just logged.
        getNetData().reviewFastCardProgress(requestBean).subscribe(new MyObserver<String>(){
            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("更新闪记卡复习进度失败:"+e.getErrorText());
            }
        });

        getNetData().addFuzzyFastCardProgress(requestBean).subscribe(new MyObserver<String>(){
            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("更新闪记卡复习进度失败:"+e.getErrorText());
            }
        });
    }
}
