/*
 * Runs a flash-card review session: a pager shows one CardChapterFragment per card, and the user
 * reveals each answer, then marks the card as sure or vague. The integer mode from, read from the
 * intent, decides how the page count is filled in initState and how marks are sent when the screen
 * closes. Mode 1 uses the chapter passed in, mode 2 counts cards with getVagueFastmemoryCarsCount
 * and deletes one on the server per sure tap, mode 3 is a single-card report, and mode 4 loads a
 * review set from the server. Marks are kept as reviewId strings in shared lists that the buttons,
 * the scroll lock and the knowledge-question bar all read. Closing goes through finish, which for
 * modes 1, 3 and 4 submits progress first and only really closes in the request callback.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.SPManagerKt;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.FastMemoryCard;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToastManage;
import com.lib.ui.view.CanotSlidingViewpager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FastmemoryCardsActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; KEY_FROM selects the mode, and KEY_CHAPTER is ignored in
     * modes 2 and 4.
     */
    public static final String KEY_FROM = "from";
    public static final String KEY_COUNT = "count";
    public static final String KEY_KNOWLEDGE = "knowledge";
    public static final String KEY_CHAPTER = "chapter";
    public static final String KEY_COURSE = "courseId";
    private Chapter mChapter;
    private ConstraintLayout mClActionKnowledgeQuestions;
    private TextView mTvActionKnowledgeQuestions;
    private ImageView mIvVipFlag;
    private CardView mButtonShowAnswer;

    private ImageView mIvBack;
    private TextView mTvCardsCount;
    private ConstraintLayout mClBottom;
    private TextView mTvSure;
    private TextView mTvVague;
    private TextView mTvShowAnswer;
    private TextView mTvIsPre;
    private TextView mTvIsvaguePre;
    private CanotSlidingViewpager mVpTestpapers;
    /**
     * reviewIds marked sure; a card is never in both this list and vagues, because each click
     * handler refuses to switch a card already in the other list.
     */
    List<String> sures;
    /**
     * reviewIds marked vague; the knowledge-question bar is shown only for cards in this list.
     */
    List<String> vagues;
    /**
     * pushIds of every card marked in this session, with no duplicates; joined into the mode 1 and
     * mode 4 progress requests.
     */
    List<String> pushIds;
    /**
     * reviewIds whose answer is currently revealed; the show-answer button toggles membership.
     */
    List<String> shows;
    /**
     * Used only in mode 4 with courseId 0: one request per course, each holding that course's
     * marked reviewIds, so progress can be sent separately for each course.
     */
    List<RequestBean> submitList = new ArrayList<>();

    /**
     * from defaults to 1 when the extra is missing.
     */
    private int from, count = 0;
    private int knowledgeID;
    /**
     * In mode 4 a courseId of 0 makes marks group per card's own course in submitList, otherwise a
     * single request for this course is sent.
     */
    private int courseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastmemory_cards);


        // Modes 2 and 4 replace this with a fresh Chapter below, so they need only KEY_COURSE.
        mChapter = (Chapter) getIntent().getSerializableExtra(KEY_CHAPTER);
        from = getIntent().getIntExtra(KEY_FROM, 1);
        count = getIntent().getIntExtra(KEY_COUNT, 1);
        knowledgeID = getIntent().getIntExtra(KEY_KNOWLEDGE, 0);
        courseId = getIntent().getIntExtra(KEY_COURSE, 0);
        if (from == 2 || from == 4) {
            mChapter = new Chapter();
            mChapter.setCourseId(courseId);

        }
        // Order matters: initSetup uses the views found by initView, and initState calls
        // getAdapter() on the pager, which is only set inside initSetup.
        initView();
        initSetup();
        initState();
        configVipItem();
    }

    /**
     * Clears all mark lists, then sets the chapter's done and total counts per mode and refreshes
     * the pager so getCount picks up the new total. Modes 2 and 4 set the counts only when their
     * request returns.
     */
    private void initState() {
        sures = new ArrayList<>();
        vagues = new ArrayList<>();
        pushIds = new ArrayList<>();
        shows = new ArrayList<>();
        submitList = new ArrayList<>();
        if (from == 1) {
            // The first three operands are ints, so they are summed before string concatenation:
            // done 5, current page 0, total 20 gives "6/20".
            mTvCardsCount.setText(mChapter.getDoneCount() + mVpTestpapers.getCurrentItem() + 1 + "/" + mChapter.getTotalCount());
            mVpTestpapers.getAdapter().notifyDataSetChanged();
        } else if (from == 2) {
            // The returned number is taken as the total of cards for this course, and doneCount is
            // reset so the pager shows every one of them.
            getNetData().getVagueFastmemoryCarsCount(courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Integer>() {
                @Override
                public void success(Integer integer) throws Exception {
                    mChapter.setDoneCount(0);
                    mChapter.setTotalCount(integer);
                    mTvCardsCount.setText(mChapter.getDoneCount() + mVpTestpapers.getCurrentItem() + 1 + "/" + mChapter.getTotalCount());
                    mVpTestpapers.getAdapter().notifyDataSetChanged();
                }
            });

        } else if (from == 3) {
            //report
            mChapter.setDoneCount(0);
            // A total of 1 gives the pager exactly one page.
            mChapter.setTotalCount(1);
            mTvCardsCount.setText(mChapter.getDoneCount() + mVpTestpapers.getCurrentItem() + 1 + "/" + mChapter.getTotalCount());
            mVpTestpapers.getAdapter().notifyDataSetChanged();
        } else if (from == 4) {
            //调接口，请求复习数据
            HomeFragment.rfData = 2;
            // The user code string is parsed with Integer.valueOf, which throws
            // NumberFormatException if it is not numeric.
            RequestBean requestBean = new RequestBean();
            requestBean.courseId = courseId;
            requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
            getNetData().getReviewFastMemoryCardsV2(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<PageList<FastMemoryCard>>() {
                @Override
                public void success(PageList<FastMemoryCard> r) throws Exception {
                    // Only the total from the page list is used here; the cards themselves are
                    // loaded by the fragments.
                    if (r.getTotal() > 0) {
                        mChapter.setCourseId(courseId);
                        mChapter.setDoneCount(0);
                        mChapter.setTotalCount(r.getTotal());
                        // doneCount was just set to 0, so this matches the counter format used
                        // elsewhere.
                        mTvCardsCount.setText(mVpTestpapers.getCurrentItem() + 1 + "/" + r.getTotal());
                        //刷新一下pagerAdapter
                        mVpTestpapers.getAdapter().notifyDataSetChanged();
                    } else {
                        // No cards to review closes the screen; finish then goes through
                        // updateProgress, which returns at once because nothing is marked.
                        finish();
                        ToastFormat toastFormat = new ToastFormat(FastmemoryCardsActivity.this, "暂无遗忘点");
                        toastFormat.show();
                    }
                }
            });
        }
    }

    /**
     * Shows the knowledge-question bar only when the current card is marked vague, and inside it
     * shows the VIP flag when the permission check reports MarkType.VIP; otherwise the bar is
     * hidden.
     */
    private void applyVipItem() {
        FastMemoryCard fastMemoryCard = (getCurrentFragment()).getFastMemoryCard();
        if (fastMemoryCard != null && vagues.contains(fastMemoryCard.getReviewId())) {
            mClActionKnowledgeQuestions.setVisibility(View.VISIBLE);
            Module.getIns().provideVIPManager().getPermissionsPractiseKnowledgeQuestion_fastCard()
                    .doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
                        @Override
                        public void accept(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                            if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP){
                                mIvVipFlag.setVisibility(View.VISIBLE);
                            }else {
                                mIvVipFlag.setVisibility(View.GONE);
                            }
                        }
                    }).subscribe();

        } else {
            mClActionKnowledgeQuestions.setVisibility(View.GONE);
        }
    }

    private void buryPoint(String prefixName) {
        MobclickAgent.onEvent(getActivity(), prefixName);
        JOperateInterface.getInstance(getApplicationContext()).onEvent(prefixName, null);
    }


    /**
     * Taps on the knowledge-question action repeat the permission check: MarkType.VIP opens the
     * VIP info screen, any other result opens the knowledge detail for the current card, whose
     * knowledgeId string is parsed as an int.
     */
    private void configVipItem() {
        mTvActionKnowledgeQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Module.getIns().provideVIPManager().getPermissionsPractiseKnowledgeQuestion_fastCard()
                        .doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
                            @Override
                            public void accept(VIPManager.ResTypeAndPermissionType markType) throws Exception {
                                if (markType.getMarkType() == VIPManager.MarkType.VIP) {
                                    JumpActivityHelp.jumpToVIPInfo(getActivity());
                                } else {
                                    FastMemoryCard fastMemoryCard = (Objects.requireNonNull(getCurrentFragment())).getFastMemoryCard();
                                    JumpActivityHelp.jumpToKnowledgeDetail(getActivity(), Integer.parseInt(fastMemoryCard.knowledgeId));
                                }
                            }
                        }).subscribe();

            }
        });
    }

    private void initSetup() {
        Window window = getWindow();
        // 要改变 Window 状态栏，必须要给其添加 Flag ，否则无效。
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // 浅色状态栏，使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The back icon calls finish, so it also triggers the progress upload in modes 1, 3 and 4.
        registerClickFinish(mIvBack);
        mButtonShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a card is shown.
                CardChapterFragment currentFragment = getCurrentFragment();
                // A null card also means there is nothing to reveal yet.
                if (currentFragment == null || currentFragment.getFastMemoryCard() == null) {
                    return;
                }

                // The hint toast is shown once; the preference saved next suppresses it on later
                // taps.
                if (!SPManagerKt.isShowFastCardShowHideHint(getContext())) {
                    ToastManage.getInstance().showToastStyle2(getContext(), "标记已熟记/模糊后可进入下一个知识点");
                    SPManagerKt.saveHaveShowFastCardShowHideHint(getContext());
                }


                FastMemoryCard fastMemoryCard = currentFragment.getFastMemoryCard();
                // Revealing a card once unlocks its sure and vague buttons for the rest of the
                // session, even after the answer is hidden again.
                visibleButtons.add(fastMemoryCard.getReviewId());
                if (shows.contains(fastMemoryCard.getReviewId())) {
                    shows.remove(fastMemoryCard.getReviewId());
                } else {
                    shows.add(fastMemoryCard.getReviewId());
                }
                setButtonUI(getCurrentFragment().getFastMemoryCard());

            }
        });
        //如果选中模糊的话，记录模糊的题目id，添加进vagues.
        mTvVague.setOnClickListener(new View.OnClickListener() {
            // Marking vague does not move to the next page; the user stays on the card and can
            // open its knowledge questions.
            @Override
            public void onClick(View v) {
                FastMemoryCard fastMemoryCard = getCurrentFragment().getFastMemoryCard();
                if (sures.contains(fastMemoryCard.getReviewId())) {
                    ToastManage.getInstance().showToastStyle3(getContext(), "不能更改状态哦");
                } else {
                    // Captured before the list is changed so a repeated vague tap is not counted
                    // twice in submitList.
                    boolean wasVague = vagues.contains(fastMemoryCard.getReviewId());
                    sures.remove(fastMemoryCard.getReviewId());
                    // Removing then adding keeps a single entry, moved to the end of the list.
                    vagues.remove(fastMemoryCard.getReviewId());
                    vagues.add(fastMemoryCard.getReviewId());
                    if (!pushIds.contains(fastMemoryCard.getPushId()))
                        pushIds.add(fastMemoryCard.getPushId());

                    XLog.e(vagues);
                    if (from == 4 && courseId == 0 && !wasVague) {

                        if (submitList.size() > 0) {
                            boolean isExist = false;
                            for (int i = 0; i < submitList.size(); i++) {
                                // The bean's int courseId is compared as a string with the card's
                                // string courseId. Example: an entry for course 7 holding master
                                // "r1", pushIds "p1", count 1, plus vague card r2 from course "7"
                                // with push p2 gives count 2, fuzzy "r2", pushIds "p1,p2".
                                if (String.valueOf(submitList.get(i).courseId).equals(fastMemoryCard.courseId)) {
                                    submitList.get(i).reviewedCount++;
                                    // The comma is added only when the string already has an id,
                                    // so the first id has no leading separator.
                                    submitList.get(i).fuzzyReviewedStr += (submitList.get(i).fuzzyReviewedStr.isEmpty() ? "" : ",") + fastMemoryCard.getReviewId();
                                    submitList.get(i).pushIds += "," + fastMemoryCard.getPushId();
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                setRequest(fastMemoryCard, 1);
                            }
                        } else {
                            setRequest(fastMemoryCard, 1);
                        }
                    }
                    // Page index plus done count plus one equals the total only on the last page.
                    if (mVpTestpapers.getCurrentItem() + 1 + mChapter.getDoneCount() == mChapter.getTotalCount()) {
                        isLastPage();
                    }
                    setCurrentButtonUI();
                    applyVipItem();
                }
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In modes 1, 3 and 4 a sure mark is kept locally and the pager advances; mode 2
                // instead deletes the card's vague record on the server.
                if (from == 1 || from == 3 || from == 4) {
                    FastMemoryCard fastMemoryCard = getCurrentFragment().getFastMemoryCard();
                    if (vagues.contains(fastMemoryCard.getReviewId())) {
                        ToastManage.getInstance().showToastStyle3(getContext(), "不能更改状态哦");
                    } else {
                        // Read before the lists change, so tapping sure again on the same card
                        // does not add it to submitList a second time.
                        boolean wasSure = sures.contains(fastMemoryCard.getReviewId());
                        vagues.remove(fastMemoryCard.getReviewId());
                        sures.remove(fastMemoryCard.getReviewId());
                        sures.add(fastMemoryCard.getReviewId());

                        // On the last page there is nowhere to advance, so isLastPage handles it
                        // instead of setCurrentItem.
                        if (mVpTestpapers.getCurrentItem() + 1 + mChapter.getDoneCount() == mChapter.getTotalCount()) {
                            isLastPage();
                        } else {
                            mVpTestpapers.setCurrentItem(mVpTestpapers.getCurrentItem() + 1);
                        }
                        if (!pushIds.contains(fastMemoryCard.getPushId()))
                            pushIds.add(fastMemoryCard.getPushId());

                        if (from == 4 && courseId == 0 && !wasSure) {


                            if (submitList.size() > 0) {
                                boolean isExist = false;
                                for (int i = 0; i < submitList.size(); i++) {
                                    if (String.valueOf(submitList.get(i).courseId).equals(fastMemoryCard.courseId)) {
                                        submitList.get(i).reviewedCount++;
                                        submitList.get(i).masterReviewedStr += (submitList.get(i).masterReviewedStr.isEmpty() ? "" : ",") + fastMemoryCard.getReviewId();
                                        submitList.get(i).pushIds += "," + fastMemoryCard.getPushId();
                                        isExist = true;
                                    }
                                }
                                if (!isExist) {
                                    setRequest(fastMemoryCard, 2);
                                }
                            } else {
                                setRequest(fastMemoryCard, 2);
                            }
                        }

                    }
                } else if (from == 2) {
                    FastMemoryCard fastMemoryCard = getCurrentFragment().getFastMemoryCard();
                    vagues.remove(fastMemoryCard.getReviewId());
                    //调用接口，删除该模糊卡片
                    applyVipItem();
                    // The server result replaces the page count, so the pager may shrink after
                    // this call.
                    deleteVague(fastMemoryCard);
                }
            }
        });

        mVpTestpapers.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions start at 0 for the first card not yet done; the fragment receives the
                // position, mode, chapter and knowledge id.
                return CardChapterFragment.newInstance(position, from, mChapter, knowledgeID);
            }

            @Override
            public int getCount() {
                // Pages cover only the cards not yet done: total 20 with 5 done gives 15 pages.
                return mChapter.getTotalCount() - mChapter.getDoneCount();
            }
        });
        // Keeps up to three pages on each side alive, which getCurrentFragment depends on, since
        // it searches only fragments held by the fragment manager.
        mVpTestpapers.setOffscreenPageLimit(3);
        mVpTestpapers.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Refreshes the counter, buttons and knowledge bar each time a page becomes
                // current.
                mTvCardsCount.setText(mChapter.getDoneCount() + mVpTestpapers.getCurrentItem() + 1 + "/" + mChapter.getTotalCount());
                setCurrentButtonUI();
                applyVipItem();


            }
        });


    }

    /**
     * Starts a new submitList entry for the card's course with one reviewed card; type 1 puts the
     * reviewId in the fuzzy string, type 2 in the master string, and the other string is empty.
     * The course id string is parsed with Integer.valueOf.
     */
    private void setRequest(FastMemoryCard fastMemoryCard, int type) {
        RequestBean requestBean = new RequestBean();

        requestBean.courseId = Integer.valueOf(fastMemoryCard.getCourseId());
        requestBean.reviewedCount = 1;
        requestBean.pushIds = fastMemoryCard.getPushId();
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        if (type == 1) {
            requestBean.fuzzyReviewedStr = fastMemoryCard.getReviewId();
            requestBean.masterReviewedStr = "";
        } else if (type == 2) {
            requestBean.fuzzyReviewedStr = "";
            requestBean.masterReviewedStr = fastMemoryCard.getReviewId();
        }
        submitList.add(requestBean);
    }

    private void deleteVague(FastMemoryCard fastMemoryCard) {
        getNetData().deleteFastMemoryCardVague(fastMemoryCard.getReviewId(), courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Integer>() {
            @Override
            public void success(Integer r) throws Exception {
                // The result is taken as the remaining vague count; zero or less closes the
                // screen, which in mode 2 closes at once without a progress upload.
                if (r <= 0) {
                    finish();
                } else {
                    //刷新一遍fragment
                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                    // Each live card fragment reloads its data, because the set of vague cards has
                    // changed under them.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (fragmentList.get(i) instanceof CardChapterFragment) {
                            CardChapterFragment f = (CardChapterFragment) fragmentList.get(i);
                            f.initData();
                        }
                    }

                    // Checked against the old total before it is replaced below. Example: old
                    // total 5 on page 4 gives 4+1+0 = 5, so mode 2 jumps back to page 0; the total
                    // then becomes r.
                    if (mVpTestpapers.getCurrentItem() + 1 + mChapter.getDoneCount() == mChapter.getTotalCount()) {
                        isLastPage();
                    } else {
                        setCurrentButtonUI();
                    }
                    mChapter.setDoneCount(0);
                    mChapter.setTotalCount(r);
                    mVpTestpapers.getAdapter().notifyDataSetChanged();
                    mTvCardsCount.setText(mChapter.getDoneCount() + mVpTestpapers.getCurrentItem() + 1 + "/" + mChapter.getTotalCount());
                    applyVipItem();
                }
            }

            @Override
            public void error(UnDealException exception) throws Exception {
                XLog.e(exception.getErrorText());
            }
        });
    }


    /**
     * Both steps look up the current fragment, so they need a card page to be attached.
     */
    public void setCurrentButtonUI() {
        setButtonUI(getCurrentFragment().getFastMemoryCard());
        setScorll();
    }

    /**
     * Mode 2 wraps back to the first page without animation; other modes stay put, refresh the
     * buttons, and show the last-page toast except in mode 3.
     */
    private void isLastPage() {
        if (from == 2) {
            mVpTestpapers.setCurrentItem(0, false);
        } else {
            setCurrentButtonUI();
            if (from != 3)
                ToastManage.getInstance().showToastStyle3(getContext(), "最后一页");
        }
    }

    /**
     * The pager's left scroll is enabled only after the current card is marked sure or vague, and
     * stays disabled while no card is loaded.
     */
    private void setScorll() {
        FastMemoryCard fastMemoryCard = getCurrentFragment().getFastMemoryCard();
        if (fastMemoryCard == null) {
            mVpTestpapers.setCanLeftScroll(false);
            XLog.e(fastMemoryCard);
        } else {
            if (vagues.contains(fastMemoryCard.getReviewId()) || sures.contains(fastMemoryCard.getReviewId())) {
                mVpTestpapers.setCanLeftScroll(true);
            } else {
                mVpTestpapers.setCanLeftScroll(false);
            }
        }
    }

    /**
     * Finds the visible CardChapterFragment whose index equals the pager's current item, or null
     * if none is attached yet. Invisible fragments are skipped because offscreen pages stay in the
     * fragment manager.
     */
    private CardChapterFragment getCurrentFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (!fragment.isVisible())
                continue;
            if (fragment instanceof CardChapterFragment) {
                CardChapterFragment cardChapterFragment = (CardChapterFragment) fragment;
                if (cardChapterFragment.getIndex() == mVpTestpapers.getCurrentItem()) {
                    return cardChapterFragment;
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
        mVpTestpapers = (CanotSlidingViewpager) findViewById(R.id.vp_testpapers);
        mTvIsvaguePre = (TextView) findViewById(R.id.tv_isvague_pre);
        mClActionKnowledgeQuestions = (ConstraintLayout) findViewById(R.id.cl_action_knowledge_questions);
        mTvActionKnowledgeQuestions = (TextView) findViewById(R.id.tv_action_knowledge_questions);
        mIvVipFlag = (ImageView) findViewById(R.id.iv_vip_flag);
        mButtonShowAnswer = (CardView) findViewById(R.id.button_show_answer);
    }

    /**
     * Logged-out users close at once. Modes 1, 3 and 4 close only after updateProgress's request
     * returns or fails; mode 2 closes at once because its marks were already sent by deleteVague.
     */
    @Override
    public void finish() {
        if (!UserManager.sharedInstance().isUserLogin(Module.getIns().getApp())) {
            super.finish();
            return;
        }
        if (from == 1 || from == 4 || from == 3)
            updateProgress();
        else
            super.finish();
    }

    /**
     * Callbacks call FastmemoryCardsActivity.super.finish() so they close the screen without going
     * back through the overridden finish, which would start another upload.
     */
    private void updateProgress() {

        if (from == 3) {
            // Mode 3 with nothing marked has nothing to report, so it closes without a request.
            if (vagues.size() + sures.size() <= 0) {
                super.finish();
                return;
            }
        }
        if (from == 4) {
            // Mode 4 skips the upload when there is nothing to send: an empty submitList in
            // per-course mode, or no marks in single-course mode. Mode 1 always sends, even with
            // no marks.
            if ((courseId == 0 && submitList.size() == 0) || ((courseId != 0 && (vagues.size() + sures.size()) <= 0))) {
                super.finish();
                return;
            }
        }
        // Removes duplicate ids before they are joined into request strings.
        delRepeat(vagues);
        delRepeat(sures);
        RequestBean requestBean = new RequestBean();
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        requestBean.chapterId = mChapter.getChapterId();
        requestBean.courseId = mChapter.getCourseId();
        // Mode 3 reports ids only, with the knowledge id; other modes also send counts, the
        // chapter total and pushIds.
        if (from == 3) {
            requestBean.knowledgeId = knowledgeID;
            requestBean.fuzzyReviewedId = listToString(vagues, ',');
            requestBean.masterReviewedId = listToString(sures, ',');
        } else {
            requestBean.reviewedCount = vagues.size() + sures.size();
            requestBean.fuzzyReviewedStr = listToString(vagues, ',');
            requestBean.masterReviewedStr = listToString(sures, ',');
            requestBean.total = mChapter.getTotalCount();
            requestBean.pushIds = listToString(pushIds, ',');
        }

        if (from == 4) {
            if (courseId == 0) {
                // One request is sent per course entry, and each request's completion or error
                // calls super.finish.
                for (int i = 0; i < submitList.size(); i++) {
                    updateFrom4Progress(submitList.get(i));
                }
            } else {
                updateFrom4Progress(requestBean);
            }
        } else if (from == 3) {
            getNetData().updateFastcardProgress_Report(requestBean).subscribe(new MyObserver<Object>() {
                @Override
                public void complete() {
                    super.complete();
                    FastmemoryCardsActivity.super.finish();
                }

                @Override
                public void error(UnDealException exception) throws Exception {
                    super.error(exception);
                    ToastManage.getInstance().showToastStyle3(getContext(), "更新补分数据失败");
                    FastmemoryCardsActivity.super.finish();
                }
            });
        } else if (from == 1) {
            getNetData().updateFastCardProgress(requestBean).subscribe(new MyObserver<String>() {
                @Override
                public void error(UnDealException exception) throws Exception {
                    XLog.e("更新闪记卡复习进度失败:" + exception.getErrorText());
                    FastmemoryCardsActivity.super.finish();
                }

                @Override
                public void complete() {
                    super.complete();
                    XLog.i("更新闪记卡复习进度成功");
                    FastmemoryCardsActivity.super.finish();
                }
            });
        }

    }

    /**
     * Sends one mode 4 progress request and closes the screen when it completes or fails; an error
     * is logged only.
     */
    private void updateFrom4Progress(RequestBean requestBean) {
        getNetData().updateHomeFastCardProgress(requestBean).subscribe(new MyObserver<Integer>() {
            @Override
            public void error(UnDealException exception) throws Exception {
                XLog.e("更新今日复习进度失败:" + exception.getErrorText());
                FastmemoryCardsActivity.super.finish();
            }

            @Override
            public void complete() {
                super.complete();
                XLog.i("更新今日复习进度成功");
                FastmemoryCardsActivity.super.finish();
            }
        });
    }

    /**
     * Removes duplicates in place, keeping the first occurrence, and returns the same list. j is
     * stepped back after a removal so the shifted element is checked: [a, b, a, a] becomes [a, b].
     */
    private List<String> delRepeat(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).equals(list.get(j))) {
                    list.remove(j--);
                }
            }
        }
        return list;
    }

    /**
     * Joins the elements with the separator and strips the trailing one: [r1, r2] builds "r1,r2,"
     * and returns "r1,r2". An empty list gives "".
     */
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * reviewIds whose answer has been revealed at least once; initState does not clear it.
     */
    List<String> visibleButtons = new ArrayList<>();

    /**
     * With no card the bottom bar is hidden. A card never revealed shows only the show-answer
     * button; a revealed one also shows sure and vague, with the chosen one bold in font2 color
     * and its marker shown. The answer label and eye icon then follow the shows list.
     */
    public void setButtonUI(FastMemoryCard fastMemoryCard) {
        if (fastMemoryCard == null) {
            mClBottom.setVisibility(View.GONE);
            return;
        } else {
            if (visibleButtons.contains(fastMemoryCard.getReviewId())) {
                mClBottom.setVisibility(View.VISIBLE);
                mTvShowAnswer.setVisibility(View.VISIBLE);
                mTvSure.setVisibility(View.VISIBLE);
                mTvVague.setVisibility(View.VISIBLE);
                if (sures.contains(fastMemoryCard.getReviewId())) {
                    mTvIsPre.setVisibility(View.VISIBLE);
                    mTvSure.setTextColor(getResources().getColor(R.color.font2));
                    mTvSure.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mTvIsPre.setVisibility(View.GONE);
                    mTvSure.setTextColor(getResources().getColor(R.color.font4));
                    mTvSure.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (vagues.contains(fastMemoryCard.getReviewId())) {
                    mTvIsvaguePre.setVisibility(View.VISIBLE);
                    mTvVague.setTextColor(getResources().getColor(R.color.font2));
                    mTvVague.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mTvIsvaguePre.setVisibility(View.GONE);
                    mTvVague.setTextColor(getResources().getColor(R.color.font4));
                    mTvVague.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            } else {
                mClBottom.setVisibility(View.VISIBLE);
                mTvShowAnswer.setVisibility(View.VISIBLE);
                mTvSure.setVisibility(View.GONE);
                mTvVague.setVisibility(View.GONE);
                mTvIsPre.setVisibility(View.GONE);
                mTvIsvaguePre.setVisibility(View.GONE);
            }
        }

        if (!shows.contains(fastMemoryCard.getReviewId())) {
            mTvShowAnswer.setText("显示");
            mTvShowAnswer.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.eye_open), null, null);
           // The current fragment is told whether the answer should be shown, keeping the card in
           // step with the button label.
           getCurrentFragment().chooseState(false);
        } else {
            mTvShowAnswer.setText("隐藏");
            mTvShowAnswer.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.eye_close), null, null);
               getCurrentFragment().chooseState(true);
        }

    }


    /**
     * True when the card's answer is currently toggled to shown; it reads the same shows list that
     * setButtonUI uses.
     */
    public boolean getState(FastMemoryCard fastMemoryCard) {
        if (shows.contains(fastMemoryCard.getReviewId())) {
            return true;
        } else {
            return false;
        }
    }


}
