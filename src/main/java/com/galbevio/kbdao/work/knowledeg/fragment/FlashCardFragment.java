/*
 * Shows one memory card for a knowledge item. It fetches a FlashCardBean by id, turns its content
 * and answer into full HTML pages and shows one of them in a WebView, swapping between the two
 * each time the answer button is tapped. onViewCreated wires the button and the WebView before the
 * first fetch, and updateData switches to another id and resets to the content side. The answer
 * button's visibility is recomputed after every fetch and whenever the VIP mark calls back, and
 * the button stays hidden while that mark is visible.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.databinding.FragmentFlashCardBinding;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.galbevio.kbdao.work.knowledeg.bean.FlashCardBean;
import com.lib.util.CommonUtil;

/**
 * NOTE：记忆卡片
 */
public class FlashCardFragment extends BaseFragment {


    /**
     * Holds the last KnowledgeDetailActivity seen, so it can still be returned after the fragment
     * is detached.
     */
    private KnowledgeDetailActivity knowledgeDetailActivity;
    private String knowledgeId;
    private FlashCardBean mFlashCardBean;
    private FragmentFlashCardBinding rootViewBinding;
    /**
     * False shows memoryContent and true shows memoryAnswer.
     */
    private boolean isVisibleAnswer = false;

    /**
     * The id travels under the key "id" and is read back in onCreateView; without arguments
     * knowledgeId stays null, and that null is what the first fetch sends.
     */
    public static FlashCardFragment newInstance(String knowledgeId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", knowledgeId);
        FlashCardFragment fragment = new FlashCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootViewBinding = FragmentFlashCardBinding.inflate(inflater, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            knowledgeId = arguments.getString("id");
        }
        return rootViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootViewBinding.vipMark.setLocation(1);
        rootViewBinding.flAnswerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVisibleAnswer = !isVisibleAnswer;
                applyContentStateView();
            }
        });
        // WebView settings are applied before getData so the first page loaded uses them.
        CommonUtil.setWebViewCommon(rootViewBinding.flashWebview);
        getData(knowledgeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        applyMarkUI();
    }

    /**
     * Resets to the content side before fetching; the previous card stays in mFlashCardBean, and
     * on screen, until the new response arrives.
     */
    public void updateData(String id) {
        knowledgeId = id;
        isVisibleAnswer = false;
        applyMarkUI();
        getData(id);
    }

    public void getData(String knowledgeId) {
        this.knowledgeId = knowledgeId;

        getNetData().howMemory(knowledgeId).subscribe(new MyObserver<FlashCardBean>() {
            @Override
            public void success(FlashCardBean flashCardBean) throws Exception {
                mFlashCardBean = flashCardBean;
                // Button visibility is decided on the raw strings, before they are converted to
                // HTML.
                applyVisibleAnswerButton();
                // Both content and answer must be non-empty for the card to show; if either is
                // null or empty, the empty image replaces the WebView and the button was already
                // hidden above.
                if (flashCardBean.getMemoryAnswer() != null && !flashCardBean.getMemoryAnswer().isEmpty() &&
                        flashCardBean.getMemoryContent() != null && !flashCardBean.getMemoryContent().isEmpty()
                ) {
                    rootViewBinding.emptyImg.setVisibility(View.GONE);
                    rootViewBinding.flashWebview.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(flashCardBean.getMemoryContent())) {
                        // mFlashCardBean and flashCardBean are the same object, so this overwrites
                        // the stored text with HTML and later toggles load the converted pages.
                        mFlashCardBean.setMemoryContent(TextTransform.toIntactHtml_fastCard(flashCardBean.getMemoryContent()));
                    }
                    if (!TextUtils.isEmpty(flashCardBean.getMemoryAnswer())) {
                        mFlashCardBean.setMemoryAnswer(TextTransform.toIntactHtml_fastCard(flashCardBean.getMemoryAnswer()));
                    }
                    applyContentStateView();
                } else {
                    rootViewBinding.emptyImg.setVisibility(View.VISIBLE);
                    rootViewBinding.flashWebview.setVisibility(View.GONE);

                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                // On failure the previous card is dropped and the empty image is shown.
                XLog.e("获取数据失败");
                mFlashCardBean = null;
                applyVisibleAnswerButton();
                rootViewBinding.emptyImg.setVisibility(View.VISIBLE);
                rootViewBinding.flashWebview.setVisibility(View.GONE);


            }
        });


    }


    /**
     * 更新答案显示的 web 和 button UI
     */
    private void applyContentStateView() {
        // Null until a fetch succeeds and again after one fails, so toggling then does nothing.
        if (mFlashCardBean == null) {
            return;
        }
        if (!isVisibleAnswer) {
            rootViewBinding.button.setText("显示");
            rootViewBinding.flashWebview.loadDataWithBaseURL(null, mFlashCardBean.getMemoryContent(), "text/html",
                    "utf-8", null);
            // The eye icon is open while the answer is hidden and closed while it is shown.
            rootViewBinding.imgEye.setImageResource(R.mipmap.eye_open);
        } else {
            rootViewBinding.button.setText("隐藏");
            rootViewBinding.flashWebview.loadDataWithBaseURL(null, mFlashCardBean.getMemoryAnswer(), "text/html",
                    "utf-8", null);
            rootViewBinding.imgEye.setImageResource(R.mipmap.eye_close);
        }


    }

    private KnowledgeDetailActivity getKnowledgeDetailActivity() {
        if (getActivity() != null && getActivity() instanceof KnowledgeDetailActivity) {
            knowledgeDetailActivity = (KnowledgeDetailActivity) getActivity();
        }
        return knowledgeDetailActivity;
    }

    /**
     * Uses an empty title when the host is not a KnowledgeDetailActivity; the Runnable lets
     * vipMark call back into applyVisibleAnswerButton.
     */
    private void applyMarkUI() {
        rootViewBinding.vipMark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName(), new Runnable() {
            @Override
            public void run() {
                applyVisibleAnswerButton();
            }
        }, 2);
        rootViewBinding.markTrial.setTitle(getKnowledgeDetailActivity() != null ? getKnowledgeDetailActivity().provideChapterName() : "");

    }

    /**
     * The checks run in order: a visible VIP mark hides the button first, then a missing card,
     * then an empty content or answer. Only a complete card with the mark hidden shows the button.
     */
    private void applyVisibleAnswerButton() {
        if (rootViewBinding.vipMark.getVisibility() == View.VISIBLE) {
            rootViewBinding.flAnswerBt.setVisibility(View.GONE);
        } else if (mFlashCardBean == null) {
            rootViewBinding.flAnswerBt.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(mFlashCardBean.getMemoryContent()) || TextUtils.isEmpty(mFlashCardBean.getMemoryAnswer())) {
            rootViewBinding.flAnswerBt.setVisibility(View.GONE);
        } else {
            rootViewBinding.flAnswerBt.setVisibility(View.VISIBLE);
        }
    }
}
