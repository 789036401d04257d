/*
 * Shows one fast memory card in a WebView as a page of FastmemoryCardsActivity. newInstance packs
 * the page index, source type, chapter and knowledge ID into the arguments, and onCreate reads
 * them back. onViewCreated binds the views, then calls initData, which picks one of four requests
 * based on the source value. Each response reaches CardObserver on the main thread; it stores the
 * card, fills the header, asks the host activity which side to render and refreshes the activity's
 * buttons. The trial hint is checked after each loaded card and again on every resume, using the
 * card's chapter name and its VIP mark type.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.FastMemoryCard;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.exam.ExamManager;
import com.galbevio.kbdao.knowledge.KnowledgeDetailTrialHintView;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;
import com.lib.util.CommonUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

public class CardChapterFragment extends BaseFragment {


    public static final String ARG_PAGE_INDEX = "pageNo";
    public static final String ARG_CHAPTER = "Chapter";
    public static final String ARG_FROM = "from";
    public static final String ARG_KNOWLEDGE = "knowledgeID";

    /**
     * Zero-based page position; the paged requests send index + 1 as the page number.
     */
    private int index;//位置
    private Chapter chapter;
    /**
     * Selects the request in initData: 1 sends chapter and course, 2 and 4 send course and member,
     * and 3 sends course and knowledge ID.
     */
    private int from;
    private WebView mWvContent;
    /**
     * Null until CardObserver succeeds; setStateUI and the trial hint check both need it.
     */
    private FastMemoryCard mFastMemoryCard;
    private MultiStateView mMsvCard;
    private TextView mTvCourseName;
    private TextView mTvKnowledgeName;
    private int knowledgeID;
    /**
     * When non-null, provideKnowledges uses this list instead of fetching the current exam's
     * knowledge list.
     */
    List<Knowledge> mKnowledges;
    private KnowledgeDetailTrialHintView mHintViewTrial;
    /**
     * Created lazily on the first knowledge lookup and reused afterwards.
     */
    private ExamManager examManager;

    /**
     * Values travel through the arguments Bundle, so they are restored when the system recreates
     * the fragment; the chapter is stored as a Serializable.
     */
    public static CardChapterFragment newInstance(int index, int from, Chapter chapter, int knowledgeID) {

        CardChapterFragment fragment = new CardChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAGE_INDEX, index);
        bundle.putSerializable(ARG_CHAPTER, chapter);
        bundle.putInt(ARG_FROM, from);
        bundle.putInt(ARG_KNOWLEDGE, knowledgeID);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their Java defaults: chapter stays null and from is 0.
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_PAGE_INDEX);
            chapter = (Chapter) getArguments().getSerializable(ARG_CHAPTER);
            from = getArguments().getInt(ARG_FROM);
            knowledgeID = getArguments().getInt(ARG_KNOWLEDGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    public void initData() {
        // Any from value other than 1 to 4 starts no request, so the page stays in the LOADING
        // state set by initView.
        if (from == 1) {
            initDataFrom1();
        } else if (from == 2) {
            initDataFrom2();
        } else if (from == 3) {

            initDataFrom3();

        } else if (from == 4) {
            initDataFrom4();
        }
    }

    private void initDataFrom4() {
        RequestBean requestBean = new RequestBean();
        // Page numbers are one-based: index 0 requests page 1.
        requestBean.pageNum = index + 1;
        // The user code must be numeric; otherwise Integer.valueOf throws NumberFormatException.
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));

        // A course ID of 0 is not sent, so the field keeps whatever value a new RequestBean holds.
        if (chapter.getCourseId() != 0) {
            requestBean.courseId = chapter.getCourseId();
        }

        getNetData().getReviewFastMemoryCardsVagueV2(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new CardObserver());
    }

    /**
     * Ignores index: pages built with the same chapter course and knowledgeID all send the same
     * request.
     */
    private void initDataFrom3() {
        // 按知识点获取卡片

        getNetData().getFMCbyKnowledge(chapter.getCourseId(), knowledgeID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardObserver());
    }

    private void initDataFrom2() {
        RequestBean requestBean = new RequestBean();

        requestBean.pageNum = index + 1;
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        // Unlike source 4, this sends the course ID even when it is 0.
        requestBean.courseId = chapter.getCourseId();
        getNetData().getFastMemoryCardVague(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new CardObserver());
    }

    private void initDataFrom1() {
        RequestBean requestBean = new RequestBean();
        requestBean.chapterId = chapter.getChapterId();
        requestBean.courseId = chapter.getCourseId();
        // Skips past cards already done in the chapter. With a done count of 5, index 0 requests
        // page 6 and index 2 requests page 8. No member ID is sent.
        requestBean.pageNum = chapter.getDoneCount() + index + 1;
        getNetData().getFastMemoryCardChapter(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new CardObserver());
    }

    private Single<List<Knowledge>> provideKnowledges() {
        List<Knowledge> knowledges = mKnowledges;
        // Fetches the current exam's knowledge list when none is held. The fetched list is not
        // stored in mKnowledges here, so every call made without a held list fetches again.
        if (knowledges == null) {
            if (examManager == null) {
                examManager = Module.getIns().provideExamManager();
            }
            return examManager.getCurrentExam(false, 5).flatMap(new Function<Exam, SingleSource<? extends List<Knowledge>>>() {
                @Override
                public SingleSource<? extends List<Knowledge>> apply(Exam exam) throws Exception {
                    return getNetData().getAllKnowledge(exam.id);
                }
            });
        } else {
            return Single.just(knowledges);
        }
    }

    private void configTrialHintView() {
        // Returns early before a card has loaded. onResume also calls this method, and the lookup
        // needs the card's knowledge ID.
        if (mFastMemoryCard == null) return;
        provideKnowledges().flatMap(new Function<List<Knowledge>, SingleSource<VIPManager.ResTypeAndPermissionType>>() {
            @Override
            public SingleSource<VIPManager.ResTypeAndPermissionType> apply(List<Knowledge> knowledges) throws Exception {

                XLog.i(mFastMemoryCard.knowledgeId);
                // Linear search for the first knowledge whose ID equals the card's. The card's ID
                // is a string parsed with Integer.parseInt, so a non-numeric value makes apply
                // throw and the Single fail. With no match, chapterName keeps its current value.
                for (int x = 0; x < knowledges.size(); x++) {

                    if (knowledges.get(x).knowledgeId == Integer.parseInt(mFastMemoryCard.knowledgeId)) {
                        mFastMemoryCard.chapterName = knowledges.get(x).chapterName;
                        XLog.i("查询到的name是：" + mFastMemoryCard.chapterName);
                        break;
                    }
                }
                // Permission is decided by the chapter name set above.
                return Module.getIns().provideVIPManager().getPermissionsFastCard(
                        mFastMemoryCard.chapterName
                );
            }
        }).doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
                    @Override
                    public void accept(VIPManager.ResTypeAndPermissionType permissionsTypeAndMarkType) throws Exception {
                // Only the TRIAL mark type shows the hint; every other type hides it.
                if (permissionsTypeAndMarkType.getMarkType() == VIPManager.MarkType.TRIAL) {
                    mHintViewTrial.setVisibility(View.VISIBLE);
                } else {
                    mHintViewTrial.setVisibility(View.GONE);
                }
            }
                }).subscribe();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecks the hint each time the page returns to the foreground.
        configTrialHintView();
    }

    private void initView(View view) {
        mMsvCard = view.findViewById(R.id.msv_card);

        mTvCourseName = view.findViewById(R.id.tv_course_name);
        mTvKnowledgeName = view.findViewById(R.id.tv_konwledge_name);
        mWvContent = view.findViewById(R.id.wv_content);
        CommonUtil.setWebViewCommon(mWvContent);
        // Retry reruns initData, which repeats the same request for this page's source.
        mMsvCard.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(view1 -> initData());
        // The page starts in LOADING; only a CardObserver callback moves it to CONTENT or ERROR.
        mMsvCard.setViewState(MultiStateView.ViewState.LOADING);

        mHintViewTrial = view.findViewById(R.id.hint_view_trial);
        mHintViewTrial.setLocation(2);
    }

    public FastmemoryCardsActivity getMyActivity() {
        // The fragment must be hosted by FastmemoryCardsActivity for this cast to succeed.
        // getActivity returns null when the fragment is not attached.
        return (FastmemoryCardsActivity) getActivity();
    }


    /**
     * Handles the single-card response from each of the four sources.
     */
    class CardObserver extends MyObserver<FastMemoryCard> {
        @Override
        public void success(FastMemoryCard data) throws Exception {

            mFastMemoryCard = data;
            mMsvCard.setViewState(MultiStateView.ViewState.CONTENT);
            mTvCourseName.setText("《" + data.getCourseName() + "》");
            mTvKnowledgeName.setText(data.getKnowledgeName());
            // The host activity decides from the card whether the front or the back is rendered.
            setStateUI(getMyActivity().getState(data));

            getMyActivity().setCurrentButtonUI();
            // Runs after mFastMemoryCard is set, so the early return in configTrialHintView does
            // not skip the check.
            configTrialHintView();
        }

        @Override
        public void error(UnDealException e) throws Exception {
            // Leaves mFastMemoryCard unchanged but still refreshes the activity's buttons for this
            // failed page.
            mMsvCard.setViewState(MultiStateView.ViewState.ERROR);
            TextView textView = Objects.requireNonNull(mMsvCard.getView(MultiStateView.ViewState.ERROR)).findViewById(R.id.tv_errorinfo);
            textView.setText(e.getErrorText());
            getMyActivity().setCurrentButtonUI();
        }
    }

    /**
     * Takes the card at this page's index from a whole list, so the list must hold more than index
     * cards or get throws. Unlike CardObserver, it does not run the trial hint check.
     */
    class CardObserver2 extends MyObserver<List<FastMemoryCard>> {
        @Override
        public void success(List<FastMemoryCard> data) throws Exception {

            mFastMemoryCard = data.get(index);
            mMsvCard.setViewState(MultiStateView.ViewState.CONTENT);
            mTvCourseName.setText("《" + data.get(index).getCourseName() + "》");
            mTvKnowledgeName.setText(data.get(index).getKnowledgeName());
            setStateUI(getMyActivity().getState(data.get(index)));

            getMyActivity().setCurrentButtonUI();
        }

        @Override
        public void error(UnDealException e) throws Exception {
            mMsvCard.setViewState(MultiStateView.ViewState.ERROR);
            TextView textView = Objects.requireNonNull(mMsvCard.getView(MultiStateView.ViewState.ERROR)).findViewById(R.id.tv_errorinfo);
            textView.setText(e.getErrorText());
            getMyActivity().setCurrentButtonUI();
        }
    }

    /**
     * Lets the host flip sides. It needs a loaded card, since both TextTransform card getters
     * dereference it.
     */
    public void chooseState(boolean showRight) {
        setStateUI(showRight);
    }

    private void setStateUI(boolean showRight) {

        if (showRight) {
            loadHtml(mWvContent, TextTransform.getFastCardWithAnswer(mFastMemoryCard));
        } else {
            loadHtml(mWvContent, TextTransform.getFastCardNoAnswer(mFastMemoryCard));
        }
    }

    public int getIndex() {
        return index;
    }

    public FastMemoryCard getFastMemoryCard() {
        return mFastMemoryCard;
    }

    private void loadHtml(WebView wv, String html) {
        // With a null base URL the page's base is about:blank, so relative image or link paths in
        // the card HTML do not resolve.
        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
