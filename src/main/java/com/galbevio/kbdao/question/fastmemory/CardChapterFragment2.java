package com.galbevio.kbdao.question.fastmemory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.ReviewFastMemoryCard;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToastManage;

import java.util.regex.Matcher;

/**
 * Shows a review card passed in the arguments without any request. The front is the title, and the
 * back is the title with the answers filled in.
 */
public class CardChapterFragment2 extends BaseFragment {


    public static final String ARG_PAGE_INDEX = "pageIndex";
    public static final String ARG_REQUEST = "request";
    private int pageIndex;
    private ReviewFastMemoryCard mFastMemoryCard;
    private TextView mTvContent;
    private MultiStateView mMsvCard;
    private TextView mTvCourseName;
    private TextView mTvKonwledgeName;

    private String answerContent;
    private String title;
    private LinearLayout ll_web;
    private WebView webView;

    public static CardChapterFragment2 newInstance(int pageIndex, ReviewFastMemoryCard fastMemoryCard) {
        CardChapterFragment2 fragment = new CardChapterFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAGE_INDEX, pageIndex);
        bundle.putSerializable(ARG_REQUEST, fastMemoryCard);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = getArguments().getInt(ARG_PAGE_INDEX);
            mFastMemoryCard = (ReviewFastMemoryCard) getArguments().getSerializable(ARG_REQUEST);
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

    /**
     * 展示闪记卡内容（题面与填入答案后的内容）
     */
    private void initData() {
        mMsvCard.setViewState(MultiStateView.ViewState.CONTENT);
        mTvCourseName.setText("《" + mFastMemoryCard.getCourseName() + "》");
        mTvKonwledgeName.setText(mFastMemoryCard.getKnowledgeName());
        title = mFastMemoryCard.getTitle();
        // content starts as the raw title because title itself is overwritten below with the full
        // front page HTML.
        String content = mFastMemoryCard.getTitle();

        // 将题面中的序号占位替换为对应答案
        // Each placeholder is first marked so that an inserted answer cannot be taken for a later
        // placeholder.
        for (int i = 1; i < mFastMemoryCard.getCorrectArray().size() + 1; i++) {
            content = content.replaceFirst(">" + i + "<", ">\u0000" + i + "\u0000<");
        }
        for (int i = 1; i < mFastMemoryCard.getCorrectArray().size() + 1; i++) {

            // quoteReplacement keeps "$" and "\" in an answer literal. Without it, replaceFirst
            // would read them as group references.
            content = content.replaceFirst(">\u0000" + i + "\u0000<", Matcher.quoteReplacement(">" + mFastMemoryCard.getCorrectArray().get(i - 1) + "<"));
        }
        // The WebView is built in code and inserted at index 0 of ll_web, so it sits above the
        // layout's other children in that container.
        webView = new WebView(getActivity());
        webView.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        webView.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
        // The back page is the title with answers filled in. It uses the same styles as the front
        // and has no light or dark scheme rules.
        answerContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> img {width:100%;height:auto;}body {word-break:break-all;}p {  margin: 5px 0;}.selectTdClass {  background-color: #edf5fa !important;}table.noBorderTable td,table.noBorderTable th,table.noBorderTable caption {  border: 1px solid #ddd !important;}table {  margin-bottom: 5px;  border-collapse: collapse;  display: table;}td,th {  padding: 3px 7px !important;  border: 1px solid #ddd;}caption {  border: 1px dashed #ddd;  border-bottom: 0;  padding: 3px;  text-align: center;}th {  border-top: 1px dashed #bbb;  /* background-color: #f7f7f7; */}table tr.firstRow th {  border-top-width: 2px;}td p {  margin: 0;  padding: 0;}</style></head><body>" + content + "</body><script type=\"text/javascript\">\n" +
                "var tables = document.getElementsByTagName('table');\n" +
                "    for(var i=0;i<tables.length;i++)\n" +
                "    {\n" +
                "        tables[i].style.width = 100+\"%\";\n" +
                "    }\n" +
                "</script >" +
                "</html>";
        title = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> img {width:100%;height:auto;}body {word-break:break-all;}p {  margin: 5px 0;}.selectTdClass {  background-color: #edf5fa !important;}table.noBorderTable td,table.noBorderTable th,table.noBorderTable caption {  border: 1px solid #ddd !important;}table {  margin-bottom: 5px;  border-collapse: collapse;  display: table;}td,th {  padding: 3px 7px !important;  border: 1px solid #ddd;}caption {  border: 1px dashed #ddd;  border-bottom: 0;  padding: 3px;  text-align: center;}th {  border-top: 1px dashed #bbb;  /* background-color: #f7f7f7; */}table tr.firstRow th {  border-top-width: 2px;}td p {  margin: 0;  padding: 0;}</style></head><body>" + title + "</body><script type=\"text/javascript\">\n" +
                "var tables = document.getElementsByTagName('table');\n" +
                "    for(var i=0;i<tables.length;i++)\n" +
                "    {\n" +
                "        tables[i].style.width = 100+\"%\";\n" +
                "    }\n" +
                "</script >" +
                "</html>";
        WebSettings webSettings = webView.getSettings();
        // 设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The front, with its placeholders unfilled, is shown first; setState swaps between the
        // front and the back.
        webView.loadDataWithBaseURL(null, title, "text/html", "utf-8", null);
        ll_web.addView(webView, 0, new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
    }


    private void initView(View view) {
        ll_web = view.findViewById(R.id.ll_web);
        mMsvCard = view.findViewById(R.id.msv_card);

        mTvCourseName = view.findViewById(R.id.tv_course_name);
        mTvKonwledgeName = view.findViewById(R.id.tv_konwledge_name);
        mTvContent = view.findViewById(R.id.tv_content);
        mMsvCard.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        mMsvCard.setViewState(MultiStateView.ViewState.CONTENT);
    }

    //切换状态
    public void setState(boolean b) {
        // The card comes only from the arguments, so it is null only when none was passed. webView
        // exists only after onViewCreated has run.
        if (mFastMemoryCard == null) {
            ToastManage.getInstance().showToast(getContext(), "闪记卡无内容");
            return;
        }
        if (b) {
            webView.loadDataWithBaseURL(null, answerContent, "text/html", "utf-8", null);
        } else {
            webView.loadDataWithBaseURL(null, title, "text/html", "utf-8", null);
        }
    }

    public int getmPageIndex() {
        return pageIndex;
    }

    /**
     * This needs a card; check isHaveContent first.
     */
    public String getID() {
        return mFastMemoryCard.getReviewId();
    }

    public boolean isHaveContent() {
        if (mFastMemoryCard == null) {
            return false;
        }
        return true;
    }
}
