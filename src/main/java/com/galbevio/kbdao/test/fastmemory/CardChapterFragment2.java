package com.galbevio.kbdao.test.fastmemory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.ReviewFastMemoryCard;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;

/**
 * A simple {@link Fragment} subclass.
 */
public class CardChapterFragment2 extends BaseFragment {

    private static final String ARG_PARAM1 = "pageIndex";

    private static final String ARG_PARAM2 = "request";

    public MultiStateView stateView;

    public TextView titleView;

    public TextView descView;

    public LinearLayout container;

    /**
     * Comes only from the "request" argument. renderContent reads it without a null check, so the
     * fragment needs that argument.
     */
    public ReviewFastMemoryCard card;

    public WebView webView;
    public String html;

    public CardChapterFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int pageIndex = getArguments().getInt(ARG_PARAM1);
            card = (ReviewFastMemoryCard) getArguments().getSerializable(ARG_PARAM2);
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
        renderContent();
    }


    /**
     * Builds the card page locally from the card, with no network request.
     */
    public final void renderContent() {
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
        titleView.setText("《" + card.getCourseName() + "》");
        descView.setText(card.getKnowledgeName());
        html = card.getTitle();
        String content = card.getTitle();
        String result = "";
        // Fills the numbered blanks in order: ">1<" takes the first correct answer, ">2<" the
        // second, and so on. For example, "<u>1</u>" with answers ["A"] becomes "<u>A</u>".
        // replaceFirst reads its first argument as a regex; quoteReplacement keeps "$" and "\" in
        // an answer literal. Each blank is first marked so that an inserted answer cannot be taken
        // for a later blank.
        for (int i = 1; i < card.getCorrectArray().size() + 1; i++) {
            content = content.replaceFirst(">" + i + "<", ">\u0000" + i + "\u0000<");
        }
        for (int i = 1; i < card.getCorrectArray().size() + 1; i++) {
            result = content.replaceFirst(">\u0000" + i + "\u0000<", Matcher.quoteReplacement(">" + card.getCorrectArray().get(i - 1) + "<"));
            content = result;
        }
        // The WebView is created in code rather than taken from the layout. It is added to
        // container further down.
        webView = new WebView(getActivity());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        String cssStyle = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style type=\"text/css\"> "
                + "img {width:100%;height:auto;}" + "body {word-break:break-all;}"
                + "p {  margin: 5px 0;}"
                + ".selectTdClass {  background-color: #edf5fa !important;}"
                + "table.noBorderTable td,table.noBorderTable th,table.noBorderTable caption {  border: 1px solid #ddd !important;}"
                + "table {  margin-bottom: 5px;  border-collapse: collapse;  display: table;}"
                + "td,th {  padding: 3px 7px !important;  border: 1px solid #ddd;}"
                + "caption {  border: 1px dashed #ddd;  border-bottom: 0;  padding: 3px;  text-align: center;}"
                + "th {  border-top: 1px dashed #bbb;  "
                + "/* background-color: #f7f7f7; */}"
                + "table tr.firstRow th {  border-top-width: 2px;}"
                + "td p {  margin: 0;  padding: 0;}"
                + "</style></head>";
        cssStyle += "<body>" + content + "</body>";

        String scriptStyle = "<script type=\"text/javascript\">\n" +
                "var tables = document.getElementsByTagName('table');\n" +
                "    for(var i=0;i<tables.length;i++)\n" +
                "    {\n" +
                "        tables[i].style.width = 100+\"%\";\n" +
                "    }\n" +
                "</script >";
        String content2 = cssStyle + scriptStyle + "</html>";


        // Wraps the card title in a page whose viewport meta fixes the scale at 1.0 and whose CSS
        // fits images and tables to the screen width. The trailing script stretches every table to
        // 100% width.
        html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style type=\"text/css\"> "
                + "img {width:100%;height:auto;}" + "body {word-break:break-all;}"
                + "p {  margin: 5px 0;}"
                + ".selectTdClass {  background-color: #edf5fa !important;}"
                + "table.noBorderTable td,table.noBorderTable th,table.noBorderTable caption {  border: 1px solid #ddd !important;}"
                + "table {  margin-bottom: 5px;  border-collapse: collapse;  display: table;}"
                + "td,th {  padding: 3px 7px !important;  border: 1px solid #ddd;}"
                + "caption {  border: 1px dashed #ddd;  border-bottom: 0;  padding: 3px;  text-align: center;}"
                + "th {  border-top: 1px dashed #bbb;  "
                + "/* background-color: #f7f7f7; */}"
                + "table tr.firstRow th {  border-top-width: 2px;}"
                + "td p {  margin: 0;  padding: 0;}"
                + "</style></head>"
                + "<body>" + html + "</body>"
                + "" + "<script type=\"text/javascript\">\n" +
                "var tables = document.getElementsByTagName('table');\n" +
                "    for(var i=0;i<tables.length;i++)\n" +
                "    {\n" +
                "        tables[i].style.width = 100+\"%\";\n" +
                "    }\n" +
                "</script >"
                + "" + "</html>";
        WebSettings webSettings = webView.getSettings();
        // Needed so the inline script that widens the tables runs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
        // Index 0 places the card above the container's other children. WRAP_CONTENT height lets
        // the card grow with its content.
        container.addView(webView, 0, new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
    }

    public final void bindViews(View root) {
        container = root.findViewById(R.id.container);
        this.stateView = root.findViewById(R.id.state_view);
        this.titleView = root.findViewById(R.id.tv_title);
        this.descView = root.findViewById(R.id.desc);
        TextView tipView = root.findViewById(R.id.tv_tip);
        // Retry re-renders from the same card; nothing is fetched.
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error).setOnClickListener(
                (v) -> {
                    renderContent();
                }
        );
        // Starts in CONTENT because the data is already in card.
        this.stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

}
