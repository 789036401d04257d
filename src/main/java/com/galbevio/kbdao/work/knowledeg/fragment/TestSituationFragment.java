/*
 * Shows the HTML text passed in the "whyLearn" argument inside a WebView, or an empty-state image
 * when there is none. onCreateView binds views with ButterKnife and creates the WebView in code.
 * It then either renders the text through setData and shows ll_web, or hides ll_web and shows
 * empty_img. updateData empties and detaches that same WebView, renders new text into it and
 * toggles the same two views. Because the WebView is created in onCreateView, updateData can only
 * run after that.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;

public class TestSituationFragment extends BaseFragment {
	@BindView(R.id.analysis)
	TextView analysis;
	@BindView(R.id.ll_web)
	LinearLayout ll_web;
	@BindView(R.id.empty_img)
	ImageView empty_img;

	private KnowledgeDetailActivity knowledgeDetailActivity;
	WebView webView = null;

	public static TestSituationFragment newInstance() {
		return new TestSituationFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_test_situation, container, false);
		ButterKnife.bind(this, view);

		Bundle arguments = getArguments();

		// Built in code rather than taken from the layout; setData later inserts it into ll_web as
		// its first child.
		webView = new WebView(getActivity());

		// A missing bundle, a missing key and an empty string all lead to the empty-state branch.
		if (arguments != null && arguments.getString("whyLearn") != null && !arguments.getString("whyLearn").isEmpty()) {
			String data = arguments.getString("whyLearn");
			setData(data);
			ll_web.setVisibility(View.VISIBLE);
			empty_img.setVisibility(View.GONE);
		} else {
			ll_web.setVisibility(View.GONE);
			empty_img.setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Caches the host when it is a KnowledgeDetailActivity. While the fragment is detached and
	 * getActivity() is null, it returns the last cached value. Under another host type it returns
	 * whatever was cached before, which may be null.
	 */
	private KnowledgeDetailActivity getKnowledgeDetailActivity() {
		if (getActivity() == null)
			return knowledgeDetailActivity;
		if (getActivity() instanceof KnowledgeDetailActivity) {
			knowledgeDetailActivity = (KnowledgeDetailActivity) getActivity();
		}
		return knowledgeDetailActivity;
	}

	/**
	 * Turns the text into a full HTML page with TextTransform, enables JavaScript and
	 * wide-viewport overview layout, and loads it with no base URL. It then adds the WebView at
	 * index 0 of ll_web, full width and content height. The WebView must not already have a parent
	 * at that point, since Android refuses to add a view that is already attached.
	 */
	private void setData(String data) {
		webView.setVerticalScrollBarEnabled(false);
		String html = TextTransform.toIntactHtml_TestPage(data);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		WebSettings webSetting = webView.getSettings();
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		ll_web.addView(webView, 0, new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
	}

	public void updateData(String data) {
		// Loading an empty page clears the old content before the view is detached.
		webView.loadData("", "text/html", "UTF-8");
		// Detaching first lets setData add the same WebView back without a parent conflict.
		ll_web.removeView(webView);
		// Runs before the emptiness check, so the WebView is re-added to ll_web even when the
		// empty image ends up shown.
		setData (data);
		if (data != null && !data.isEmpty()) {
			ll_web.setVisibility(View.VISIBLE);
			empty_img.setVisibility(View.GONE);
		} else {
			ll_web.setVisibility(View.GONE);
			empty_img.setVisibility(View.VISIBLE);
		}
	}
}
