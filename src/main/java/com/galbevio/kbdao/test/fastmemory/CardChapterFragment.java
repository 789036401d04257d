/*
 * One fragment shows one review card in a WebView. newInstance packs the page position, the source
 * mode, the chapter and a knowledge id into the arguments, and onCreate reads them back.
 * onViewCreated binds the views first and then calls loadChapter, which sends one of four requests
 * chosen by from. Every request reports to ChapterContentObserver. On success it stores the card,
 * fills the title and description, and renders the HTML masked or revealed as the host activity
 * decides; on success or error it then calls the activity's showNextCard. Later, showAnswer
 * re-renders the stored card revealed.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;

import shared.app.core.data.session.SessionManager;
import shared.app.core.entity.card.ReviewCard;
import shared.app.core.render.HtmlRenderer;
import shared.widget.web.WebViewUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CardChapterFragment#newInstance} factory method to
 * create an instance of this fragment.
 * chapter：章节信息
 * from：
 * CHAPTER  = 1
 * KNOWLEDGE_POINT = 2
 * KNOWLEDGE = 3
 * RANDOM = 4
 */
public class CardChapterFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "pageNo";

    private static final String ARG_PARAM2 = "Chapter";
    private static final String ARG_FROM = "from";
    private static final String ARG_KNOWLEDGE = "knowledgeID";

    /**
     * Position taken from the arguments; each request adds 1 to it, and the chapter request also
     * adds the chapter's reviewed count.
     */
    public int pageNo;


    public MultiStateView stateView;

    public TextView titleView;

    public TextView descView;

    /**
     * The chapter and random modes read this for their ids, and the knowledge mode reads its
     * course id.
     */
    public Chapter chapter;

    public ReviewCard content;

    public int from;

    public int knowledgeId;

    public WebView webView;

    /**
     * The values travel in the argument Bundle, so when the framework rebuilds the fragment
     * through the empty constructor it gets the same values back.
     */
    public static CardChapterFragment newInstance(int pageNo, int from, Chapter chapter, int knowledgeId) {
        CardChapterFragment fragment = new CardChapterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageNo);
        args.putParcelable(ARG_PARAM2, chapter);
        args.putInt(ARG_FROM, from);
        args.putInt(ARG_KNOWLEDGE, knowledgeId);
        fragment.setArguments(args);
        return fragment;
    }

    public int getPageNo() {
        return pageNo;
    }

    public CardChapterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default, so from stays 0 and loadChapter sends
        // no request.
        if (getArguments() != null) {
            pageNo = getArguments().getInt(ARG_PARAM1);
            chapter = getArguments().getParcelable(ARG_PARAM2);
            from = getArguments().getInt(ARG_FROM);
            knowledgeId = getArguments().getInt(ARG_KNOWLEDGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card_chapter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        loadChapter();
    }

    /**
     * Casts the host. If any other activity hosts this fragment, the cast throws
     * ClassCastException.
     */
    public FastmemoryCardsActivity getFastmemoryActivity() {
        return (FastmemoryCardsActivity) getActivity();
    }

    public ReviewCard getContent() {
        return content;
    }

    public void loadChapter(){
        // Only the values 1 to 4 send a request. Any other value sends nothing and leaves the
        // state view in LOADING, as bindViews set it.
        if(this.from == 1){
            requestPageByChapter();
        } else if (this.from == 2)    {
            requestPageByKnowledge();
        } else if (this.from == 3)     {
            requestKnowledgeCard();
        }else if( this.from == 4){
            requestRandomCard();
        }
    }

    /**
     * 按章节请求分页
     */
    public final void requestPageByChapter() {
        RequestBean body = new RequestBean();
        body.chapterId = chapter.getChapterId();
        body.courseId = chapter.getCourseId();
        // Skips the cards already reviewed in this chapter: with 5 reviewed and pageNo 2, the
        // request asks for page 8.
        body.pageNo = chapter.getReviewedCount() + pageNo + 1;
        getApi().getChapterCard(body).subscribe(new ChapterContentObserver());
    }

    /**
     * 按知识点请求分页
     */
    public final void requestPageByKnowledge() {
        RequestBean body = new RequestBean();
        body.pageNo = this.pageNo + 1;
        // The subject comes from the session, not from the chapter.
        body.subjectId = Integer.valueOf(SessionManager.getInstance().getSubjectId(getContext()));
        getApi().getKnowledgePointCard(body).subscribe(new ChapterContentObserver());
    }

    /**
     * All four request methods use this observer, so the views update the same way whatever the
     * mode.
     */
    public class ChapterContentObserver extends MyObserver<ReviewCard> {
        @Override
        public void success(ReviewCard data) throws Exception {
            content = data;
            getStateView().setViewState(MultiStateView.ViewState.CONTENT);
            getTitleView().setText("《" + data.getCourseName() + "》");
            getDescView().setText(data.getKnowledgeName());

            // The host activity decides whether the card is first shown revealed or masked.
            renderContent(getFastmemoryActivity().isWordRevealed(data));

            // Called after the card is rendered here and also after an error, so the activity
            // hears back from every request.
            getFastmemoryActivity().showNextCard();
        }

        @Override
        public void error(UnDealException e) throws Exception {
            getStateView().setViewState(MultiStateView.ViewState.ERROR);
            TextView tipView = getStateView().getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_error_tip);
            tipView.setText(e.getErrorText());
            getFastmemoryActivity().showNextCard();
        }
    }

    public final void requestKnowledgeCard() {
        getApi().getKnowledgeCard(chapter.getCourseId(), knowledgeId).subscribe(new ChapterContentObserver());
    }

    public final void requestRandomCard(){
        RequestBean body = new RequestBean();
        body.pageNo = this.pageNo + 1;
        body.subjectId = Integer.valueOf(SessionManager.getInstance().getSubjectId(getContext()));
        // A course id of 0 is not copied into the body.
        if(chapter.getCourseId() != 0){
            body.courseId = chapter.getCourseId();
        }
        getApi().getRandomCard(body).subscribe(new ChapterContentObserver());
    }

    public final void bindViews(View root) {
        this.stateView = root.findViewById(R.id.state_view);
        this.titleView = root.findViewById(R.id.tv_title);
        this.descView = root.findViewById(R.id.desc);
        webView = root.findViewById(R.id.webView);
        WebViewUtil.configure(webView);
        // The retry button on the error view calls loadChapter again with the same mode and page.
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error).setOnClickListener(
                (v) -> {
                    loadChapter();
                }
        );
        // The view stays in LOADING until the observer sets CONTENT or ERROR.
        this.stateView.setViewState(MultiStateView.ViewState.LOADING);

    }

    MultiStateView getStateView() {
        return stateView;
    }

    public final void loadHtml(WebView webView, String html) {
        // The base URL is null and the encoding is utf-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public final void loadContent(boolean isrevealed) {
        if (isrevealed) {
            loadHtml(webView, HtmlRenderer.renderRevealed(this.content));
        } else {
            loadHtml(webView, HtmlRenderer.renderMasked(this.content));
        }
    }


    /**
     * Re-renders the stored card with the answer shown, whatever the first render used.
     */
    public void showAnswer() {
        loadContent(true);
    }

    /**
     * 渲染内容
     */
    private void renderContent(boolean isRevealed) {
        loadContent(isRevealed);
    }


    private TextView getTitleView() {
        return titleView;
    }

    private TextView getDescView() {
        return descView;
    }

}
