/*
 * Reviews the cards in the vague set, using a count fetched from the network as the pager size,
 * with each page loading its card by page number. The show-answer, sure and vague flow matches the
 * main review screen. Here vague only advances to the next card. Sure sends a delete request and
 * uses the returned remaining count to shrink the pager. Reaching the end through vague, or
 * removing the last card, opens a dialog that either closes the screen or restarts from the first
 * card.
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
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.HintOneDialog;
import com.lib.videoplayer.kbd.AnimationUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Deprecated
public class FastmemoryCardsVagueActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvCardsCount;
    private ConstraintLayout mClBottom;
    private TextView mTvSure;
    private TextView mTvVague;
    private TextView mTvShowAnswer;
    private TextView mTvIsPre;
    private ViewPager mVpTestpapers;
    private boolean currentCardState;
    /**
     * Remaining vague-card count from the server. It is zero until the first response, so the
     * pager shows no pages until then; it serves as the adapter count and the label denominator.
     */
    private int cardSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastmemory_cards_vague);
        initView();
        initSetup();
        initState();
        // initState already calls initCardsCountData, so the count is requested twice on creation.
        initCardsCountData();
    }

    /**
     * Also used by the dialog's confirm button to restart: returns to the first card, refetches
     * the count and hides the answer buttons.
     */
    private void initState() {
        mVpTestpapers.setCurrentItem(0);
        initCardsCountData();
        currentCardState = false;
        setButtonUI();
    }

    private void initCardsCountData() {
        // Results are observed on the main thread because success updates views and the adapter.
        getNetData().getVagueFastmemoryCarsCount(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Integer>(){
            @Override
            public void success(Integer integer) throws Exception {
                cardSize = integer;
                mTvCardsCount.setText(mVpTestpapers.getCurrentItem() + 1 + "/" + cardSize);
                // The notify makes the pager reread getCount after cardSize changes.
                mVpTestpapers.getAdapter().notifyDataSetChanged();
            }
        });
    }

    private void setButtonUI() {
        if (currentCardState) {
            AnimationUtils.showAndHiddenAnimation(mTvSure, AnimationUtils.AnimationState.STATE_SHOW, 300);
            AnimationUtils.showAndHiddenAnimation(mTvVague, AnimationUtils.AnimationState.STATE_SHOW, 300);
            AnimationUtils.showAndHiddenAnimation(mTvShowAnswer, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            AnimationUtils.showAndHiddenAnimation(mTvIsPre, AnimationUtils.AnimationState.STATE_SHOW, 300);
        } else {
            AnimationUtils.showAndHiddenAnimation(mTvSure, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            AnimationUtils.showAndHiddenAnimation(mTvVague, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            AnimationUtils.showAndHiddenAnimation(mTvShowAnswer, AnimationUtils.AnimationState.STATE_SHOW, 300);
            AnimationUtils.showAndHiddenAnimation(mTvIsPre, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
        }
    }


    private void initSetup() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
        mTvShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardVagueFragment currentFragment = getCurrentFragment();
                // Unlike the other handlers, this one also returns when no fragment matches the
                // current page.
                if (currentFragment == null || !currentFragment.isHaveContent()) {
                    return;
                }
                currentCardState = true;
                setButtonUI();
                currentFragment.setState(currentCardState);
            }
        });
        mTvVague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getCurrentFragment().isHaveContent()) {
                    return;
                }
                currentCardState = false;
                setButtonUI();
                // Example: with 3 cards on item 2, 2 + 1 == 3, so the restart dialog opens instead
                // of advancing.
                if (mVpTestpapers.getCurrentItem() + 1 == cardSize) {
                    isLastPage();
                } else {
                    mVpTestpapers.setCurrentItem(mVpTestpapers.getCurrentItem() + 1);
                }
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getCurrentFragment().isHaveContent()) {
                    return;
                }
                // The success value is the number of vague cards left after the delete.
                getNetData().deleteFastMemoryCardVague(getCurrentFragment().getVagueID(),0).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Integer>() {
                    @Override
                    public void success(Integer integer) throws Exception {
                        cardSize = integer;
                        // Finishing ends this handler; the UI updates below do not run.
                        if (cardSize < 1) {
                            finish();
                            return;
                        }
                        currentCardState = false;
                        setButtonUI();
                        // Whether the removed card was the last one; read before the notify, which
                        // may already move the pager back.
                        boolean removedLast = mVpTestpapers.getCurrentItem() >= cardSize;
                        mVpTestpapers.getAdapter().notifyDataSetChanged();
                        // Example: 3 cards, on item 2, delete returns 2; item 2 is not below 2, so
                        // the pager moves to item 1 and the label reads "2/2".
                        if (mVpTestpapers.getCurrentItem() >= cardSize) {
                            mVpTestpapers.setCurrentItem(cardSize - 1);
                        }
                        XLog.e("current：" + mVpTestpapers.getCurrentItem());
                        mTvCardsCount.setText(mVpTestpapers.getCurrentItem() + 1 + "/" + cardSize);
                        // The fragment at the current position now stands for a different card, so
                        // it reloads its data.
                        getCurrentFragment().refreshData();

                        // Removing the last card offers the restart dialog straight away; otherwise
                        // the pager shows the card that followed, not yet reviewed.
                        if (removedLast) {
                            isLastPage();
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        // On failure the card stays, and the count and buttons are left unchanged.
                        XLog.e(e.getErrorText());
                    }
                });
            }
        });
        mVpTestpapers.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page numbers start at 1, so getCurrentFragment subtracts 1 to compare with the
                // 0-based pager item.
                return CardVagueFragment.newInstance(position + 1, "");
            }

            @Override
            public int getCount() {
                return cardSize;
            }
        });
        mVpTestpapers.setOffscreenPageLimit(3);
        mVpTestpapers.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTvCardsCount.setText(mVpTestpapers.getCurrentItem() + 1 + "/" + cardSize);
                currentCardState = false;
                setButtonUI();
                getCurrentFragment().setState(currentCardState);
            }
        });
    }

    /**
     * Same scan as the main review screen, but it matches getmPageNo() - 1 against the current
     * item; returns null when no visible fragment matches.
     */
    private CardVagueFragment getCurrentFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f instanceof CardVagueFragment) {
                CardVagueFragment fragment = (CardVagueFragment) f;
                if (fragment.getmPageNo() - 1 == mVpTestpapers.getCurrentItem()) {
                    return fragment;
                }
            }
        }
        return null;
    }


    /**
     * Despite its name, this shows a dialog rather than checking anything: close dismisses it and
     * ends the activity, and confirm restarts the review through initState.
     */
    private void isLastPage() {
        HintOneDialog oneDialog = new HintOneDialog(mTvCardsCount.getContext(),
                false, null);
        oneDialog.setDialog("已经复习完毕，是否重新复习模糊本？",
                "关闭", R.color.font4, v -> {
                    oneDialog.dismiss();
                    finish();
                }, "确定", R.color.main_color, v -> {
                    initState();
                    oneDialog.dismiss();
                });
        oneDialog.show();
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
    }

    @Override
    public void finish() {
        super.finish();

    }
}
