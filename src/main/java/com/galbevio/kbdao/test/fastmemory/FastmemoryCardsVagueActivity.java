/*
 * Runs a review of the cards in the vague notebook, one card per ViewPager page, with buttons to
 * reveal the answer, move on, or mark the card remembered. The pager's page count is cardCount,
 * which comes from the server and is refreshed after each removal. Each page is a
 * CardVagueFragment created with a 1-based page number, and findVisibleCardFragment uses that
 * number to reach the fragment for the current page. isFlipped records whether the answer side is
 * showing; a page change, Next or a removal resets it, and updateFlipViews animates the buttons to
 * match. Reaching the end opens a dialog that offers to start over through resetPager or to close.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.util.AnimationUtils;

import common.log.core.Logger;
import common.ui.dialog.MessageDialog;

import java.util.List;

/**
 * 模糊本里的复习，通过按钮控制，进行复习
 */
public class FastmemoryCardsVagueActivity extends BaseActivity {


    @Override
    public void finish() {
        super.finish();
    }

    public ImageView ivBack;

    public TextView tvProgress;

    public TextView tvRemembered;
    public TextView tvNext;
    public TextView tvShowAnswer;
    public TextView tvHint;

    public ViewPager viewPager;

    /**
     * Number of pages the adapter reports. It stays 0 until the server count arrives, so the pager
     * starts empty.
     */
    public int cardCount;
    public boolean isFlipped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastmemory_vague2);

        // setupListeners must run before resetPager and loadCardCount, because it installs the
        // adapter that the count callback calls notifyDataSetChanged on.
        initViews();
        setupListeners();
        resetPager();
        loadCardCount();
    }

    public final void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvProgress = findViewById(R.id.tv_progress);
        ConstraintLayout constraintLayout = findViewById(R.id.cl_content);

        tvRemembered = findViewById(R.id.tv_answer_one);
        tvNext = findViewById(R.id.tv_next);
        tvShowAnswer = findViewById(R.id.tv_question_one);
        tvHint = findViewById(R.id.tv_question_two);

        viewPager = findViewById(R.id.viewpager_content);
    }

    public final void loadCardCount() {
        getApi().getVagueCardCount().subscribe(new MyObserver<Integer>() {
            @Override
            public void success(Integer data) throws Exception {
                // The progress label counts from 1: current item 0 with 12 cards reads "1/12".
                // Notifying the adapter makes the pager read the new getCount.
                cardCount = data;

                tvProgress.setText((viewPager.getCurrentItem() + 1) + "/" + cardCount);
                viewPager.getAdapter()
                        .notifyDataSetChanged();
            }
        });
    }

    public final void setupListeners() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_yellow));


        // 8192 is the platform's light-status-bar UI flag, which draws dark status icons over the
        // yellow bar. setSystemUiVisibility replaces any other flags already set on the decor
        // view.
        int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 8192;
        getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initBackButton(ivBack);

        tvShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardVagueFragment visibleFragment = findVisibleCardFragment();
                // Ignores the tap when no page fragment is visible or when its card has not loaded
                // content yet.
                if (visibleFragment == null || !visibleFragment.hasContent()) {
                    return;
                }
                isFlipped = true;
                updateFlipViews();
                visibleFragment.updateTip(isFlipped);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!findVisibleCardFragment().hasContent()) {
                    return;
                }
                isFlipped = false;
                updateFlipViews();

                // On the last page, for example item 11 of 12, Next opens the completion dialog
                // instead of moving to another page.
                if (viewPager.getCurrentItem() + 1 == cardCount) {
                    showCompleteDialog();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });
        tvRemembered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!findVisibleCardFragment().hasContent()) {
                    return;
                }
                // The card is removed by its title. The server replies with the number of vague
                // cards left, which becomes the new page count.
                getApi().removeVagueCard(findVisibleCardFragment().getTitle())
                        .subscribe(new MyObserver<Integer>() {
                            @Override
                            public void success(Integer data) throws Exception {
                                cardCount = data;
                                // Removing the final card leaves nothing to review, so the screen
                                // closes.
                                if (cardCount < 1) {
                                    finish();
                                    return;
                                }
                                isFlipped = false;
                                updateFlipViews();
                                // Whether the removed card was the last one; read before the
                                // notify, which may already move the pager back.
                                boolean removedLast = viewPager.getCurrentItem() >= cardCount;
                                viewPager.getAdapter()
                                        .notifyDataSetChanged();
                                // Keeps the current item inside the shorter list: removing item 4
                                // of 5 leaves 4 cards, so the pager moves to item 3.
                                if (viewPager.getCurrentItem() >= cardCount) {
                                    viewPager.setCurrentItem(cardCount - 1);
                                }
                                Logger.e("current：" + viewPager.getCurrentItem());
                                tvProgress.setText((viewPager.getCurrentItem() + 1) + "/" + cardCount);
                                // Page fragments are tied to page numbers rather than to cards, so
                                // the fragment now at this position is refreshed to show the card
                                // that moved into it.
                                findVisibleCardFragment().refresh();

                                // Only after the last card; otherwise the card that followed, not
                                // yet reviewed, is shown.
                                if (removedLast) {
                                    showCompleteDialog();
                                }
                            }

                            @Override
                            public void error(UnDealException ude) throws Exception {
                                Logger.e(ude.getErrorText());
                            }
                        });
            }
        });
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return cardCount;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position p gets page number p + 1. findVisibleCardFragment relies on this offset
                // to match a fragment to the current item.
                return CardVagueFragment.newInstance(position + 1, "");
            }
        });
        // Because up to three pages are kept alive on each side, several CardVagueFragment
        // instances can be visible at once. This is why findVisibleCardFragment also compares page
        // numbers.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // A newly selected page always starts on its question side, and updateTip tells
                // the fragment so.
                tvProgress.setText((viewPager.getCurrentItem() + 1) + "/" + cardCount);
                isFlipped = false;
                updateFlipViews();
                findVisibleCardFragment().updateTip(isFlipped);

            }
        });
    }

    /**
     * 重新复习
     */
    public final void resetPager() {
        // Returns to the first page, fetches the count again because removals may have changed it,
        // and hides the answer.
        viewPager.setCurrentItem(0);
        loadCardCount();
        isFlipped = false;
        updateFlipViews();
    }

    /**
     * 结束的对话框
     */
    public final void showCompleteDialog() {
        // The first button dismisses the dialog and closes the activity; the confirm button
        // dismisses it and restarts the review through resetPager.
        MessageDialog dialog = new MessageDialog(tvProgress.getContext(), false, null);
        dialog.setContent("已经复习完毕，是否重新复习模糊本？", "关闭", R.color.textColor,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                },
                "确定", R.color.LwColorPrimary, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetPager();
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }


    public final void updateFlipViews() {
        // When flipped, the remembered, next and hint views are shown and the show-answer view is
        // hidden. When not flipped, all four are reversed, each animated over 300 ms.
        if (isFlipped) {
            AnimationUtils.animateVisibility(tvRemembered, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            AnimationUtils.animateVisibility(tvNext, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            AnimationUtils.animateVisibility(tvShowAnswer, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
            AnimationUtils.animateVisibility(tvHint, AnimationUtils.AnimationState.STATE_SHOW, 300L);
        } else {
            AnimationUtils.animateVisibility(tvRemembered, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
            AnimationUtils.animateVisibility(tvNext, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
            AnimationUtils.animateVisibility(tvShowAnswer, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            AnimationUtils.animateVisibility(tvHint, AnimationUtils.AnimationState.STATE_HIDDEN, 300L);
        }
    }

    /**
     * 找到当前显示的fragment
     */
    public final CardVagueFragment findVisibleCardFragment() {
        // Returns the visible CardVagueFragment whose page number minus one equals the pager's
        // current item. It returns null when none matches, for example before the adapter has
        // created that page.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment.isVisible() && fragment instanceof CardVagueFragment) {
                CardVagueFragment currentFragment = (CardVagueFragment) fragment;
                if (currentFragment.getPageNo() - 1 == viewPager.getCurrentItem()) {
                    return currentFragment;
                }
            }
        }
        return null;
    }
}
