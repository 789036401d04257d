/*
 * Shows a titled guide text taken from the intent extras. The same title goes to both title views.
 * Type 1 builds a WebView at run time inside llWeb and renders the text as HTML. Any other type
 * hides llWeb and shows the text in the plain text view.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galbevio.kbdao.databinding.ActivityGuideBinding;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.util.CommonUtil;

/**
 * 引导文案页（如"致新入岛民的一封信"）。
 * Extras: "type" (1 = the letter: "examIntroduction" is the course's HTML text, shown in a
 * WebView), "title" (the page title) and "examIntroduction". Other types show the text as plain
 * text.
 */
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding mViewRootBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewRootBind = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(mViewRootBind.getRoot());
        registerClickFinish(mViewRootBind.imBack);

        // A missing "type" reads as 0, which takes the plain-text branch.
        int type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        String examIntroduction = getIntent().getStringExtra("examIntroduction");

        mViewRootBind.title.setText(title);
        mViewRootBind.tvTitle.setText(title);
        if (type == 1) {
            mViewRootBind.guide.setVisibility(View.GONE);
            mViewRootBind.llWeb.setVisibility(View.VISIBLE);
            // The WebView is created in code and added with WRAP_CONTENT height, so llWeb grows
            // with the rendered content.
            WebView webView = new WebView(this);
            CommonUtil.setWebViewCommon(webView);
            mViewRootBind.llWeb.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Null or empty text leaves the WebView blank. Otherwise the text goes through
            // TextTransform.toIntactHtml_TestPage and loads as UTF-8 HTML with no base URL.
            if (!TextUtils.isEmpty(examIntroduction)) {
                webView.loadDataWithBaseURL(null, TextTransform.toIntactHtml_TestPage(examIntroduction),
                        "text/html", "utf-8", null);
            }
        } else {
            mViewRootBind.llWeb.setVisibility(View.GONE);
            mViewRootBind.guide.setVisibility(View.VISIBLE);
            // A missing "examIntroduction" extra is null, which leaves the text view empty.
            mViewRootBind.guide.setText(examIntroduction);
        }
    }
}
