/*
 * Runs a card-review screen: a pager that the user cannot swipe freely shows one card fragment per
 * position, and a bottom bar first reveals the answer and then marks the card remembered or
 * forgotten. The integer from, read from the launching intent, decides how the page count is
 * loaded, which buttons act and what closing the screen does. With from 2 each forget tap is sent
 * to the server at once. Modes 1, 3 and 4 collect item ids in the remembered, forgotten and
 * chapter lists and submit them when finish runs. bindViews, setupListeners and loadData must run
 * in that order, and every progress label and end-of-deck check is derived from the shared
 * chapter's start index and total count.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.content.Intent;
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
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.view.CanotSlidingViewpager;

import app.logging.core.LogUtil;
import app.study.base.common.account.UserManager;
import app.study.base.data.model.ReviewCard;
import app.study.base.data.remote.response.page.PageResult;
import app.study.base.ui.dialog.TipDialog;
import app.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The button bar, the swipe lock and the submission all read the same id lists, which loadData
 * replaces with empty lists.
 */
public class FastmemoryCardsActivity extends BaseActivity {

    public CanotSlidingViewpager cardPager;

    public TextView forgetButton,forgottenTag,rememberButton,rememberedTag;

    public ImageView cardImage;

    public TextView progressText;

    public TextView revealButton;

    /**
     * Per-group tallies used only when from is 4 and courseId is 0; each entry holds a count and
     * comma-joined remembered, forgotten and chapter ids for one group id, and submitAndExit sends
     * each entry on its own.
     */
    public List<RequestBean> requestBeans = new ArrayList<>();

    public ConstraintLayout bottomLayout;
    /**
     * Supplies startIndex and totalCount for paging and progress; it comes from the intent, but
     * onCreate replaces it with a fresh Chapter when from is 2 or 4, and the server response then
     * fills in the counts.
     */
    public Chapter chapter;

    public int knowledgeId;
    public int courseId;

    /**
     * Mode read from the intent, defaulting to 1; the values 1 to 4 take different branches in
     * loadData, the click handlers, handleLastPage and finish.
     */
    public int from;

    /**
     * An id sits in at most one of this list and rememberedWords, because each click handler
     * refuses to mark a card already held in the other list.
     */
    public List<String> forgottenWords;

    public List<String> rememberedWords;

    /**
     * Distinct chapter ids of marked cards, later joined with commas into the summary request.
     */
    public List<String> chapterIds;

    /**
     * Item ids whose answer has been shown; only these cards get the remember and forget buttons.
     */
    public List<String> revealedWords;


    /**
     * Deletes later repeats in place and returns the same list, keeping first-occurrence order; j
     * steps back after a removal because the next element shifts into index j. Example: [x, y, x]
     * loses index 2 while i is 0, leaving [x, y].
     */
    public final List<String> removeDuplicates(List<String> originalList) {
        for (int i = 0; i < originalList.size(); i++) {
            for (int j = i + 1; j < originalList.size(); j++) {
                if (originalList.get(i).equals(originalList.get(j))) {
                    originalList.remove(j);
                    j--;
                }
            }
        }
        return originalList;
    }

    /**
     * Sends one card id and receives the number of cards still left; zero or less closes the
     * screen, otherwise every card fragment reloads, the pager advances and the chapter is rebuilt
     * around the remaining count.
     */
    public final void recordCardResult(ReviewCard b) {
        getApi().submitFastCard(b.getCardId()).subscribe(new MyObserver<Integer>() {
            @Override
            public void error(UnDealException e) throws Exception {
                LogUtil.error(e.getErrorText());
            }

            @Override
            public void success(Integer alreadyCount) throws Exception {
                if (alreadyCount<=0){
                    // 完成，退出页面
                    finish();
                }else {
                        List<Fragment> list = getSupportFragmentManager().getFragments();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof CardChapterFragment) {
                                ((CardChapterFragment) list.get(i)).loadChapter();
                            }
                        }
                        // Uses the old totals, before they are replaced below; item 4 with start 0
                        // and total 5 gives 4 + 1 + 0 = 5, so this is the last page.
                        if (cardPager.getCurrentItem() + 1 + chapter.getStartIndex() == chapter.getTotalCount()) {
                            //存在本页面最后一个
                            handleLastPage();
                        } else {
                            showNextCard();
                        }
                        // With start 0 and total set to the remaining count, getCount returns that
                        // count once notifyDataSetChanged runs, and the label below shows for
                        // example 1/3.
                        chapter.setStartIndex(0);
                        chapter.setTotalCount(alreadyCount);
                        cardPager.getAdapter().notifyDataSetChanged();
                        progressText.setText(chapter.getStartIndex() + cardPager.getCurrentItem() + 1 + "/" + chapter.getTotalCount());
                }

            }
        });
    }
    /**
     * Returns the card fragment that is visible and whose page number equals the pager's current
     * item, or null when none matches. The page-number check tells it apart from the other card
     * fragments that the offscreen limit may keep attached.
     */
    public final CardChapterFragment findCurrentCardFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof CardChapterFragment) {
                CardChapterFragment cardChapterFragment = (CardChapterFragment) fragment;
                if (cardChapterFragment.getPageNo() == cardPager.getCurrentItem()) {
                    return cardChapterFragment;
                }
            }
        }
        return null;
    }

    public boolean isWordRevealed(ReviewCard b) {
        if (revealedWords.contains(b.getItemId())) {
            return true;
        }
        return false;
    }


    /**
     * Styles the status bar, wires the three buttons and installs the pager adapter; the adapter
     * has to exist before loadData calls getAdapter().
     */
    public final void setupListeners() {

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(2131100036));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        bindBackButton(cardImage);

        revealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is added before the refresh so that updateButtonState switches this card
                // to the remember and forget buttons.
                ReviewCard b = findCurrentCardFragment().getContent();
                revealedWords.add(b.getItemId());
                updateButtonState(findCurrentCardFragment().getContent());
                findCurrentCardFragment().showAnswer();
            }
        });
        rememberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReviewCard b = findCurrentCardFragment().getContent();
                // A card already marked forgotten keeps that mark; only a toast is shown.
                if (forgottenWords.contains(b.getItemId())) {
                    ToastUtil.getInstance().show(FastmemoryCardsActivity.this.getContext(), "不能更改状态哦");
                    return;
                }
                // Read before the remove-and-add below, so a repeat tap on a remembered card is
                // not counted again in requestBeans.
                boolean alreadyRemembered = rememberedWords.contains(b.getItemId());
                // Removing and then adding leaves exactly one copy of the id, at the end of the
                // list.
                forgottenWords.remove(b.getItemId());
                rememberedWords.remove(b.getItemId());
                rememberedWords.add(b.getItemId());
                if (!chapterIds.contains(b.getChapterId())) {
                    chapterIds.add(b.getChapterId());
                }
                LogUtil.debug(rememberedWords);
                // The first remembered card of a group creates a bean with status 1, and later
                // cards of that group append to it. Example: cards a and b of group 7 give a bean
                // with id 7, count 2 and rememberedIds "a,b".
                if (from==4 && courseId== 0 && !alreadyRemembered) {
                    if (requestBeans.size()>0) {
                        Boolean isExist = false;
                        for (int i = 0; i < requestBeans.size(); i++) {
                            if (String.valueOf(requestBeans.get(i).id).equals(b.groupId)) {
                                requestBeans.get(i).count++;
                                // The comma is added only when the string is not empty, because a
                                // bean started by a forgotten card has empty rememberedIds.
                                requestBeans.get(i).rememberedIds = requestBeans.get(i).rememberedIds + (requestBeans.get(i).rememberedIds.isEmpty() ? "" : ",") + b.itemId;
                                requestBeans.get(i).chapterIds = requestBeans.get(i).chapterIds + "," + b.chapterId;
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            addUpdateBeanForCard(b, 1);
                        }
                    }else {
                        addUpdateBeanForCard(b, 1);
                    }
                }
                // Same end check as above: on the last card the pager stays put and handleLastPage
                // runs; otherwise it moves one page on.
                if (cardPager.getCurrentItem() + 1 + chapter.getStartIndex() == chapter.getTotalCount()) {
                    //存在本页面最后一个
                    handleLastPage();
                } else {
                    cardPager.setCurrentItem(cardPager.getCurrentItem() + 1);
                }
            }
        });
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only modes 1, 3 and 4 record a forget locally; mode 2 sends the card to the
                // server at once, and any other mode does nothing.
                if (from==1 || from==3 || from==4){
                    ReviewCard b = findCurrentCardFragment().getContent();
                    if (rememberedWords.contains(b.getItemId())) {
                        ToastUtil.getInstance().show(FastmemoryCardsActivity.this.getContext(), "不能更改状态哦");
                        return;
                    }
                    boolean alreadyForgotten = forgottenWords.contains(b.getItemId());
                    rememberedWords.remove(b.getItemId());
                    forgottenWords.remove(b.getItemId());
                    forgottenWords.add(b.getItemId());
                    // Here the page moves before the bookkeeping below; that bookkeeping reads
                    // only b and alreadyForgotten, both captured earlier, so the order does not
                    // change what is recorded.
                    if (cardPager.getCurrentItem() + 1 + chapter.getStartIndex() == chapter.getTotalCount()) {
                        //存在本页面最后一个
                        handleLastPage();
                    } else {
                        cardPager.setCurrentItem(cardPager.getCurrentItem() + 1);
                    }
                    if (!chapterIds.contains(b.getChapterId())) {
                        chapterIds.add(b.getChapterId());
                    }
                    // Mirrors the remember handler with status 2 and forgottenIds.
                    if (from==4 && courseId == 0 && !alreadyForgotten) {
                        if (requestBeans.size()>0) {
                            Boolean isExist = false;
                            for (int i = 0; i < requestBeans.size(); i++) {
                                if (String.valueOf(requestBeans.get(i).id).equals(b.groupId)) {
                                    requestBeans.get(i).count++;
                                    requestBeans.get(i).forgottenIds = requestBeans.get(i).forgottenIds + (requestBeans.get(i).forgottenIds.isEmpty() ? "" : ",") + b.itemId;
                                    requestBeans.get(i).chapterIds = requestBeans.get(i).chapterIds + "," + b.chapterId;
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                addUpdateBeanForCard(b, 2);
                            }
                        }else {
                            addUpdateBeanForCard(b, 2);
                        }
                    }
                }else if (from==2){
                    ReviewCard b = findCurrentCardFragment().getContent();
                    recordCardResult(b);
                }
            }
        });


        cardPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Pages cover the cards from startIndex to the end: total 10 with start 0 gives 10
                // pages, start 4 gives 6.
                return chapter.getTotalCount()-chapter.getStartIndex();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page fragment gets its position, the mode, the chapter and knowledgeId.
                return CardChapterFragment.newInstance(position,from, chapter, knowledgeId);
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        cardPager.setOffscreenPageLimit(3);
        // Every page change refreshes the progress label, the button bar and the swipe lock for
        // the newly shown card.
        cardPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                progressText.setText(chapter.getStartIndex() + cardPager.getCurrentItem() + 1 + "/" + chapter.getTotalCount());
                showNextCard();
            }
        });
    }

    /**
     * Resets the session lists, then sets the page count by mode: 1 keeps the passed chapter, 2
     * and 4 ask the server, 3 shows a single card. Each branch ends with notifyDataSetChanged so
     * the pager rebuilds its pages.
     */
    public final void loadData() {
        forgottenWords = new ArrayList<>();
        rememberedWords = new ArrayList<>();
        chapterIds = new ArrayList<>();
        revealedWords = new ArrayList<>();
        requestBeans = new ArrayList<>();
        if (from==1){
            // Start 0, current item 0 and total 10 give the label 1/10.
            progressText.setText(chapter.getStartIndex() + cardPager.getCurrentItem() + 1 + "/" + chapter.getTotalCount());
            cardPager.getAdapter().notifyDataSetChanged();
        }else if (from==2){
            getApi().getFastCardCount().subscribe(new MyObserver<Integer>() {
                @Override
                public void success(Integer data) throws Exception {
                    chapter.setStartIndex(0);
                    chapter.setTotalCount(data);

                    progressText.setText(chapter.getStartIndex() + cardPager.getCurrentItem() + 1 + "/" + chapter.getTotalCount());
                    cardPager.getAdapter().notifyDataSetChanged();
                }
            });
        }else if (from==3){
            chapter.setStartIndex(0);
            chapter.setTotalCount(1);
            progressText.setText(chapter.getStartIndex() + cardPager.getCurrentItem() + 1 + "/" + chapter.getTotalCount());
            cardPager.getAdapter().notifyDataSetChanged();
        }else if (from==4){
            HomeFragment.refreshType = 2;
            RequestBean requestBean = new RequestBean();
            requestBean.id = courseId;
            requestBean.userId = UserManager.getInstance().getUserId(getContext());
            getApi().getCourseReviewCards(requestBean).subscribe(new MyObserver<PageResult<ReviewCard>>() {
                @Override
                public void success(PageResult<ReviewCard> data) throws Exception {
                    // An empty review set closes the screen and then shows a tip dialog; finish
                    // passes through submitAndExit, which with nothing recorded only closes.
                    if (data.getTotal() >0) {
                        chapter.setCourseId(courseId);
                        chapter.setStartIndex(0);
                        chapter.setTotalCount(data.getTotal());
                        // Leaves out startIndex, which was just set to 0, so the label matches the
                        // form used by the other modes.
                        progressText.setText(cardPager.getCurrentItem() + 1 + "/" + data.getTotal());
                        cardPager.getAdapter().notifyDataSetChanged();
                    }else {
                        finish();
                        new TipDialog(FastmemoryCardsActivity.this,"暂无遗忘点").show();
                    }
                }
            });
        }

    }

    /**
     * Looks up every view field; setupListeners and loadData use these fields, so this must run
     * first.
     */
    public final void bindViews() {
        cardImage = (ImageView) findViewById(R.id.top_image);
        progressText = (TextView) findViewById(R.id.progress_tv);
        bottomLayout = (ConstraintLayout) findViewById(R.id.bottomLayout);
        forgetButton = (TextView) findViewById(R.id.unknown_tv);
        rememberButton = (TextView) findViewById(R.id.known_tv);
        revealButton = (TextView) findViewById(R.id.showAnswer);
        forgottenTag = (TextView) findViewById(R.id.forgotten_tag);
        cardPager = (CanotSlidingViewpager) findViewById(R.id.card_pager);
        ConstraintLayout bottomHomeButton = (ConstraintLayout) findViewById(R.id.homeLayout);
        rememberedTag = (TextView) findViewById(R.id.remembered_tag);
    }

    /**
     * Mode 2 jumps back to the first page without animation; other modes stay on the last card,
     * refresh the bar and lock, and all but mode 3 show a last-page toast.
     */
    public final void handleLastPage() {
        if (from==2){
            cardPager.setCurrentItem(0,false);
        }else {
            showNextCard();
            if (from!=3) {
                ToastUtil.getInstance().show(getContext(), "最后一页");
            }
        }
    }

    /**
     * Appends each element followed by the separator, then drops the final character; ["a", "b"]
     * builds "a,b," and returns "a,b", and an empty list returns an empty string.
     */
    public String join(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(separator);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }


    /**
     * Three states: no card hides the whole bar; an unrevealed card shows only the reveal button;
     * a revealed card shows remember and forget plus a tag for whichever mark it already has.
     */
    public void updateButtonState(ReviewCard b) {
        if (b == null) {
            bottomLayout.setVisibility(View.GONE);
        } else if (!revealedWords.contains(b.getItemId())) {
            bottomLayout.setVisibility(View.VISIBLE);
            revealButton.setVisibility(View.VISIBLE);
            forgetButton.setVisibility(View.GONE);
            rememberButton.setVisibility(View.GONE);
            forgottenTag.setVisibility(View.GONE);
            rememberedTag.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            revealButton.setVisibility(View.GONE);
            forgetButton.setVisibility(View.VISIBLE);
            rememberButton.setVisibility(View.VISIBLE);
            if (forgottenWords.contains(b.getItemId())) {
                forgottenTag.setVisibility(View.VISIBLE);
            }else {
                forgottenTag.setVisibility(View.GONE);
            }

            if (rememberedWords.contains(b.getItemId())) {
                rememberedTag.setVisibility(View.VISIBLE);
            }else {
                rememberedTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the bar and the swipe lock for whatever card is current; it does not move the
     * pager.
     */
    public void showNextCard() {
        updateButtonState(findCurrentCardFragment().getContent());
        updateSwipeLock();
    }

    /**
     * Starts a group entry with count 1; status 1 puts the id in rememberedIds and 2 in
     * forgottenIds, setting the other to empty so later appends can test isEmpty. Any other status
     * assigns neither id field.
     */
    public final void addUpdateBeanForCard(ReviewCard b, int myStatus) {
        RequestBean requestBean = new RequestBean();
        requestBean.id = b.getGroupId();
        requestBean.count = 1;
        requestBean.chapterIds = b.getChapterId();
        requestBean.userId = UserManager.getInstance().getUserId(getContext());
        if (myStatus == 1) {
            requestBean.rememberedIds = b.getItemId();
            requestBean.forgottenIds = "";
        } else if (myStatus == 2) {
            requestBean.rememberedIds = "";
            requestBean.forgottenIds = b.getItemId();
        }
        requestBeans.add(requestBean);
    }

    /**
     * Enables left scrolling on the pager only after the current card is marked remembered or
     * forgotten; with no current card it stays disabled.
     */
    public final void updateSwipeLock() {
        ReviewCard b = findCurrentCardFragment().getContent();
        if (b == null) {
            cardPager.setCanLeftScroll(false);
            LogUtil.debug(b);
        } else if (rememberedWords.contains(b.getItemId()) || forgottenWords.contains(b.getItemId())) {
            cardPager.setCanLeftScroll(true);
        } else {
            cardPager.setCanLeftScroll(false);
        }

    }

    /**
     * Closes the screen on completion or error through super.finish, which skips the overridden
     * finish so the submission does not start again. When several beans are sent, each call closes
     * the activity as its own request ends.
     */
    public final void submitTodayProgress(RequestBean requestBean) {
        getApi().updateTodayReview(requestBean).subscribe(new MyObserver<Integer>() {
            @Override
            public void complete() {
                super.complete();
                LogUtil.info("更新今日复习进度成功");
                FastmemoryCardsActivity.super.finish();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                LogUtil.error("更新今日复习进度失败:" + e.getErrorText());
                FastmemoryCardsActivity.super.finish();
            }
        });
    }

    /**
     * Closes without a request when nothing is recorded: mode 3 with both lists empty, mode 4 with
     * a course and both lists empty, or mode 4 without a course and no group beans. Mode 1 always
     * submits.
     */
    public final void submitAndExit() {
        // 没数据情况下，直接退出
        if (from==3 &&  rememberedWords.size() + forgottenWords.size() <= 0){
            super.finish();
            return;
        }else if (from==4){
            if (courseId!=0){
                // 课程卡片
                if (rememberedWords.size() <= 0 && forgottenWords.size() <= 0) {
                    super.finish();
                    return;
                }
            }else {
                if (requestBeans.size() <= 0) {
                    super.finish();
                    return;
                }
            }
        }

        // Duplicates are dropped in place before joining, so each id is sent once.
        removeDuplicates(rememberedWords);
        removeDuplicates(forgottenWords);

        RequestBean requestBean = new RequestBean();
        requestBean.userId = UserManager.getInstance().getUserId(getContext());
        requestBean.chapterId = chapter.getId();
        requestBean.id = chapter.getCourseId();
        // Mode 3 sends knowledge ids; other modes send count, item ids, total and chapter ids.
        // Example: remembered [a] and forgotten [b, c] give count 3, rememberedIds "a" and
        // forgottenIds "b,c".
        if (from==3){
            requestBean.knowledgeId = knowledgeId;
            requestBean.rememberedKnowledgeIds = join(rememberedWords, ',');
            requestBean.forgottenKnowledgeIds = join(forgottenWords, ',');
        }else {
            requestBean.count = rememberedWords.size() + forgottenWords.size();
            requestBean.rememberedIds = join(rememberedWords, ',');
            requestBean.forgottenIds = join(forgottenWords, ',');

            requestBean.total = chapter.getTotalCount();
            requestBean.chapterIds = join(chapterIds, ',');
        }

        // Mode 4 without a course sends each group bean and ignores the summary bean built above;
        // with a course it sends the summary.
        if (from==4){
            if (courseId==0) {
                for (int i = 0; i < requestBeans.size(); i++) {
                    submitTodayProgress(requestBeans.get(i));
                }
            }else {
                submitTodayProgress(requestBean);
            }
        }else if (from==3){
            getApi().updateKnowledgeReview(requestBean).subscribe(new MyObserver() {
                @Override
                public void complete() {
                    super.complete();
                    // Closes on completion, and on error as well after a toast.
                    FastmemoryCardsActivity.super.finish();
                }

                @Override
                public void error(UnDealException e) throws Exception {
                    super.error(e);
                    ToastUtil.getInstance().show(FastmemoryCardsActivity.this.getContext(), "更新补分数据失败");
                    FastmemoryCardsActivity.super.finish();
                }
            });
        }else if (from==1){
            getApi().updateCardReview(requestBean).subscribe(new MyObserver<String>() {
                @Override
                public void complete() {
                    super.complete();
                    LogUtil.info("更新闪记卡复习进度成功");
                    FastmemoryCardsActivity.super.finish();
                }

                @Override
                public void error(UnDealException e) throws Exception {
                    LogUtil.error("更新闪记卡复习进度失败:" + e.getErrorText());
                    FastmemoryCardsActivity.super.finish();
                }
            });
        }

    }

    /**
     * Modes 1, 3 and 4 submit first and close only from a request callback or an early exit; other
     * modes close at once. Every finish call in this class, including the ones in recordCardResult
     * and the empty-review branch, passes through here.
     */
    @Override
    public void finish() {
        if (from==1  ||  from==4 || from==3) {
            // 先提交复习结果，提交完成后再关闭页面
            submitAndExit();
        }else {
            super.finish();
        }
    }

    /**
     * Reads the chapter, mode, knowledge id and course id from the intent; modes 2 and 4 start
     * from an empty chapter because their counts come from the server. The three setup calls must
     * stay in this order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492901);
        Intent intent = getIntent();
        chapter = intent.getParcelableExtra("chapter");
        from = intent.getIntExtra("from", 1);
        intent.getIntExtra("count", 1);
        knowledgeId = intent.getIntExtra("knowledge", 0);
        courseId = intent.getIntExtra("courseId", 0);
        if (from == 2 || from==4) {
            chapter = new Chapter();
        }
        bindViews();
        setupListeners();
        loadData();
    }
}
