/*
 * Shows one knowledge item as a tabbed pager of up to four fragments: a TestSituationFragment
 * given the why-learn text, a VideoFragment, a FlashCardFragment and a MotifFragment. onCreate
 * reads the item from the intent and calls getData, which fetches the detail and, once the chapter
 * hint view's callback fires, calls initView to build the fragment list whose length follows
 * tapsTitles. changeKnowledge, reached through ChangeKnowledgeInterface, goes through
 * getChangeData to load another item and reshape the existing fragment list and titles in place
 * instead of rebuilding the pager, rolling the ids back if the request fails. knowledgeId, seqNo,
 * currentPosition, bean, chapterName, tapsTitles and fragments are the state these paths share.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.data.SPManagerKt;
import com.galbevio.kbdao.databinding.ActivityKnowledgeDetailBinding;
import com.galbevio.kbdao.databinding.PageStateErrorBinding;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.knowledge.KnowledgeDetailTrialHintView;
import com.galbevio.kbdao.knowledge.detail.video.VideoFragment;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.work.knowledeg.ChangeKnowledgeInterface;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeDetailBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtKnowledgeDetailBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.galbevio.kbdao.work.knowledeg.fragment.FlashCardFragment;
import com.galbevio.kbdao.work.knowledeg.fragment.MotifFragment;
import com.galbevio.kbdao.work.knowledeg.fragment.TestSituationFragment;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Activity hosting the pager; it also implements ChangeKnowledgeInterface so another item can be
 * loaded without leaving the screen.
 */
public class KnowledgeDetailActivity extends BaseActivity implements ChangeKnowledgeInterface {

    /**
     * Static, so every instance sees the same value; within this class it is only ever reset, in
     * onDestroy.
     */
    public static boolean isChange = false;

    ActivityKnowledgeDetailBinding mViewRootBind;
    /**
     * Pages in tab order. tabAdapter holds this same list, so adding or removing here changes the
     * pager once notifyDataSetChanged runs.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    TabAdapter tabAdapter;
    PageStateErrorBinding mPageStateErrorBinding;

    private final String TAP_WHY_LEARN = "为什么学";
    private final String TAP_WHAT_LEARN = "学什么";
    private final String TAP_HOW_REMEMBER = "怎么记";
    private final String TAP_HOW_EXAM = "怎么考";
    /**
     * Page titles read by getPageTitle by position, so there must be a title for every fragment
     * index. Its size also decides which fragments initView creates: 3 or more adds the flash card
     * page, exactly 4 adds the motif page.
     */
    private List<String> tapsTitles = new ArrayList<>();


    String chapterId, courseId;
    /**
     * Stays 0 when the intent carries no knowledgeId extra.
     */
    int knowledgeId = 0;
    int seqNo = 0;
    /**
     * Index of the selected page; index 1 is the video page, as isIDLEAndIsVideoPage and
     * onPageSelected assume.
     */
    private int currentPosition = 0;
    /**
     * Kept in step with knowledgeId and seqNo on every fetch path and restored along with them
     * when getChangeData fails.
     */
    private RqtKnowledgeDetailBean rqtKnowledgeDetailBean = new RqtKnowledgeDetailBean();
    /**
     * Last successfully loaded detail; null until the first success.
     */
    private KnowledgeDetailBean bean = null;
    TestSituationFragment testSituationFragment = null;
    VideoFragment videoFragment = null;
    FlashCardFragment flashCardFragment = null;
    MotifFragment motifFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SPManagerKt.saveIsEnterKnowledgeDetail(getContext(), true);

        mViewRootBind = ActivityKnowledgeDetailBinding.inflate(getLayoutInflater());
        // The error layout is taken from the MultiStateView, so it must exist or requireNonNull
        // throws while the screen is created; binding it gives access to the retry button and
        // error text.
        mPageStateErrorBinding = PageStateErrorBinding.bind(Objects.requireNonNull(
                mViewRootBind.msvKnowledgeContent.getView(MultiStateView.ViewState.ERROR)));
        setContentView(mViewRootBind.getRoot());
        registerClickFinish(mViewRootBind.imBack);
        mViewRootBind.kdtHint.setLocation(1);
        // Show the guide gif on first entry
        configGif();

        HomeFragment.rfData = 2;
        // Default of all four tabs; getData only narrows it for items with typeId 1 or no
        // questions.
        tapsTitles.add(TAP_WHY_LEARN);
        tapsTitles.add(TAP_WHAT_LEARN);
        tapsTitles.add(TAP_HOW_REMEMBER);
        tapsTitles.add(TAP_HOW_EXAM);
        // Change color
        changeBarColor();
        Intent intent = getIntent();
        // The id arrives as a string extra and is parsed, e.g. "12" becomes 12; a non-numeric
        // string makes parseInt throw.
        if (intent.getStringExtra("knowledgeId") != null) {
            knowledgeId = Integer.parseInt(intent.getStringExtra("knowledgeId"));
        }
        seqNo = intent.getIntExtra("seqNo", 0);
        // pageNo picks the starting tab, e.g. 1 opens on the video page.
        currentPosition = intent.getIntExtra("pageNo", 0);

        getData(knowledgeId, seqNo, currentPosition);
        // Retry reuses the fields, which getData itself updated on the previous attempt.
        mPageStateErrorBinding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(knowledgeId, seqNo, currentPosition);
            }
        });
    }

    /**
     * Reads "isFirst" (default true) from the "meng6" preferences; while it is true the guide gif
     * is shown, decoded at 286 by 124 dp converted to pixels.
     */
    private void configGif() {
        boolean isFirst = getSharedPreferences("meng6", MODE_PRIVATE).getBoolean("isFirst", true);

        if (isFirst) {
            mViewRootBind.ivMeng6.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.mipmap.meng6).override(UIUtils.dip2px(getContext(), 286), UIUtils.dip2px(getContext(), 124)).into(mViewRootBind.ivMeng6);
        } else {
            mViewRootBind.ivMeng6.setVisibility(View.GONE);
        }
    }

    /**
     * apply writes to disk later but updates the in-memory preferences at once, so the configGif
     * call right after this reads false and hides the gif.
     */
    private void setGifNotFirst() {
        getSharedPreferences("meng6", MODE_PRIVATE).edit().putBoolean("isFirst", false).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // chapterName is null until the first load, so the title is only reapplied once it is
        // known.
        if (!TextUtils.isEmpty(chapterName)) {
            mViewRootBind.kdtHint.setTitle(chapterName);
        }
    }

    /**
     * Copies the arguments into the fields first so the retry listener and later calls reuse them.
     * The content only appears inside the hint view's callback, after the chapter title has been
     * set, which is also where bean is stored and initView runs; the callback's boolean is not
     * used.
     */
    public void getData(int knowledgeId, int seqNo, int currentPosition) {

        this.currentPosition = currentPosition;
        this.knowledgeId = knowledgeId;
        this.seqNo = seqNo;
        rqtKnowledgeDetailBean.setKnowledgeId(knowledgeId);
        rqtKnowledgeDetailBean.setSeqNo(this.seqNo);

        getNetData().getWhyLearn(this.knowledgeId, this.seqNo).subscribe(new MyObserver<KnowledgeDetailBean>() {
            @Override
            public void success(KnowledgeDetailBean detailBean) throws Exception {
                chapterName = detailBean.getChapterName();
                mViewRootBind.kdtHint.setTitle(chapterName, new KnowledgeDetailTrialHintView.Callback() {
                    @Override
                    public void success(boolean isShortWordTrial) {

                        mViewRootBind.msvKnowledgeContent.setViewState(MultiStateView.ViewState.CONTENT);
                        mViewRootBind.tabLayout.setVisibility(View.VISIBLE);
                        bean = detailBean;
                        // typeId 1 keeps two tabs, a null or zero question count keeps three,
                        // anything else leaves the four from onCreate, e.g. typeId 2 with 5
                        // questions shows all four tabs.
                        if (bean.getTypeId() == 1) {
                            tapsTitles.clear();
                            tapsTitles.add(TAP_WHY_LEARN);
                            tapsTitles.add(TAP_WHAT_LEARN);
                        } else if (bean.getQuestionCount() == null || bean.getQuestionCount() == 0) {
                            tapsTitles.clear();
                            tapsTitles.add(TAP_WHY_LEARN);
                            tapsTitles.add(TAP_WHAT_LEARN);
                            tapsTitles.add(TAP_HOW_REMEMBER);
                        }

                        if (bean.getKnowledgeName() != null) {
                            // The header reads seqNo, a dot, then the name, e.g. seqNo 3 and name
                            // "Sets" gives "3.Sets".
                            mViewRootBind.title.setText(KnowledgeDetailActivity.this.seqNo + "." + bean.getKnowledgeName());
                        }
                        initView(KnowledgeDetailActivity.this.seqNo);
                    }
                });


            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("获取为什么学数据失败");
                mPageStateErrorBinding.tvErrorinfo.setText(e.getErrorText());
                mViewRootBind.msvKnowledgeContent.setViewState(MultiStateView.ViewState.ERROR);
                mViewRootBind.tabLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Guarded because mViewRootBind is null until onCreate inflates the layout.
     */
    public void setVPScrollState(boolean scanScroll) {
        if (mViewRootBind != null) {
            mViewRootBind.viewPager.setScanScroll(scanScroll);
        }
    }

    /**
     * Updated by onPageScrollStateChanged; its initial 0 equals SCROLL_STATE_IDLE, so before any
     * scroll the pager counts as idle.
     */
    private int mPageScrollState;

    /**
     * Whether the pager is idle and the video page is the current one.
     */
    public boolean isIDLEAndIsVideoPage() {
        return mPageScrollState == ViewPager.SCROLL_STATE_IDLE && currentPosition == 1;
    }

    /**
     * Appends pages to fragments in tab order, so page i lines up with tapsTitles entry i. Ids are
     * passed to the fragments as strings by concatenating with "".
     */
    private void initView(int currentSeqNo) {
        testSituationFragment = TestSituationFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("whyLearn", bean.getWhyLearn());
        testSituationFragment.setArguments(bundle);
        fragments.add(testSituationFragment);

        videoFragment = VideoFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", "" + knowledgeId);
        bundle1.putString("courseId", "" + bean.getCourseId());
        bundle1.putString("chapterId", "" + bean.getChapterId());
        bundle1.putInt("currentSeqNo", currentSeqNo);

        videoFragment.setArguments(bundle1);
        fragments.add(videoFragment);

        // With three titles only the flash card page is added; with four the motif page follows it
        // at index 3.
        if (tapsTitles.size() >= 3) {
            flashCardFragment = FlashCardFragment.newInstance(String.valueOf(knowledgeId));
            fragments.add(flashCardFragment);
        }
        if (tapsTitles.size() == 4) {
            motifFragment = MotifFragment.newInstance();
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", "" + knowledgeId);
            bundle2.putString("courseId", "" + bean.getCourseId());
            bundle2.putString("chapterId", "" + bean.getChapterId());
            motifFragment.setArguments(bundle2);
            fragments.add(motifFragment);
        }
        // A limit of 4 keeps every page (at most four) alive, so switching tabs does not recreate
        // fragments and the references held in the fields stay the live pages.
        mViewRootBind.viewPager.setOffscreenPageLimit(4);
        mViewRootBind.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        mViewRootBind.viewPager.setAdapter(tabAdapter);
        mViewRootBind.tabLayout.setupWithViewPager(mViewRootBind.viewPager);
        // Selected after the adapter and tabs are attached, so the page from the intent opens
        // directly.
        mViewRootBind.viewPager.setCurrentItem(currentPosition);
        mViewRootBind.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change marks the guide as seen and hides the gif for good.
                setGifNotFirst();
                configGif();
                currentPosition = position;
                // Leaving page 1 stops video playback so it does not keep running off screen.
                if(position!=1 && videoFragment != null){
                    videoFragment.stopPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mPageScrollState = state;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The static flag is shared by all instances and is reset whenever this screen is
        // destroyed. It is reset first, so the video fragment's own onDestroyView releases the
        // player even after a knowledge switch.
        isChange = false;
        super.onDestroy();
    }

    /**
     * Adapter over the shared fragments list. Because getItemPosition returns POSITION_NONE,
     * notifyDataSetChanged drops and re-adds every page, which is what lets getChangeData add or
     * remove pages in place.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;
        private List<Fragment> mTabList;

        public TabAdapter(FragmentManager fm, List<Fragment> tabList) {
            super(fm);
            mFragmentManager = fm;
            mTabList = tabList;
        }

        /**
         * Replaces the list contents in the same list object and refreshes the pager.
         */
        public void update(List<Fragment> list) {
            mTabList.clear();
            mTabList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mTabList.get(position);
        }

        @Override
        public int getCount() {
            return mTabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the activity's tapsTitles, not from the adapter's own list, so both
            // lists must stay the same length.
            return tapsTitles.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * A switch always lands on page 1, the video page. courseId and chapterId are stored as
     * strings from the new item before the request runs.
     */
    @Override
    public void changeKnowledge(WhatLearnBean bean) {
        int knowledgeId = bean.getKnowledgeId();
        int currentPosition = 1;
        courseId = bean.getCourseId() + "";
        chapterId = bean.getChapterId() + "";
        int seqNo = bean.getCurrentSeqNo();
        getChangeData(knowledgeId, seqNo, currentPosition, bean);
    }

    /**
     * Loads another item but keeps the current fragments, only narrowing tapsTitles and refreshing
     * the flash card, motif and why-learn pages in place through their updateData methods.
     */
    public void getChangeData1(int knowledgeId, int seqNo, int currentPosition) {

        this.currentPosition = currentPosition;
        this.knowledgeId = knowledgeId;
        this.seqNo = seqNo;
        rqtKnowledgeDetailBean.setKnowledgeId(knowledgeId);
        rqtKnowledgeDetailBean.setSeqNo(this.seqNo);

        getNetData().getWhyLearn(this.knowledgeId, this.seqNo).subscribe(new MyObserver<KnowledgeDetailBean>() {
            @Override
            public void success(KnowledgeDetailBean bean) throws Exception {
                if (bean != null) {

                    KnowledgeDetailActivity.this.bean = bean;

                    if (KnowledgeDetailActivity.this.bean.getTypeId() == 1) {
                        tapsTitles = Arrays.asList(TAP_WHY_LEARN, TAP_WHAT_LEARN);
                    } else if (KnowledgeDetailActivity.this.bean.getQuestionCount() == null || KnowledgeDetailActivity.this.bean.getQuestionCount() == 0) {
                        tapsTitles = Arrays.asList(TAP_WHY_LEARN, TAP_WHAT_LEARN, TAP_HOW_REMEMBER);
                    }


                    // Offscreen limit follows the number of titles, e.g. 3 for an item without
                    // questions.
                    mViewRootBind.viewPager.setOffscreenPageLimit(tapsTitles.size());
                    if (KnowledgeDetailActivity.this.bean.getKnowledgeName() != null) {
                        mViewRootBind.title.setText(KnowledgeDetailActivity.this.seqNo + "." + KnowledgeDetailActivity.this.bean.getKnowledgeName());
                    }
                    flashCardFragment.updateData(bean.getKnowledgeId());
                    motifFragment.updateData(bean.getKnowledgeId(), bean.getCourseId(), bean.getChapterId());
                    testSituationFragment.updateData(bean.getWhyLearn());

                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("获取app信息数据失败");
            }
        });
    }

    /**
     * Previous id, seqNo and chapter name are captured before the fields change so the error path
     * can roll back. The chapter title is shown from the WhatLearnBean at once, before the
     * response arrives.
     */
    public void getChangeData(int knowledgeId, int seqNo, int currentPosition, WhatLearnBean bean) {

        final int prevKnowledgeId = this.knowledgeId;
        final int prevSeqNo = this.seqNo;
        final String prevChapterName = chapterName;
        this.currentPosition = currentPosition;
        this.knowledgeId = knowledgeId;
        this.seqNo = seqNo;
        rqtKnowledgeDetailBean.setKnowledgeId(knowledgeId);
        rqtKnowledgeDetailBean.setSeqNo(this.seqNo);
        chapterName = bean.getChapterName();
        mViewRootBind.kdtHint.setTitle(chapterName);
        getNetData().getWhyLearn(this.knowledgeId, this.seqNo).subscribe(new MyObserver<KnowledgeDetailBean>() {
            @Override
            public void success(KnowledgeDetailBean bean) throws Exception {
                if (bean != null) {
                    KnowledgeDetailActivity.this.bean = bean;
                    // The why-learn argument is only set when present, so an item with no text
                    // gets an empty bundle.
                    Bundle bundle = new Bundle();
                    if (KnowledgeDetailActivity.this.bean.getWhyLearn() != null) {
                        bundle.putString("whyLearn", KnowledgeDetailActivity.this.bean.getWhyLearn());
                    }

                    testSituationFragment.setArguments(bundle);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("currentSeqNo", KnowledgeDetailActivity.this.seqNo);
                    videoFragment.setArguments(bundle1);
                    // typeId 1 reduces to two tabs and drops the flash card and motif pages from
                    // the list.
                    if (KnowledgeDetailActivity.this.bean.getTypeId() == 1) {
                        tapsTitles.clear();
                        tapsTitles.add(TAP_WHY_LEARN);
                        tapsTitles.add(TAP_WHAT_LEARN);
                        if (fragments.contains(flashCardFragment)) {
                            fragments.remove(flashCardFragment);
                        }
                        if (fragments.contains(motifFragment)) {
                            fragments.remove(motifFragment);
                        }
                    } else {
                        // A positive question count restores all four tabs. Flash card is appended
                        // before motif so their positions stay 2 and 3, matching the titles.
                        if (KnowledgeDetailActivity.this.bean.getQuestionCount() != null && KnowledgeDetailActivity.this.bean.getQuestionCount() != 0) {
                            tapsTitles.clear();
                            tapsTitles.add(TAP_WHY_LEARN);
                            tapsTitles.add(TAP_WHAT_LEARN);
                            tapsTitles.add(TAP_HOW_REMEMBER);
                            tapsTitles.add(TAP_HOW_EXAM);
                            if (!fragments.contains(flashCardFragment)) {
                                if (flashCardFragment == null) {
                                    flashCardFragment = FlashCardFragment.newInstance(KnowledgeDetailActivity.this.bean.getKnowledgeId());
                                }
                                fragments.add(flashCardFragment);
                            }
                            if (!fragments.contains(motifFragment)) {
                                if (motifFragment == null) {
                                    motifFragment = MotifFragment.newInstance();
                                }
                            }
                            // Motif arguments are refreshed with the new ids whether the fragment
                            // is new or reused.
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", KnowledgeDetailActivity.this.bean.getKnowledgeId());
                            bundle2.putString("courseId", KnowledgeDetailActivity.this.bean.getCourseId());
                            bundle2.putString("chapterId", KnowledgeDetailActivity.this.bean.getChapterId());
                            motifFragment.setArguments(bundle2);
                            if (!fragments.contains(motifFragment)) {
                                fragments.add(motifFragment);
                            }
                        } else {
                            // No questions: three tabs, the flash card page kept or re-added and
                            // the motif page removed.
                            tapsTitles.clear();
                            tapsTitles.add(TAP_WHY_LEARN);
                            tapsTitles.add(TAP_WHAT_LEARN);
                            tapsTitles.add(TAP_HOW_REMEMBER);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", KnowledgeDetailActivity.this.bean.getKnowledgeId());
                            if (flashCardFragment != null) {
                                flashCardFragment.setArguments(bundle2);
                            }
                            if (!fragments.contains(flashCardFragment)) {
                                if (flashCardFragment == null) {
                                    flashCardFragment = FlashCardFragment.newInstance(KnowledgeDetailActivity.this.bean.getKnowledgeId());
                                }
                                fragments.add(flashCardFragment);
                            }
                            if (fragments.contains(motifFragment)) {
                                fragments.remove(motifFragment);
                            }
                            LogUtils.e("无母题----");
                        }
                    }
                    // Runs after both lists are final; with POSITION_NONE this rebuilds all pages
                    // to match the new titles.
                    tabAdapter.notifyDataSetChanged();

                    if (KnowledgeDetailActivity.this.bean.getKnowledgeName() != null) {
                        mViewRootBind.title.setText(KnowledgeDetailActivity.this.seqNo + "." + KnowledgeDetailActivity.this.bean.getKnowledgeName());
                    }
                    // Only fragments whose tab is present are refreshed; the why-learn page is
                    // always refreshed.
                    if (tapsTitles.contains(TAP_HOW_REMEMBER)) {
                        flashCardFragment.updateData(bean.getKnowledgeId());
                    }
                    if (tapsTitles.contains(TAP_HOW_EXAM)) {
                        motifFragment.updateData(bean.getKnowledgeId(), bean.getCourseId(), bean.getChapterId());
                    }
                    testSituationFragment.updateData(bean.getWhyLearn());
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("获取app信息数据失败");
                KnowledgeDetailActivity.this.knowledgeId = prevKnowledgeId;
                KnowledgeDetailActivity.this.seqNo = prevSeqNo;
                KnowledgeDetailActivity.this.currentPosition = mViewRootBind.viewPager.getCurrentItem();
                rqtKnowledgeDetailBean.setKnowledgeId(prevKnowledgeId);
                rqtKnowledgeDetailBean.setSeqNo(prevSeqNo);
                chapterName = prevChapterName;
                if (!TextUtils.isEmpty(chapterName)) {
                    mViewRootBind.kdtHint.setTitle(chapterName);
                }
                if (KnowledgeDetailActivity.this.bean != null) {
                    courseId = "" + KnowledgeDetailActivity.this.bean.getCourseId();
                    chapterId = "" + KnowledgeDetailActivity.this.bean.getChapterId();
                }
            }
        });
    }

    // 修改状态栏颜色
    private void changeBarColor() {
        // White status bar with the light-status-bar flag so the icons are drawn dark and stay
        // visible; setSystemUiVisibility replaces any earlier visibility flags.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Set by getData and getChangeData, restored by getChangeData on failure, and reapplied in
     * onResume.
     */
    private String chapterName;

    /**
     * Never returns null: gives "" until a chapter name has been loaded.
     */
    public String provideChapterName() {
        return TextUtils.isEmpty(chapterName) ? "" : chapterName;
    }
}
