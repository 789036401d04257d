/*
 * Shows how a knowledge point is examined. It fetches a MotifBean by knowledge id and renders its
 * HTML in a WebView, labelling the practice button with done and total question counts, or shows
 * an empty image when there is no text. Views come from ButterKnife in onCreateView, and the
 * knowledge, course and chapter ids are kept as strings and parsed to int when used. Tapping the
 * practice button opens the test pages and sets isRef, so the next onResume refetches after a
 * delay to pick up the new done count. onResume and updateData also refresh the VIP and trial
 * marks with the host's chapter name.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.galbevio.kbdao.work.knowledeg.bean.MotifBean;
import com.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MotifFragment extends BaseFragment {


    /**
     * Bound fields must not be private; this field and those declared below getData are all set by
     * ButterKnife.bind.
     */
    @BindView(R.id.howexam)
    WebView howexam;

    private String knowledgeId;
    private String courseId;
    private String chapterId;

    @BindView(R.id.fl_web)
    FrameLayout fl_web;

    @BindView(R.id.ll_action)
    LinearLayout bottom_fl;



    private KnowledgeDetailActivity knowledgeDetailActivity;
    /**
     * Set when the test pages are opened and cleared on the next onResume, so only that one resume
     * triggers a refetch.
     */
    private boolean isRef = false;

    /**
     * No arguments are set here, so onCreateView skips the fetch; data then arrives through
     * updateData or through arguments set by the caller.
     */
    public static MotifFragment newInstance() {
        return new MotifFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_motif, container, false);
        // Binding must come before vip_mark and howexam are used just below, or they would still
        // be null.
        ButterKnife.bind(this, view);
        vip_mark.setLocation(1);
        CommonUtil.setWebViewCommon(howexam);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return view;
        }
        String id = bundle.getString("id");
        String courseId = bundle.getString("courseId");
        String chapterId = bundle.getString("chapterId");
        getData(id, courseId, chapterId);
        return view;
    }

    private KnowledgeDetailActivity getKnowledgeDetailActivity() {
        if (getActivity() != null && getActivity() instanceof KnowledgeDetailActivity) {
            knowledgeDetailActivity = (KnowledgeDetailActivity) getActivity();
        }
        return knowledgeDetailActivity;
    }
    public void getData(String id, String courseId, String chapterId) {
        this.knowledgeId = id;
        this.courseId = courseId;
        this.chapterId = chapterId;


        // knowledgeId must be numeric: Integer.parseInt throws NumberFormatException on null or
        // non-numeric text.
        getNetData().getHowExam(Integer.parseInt(knowledgeId)).subscribe(new MyObserver<MotifBean>() {
            @Override
            public void success(MotifBean motifBean) throws Exception {
                // A null body leaves the current page and motifBean1 unchanged.
                if (motifBean == null)
                    return;
                motifBean1 = motifBean;
                if (motifBean.getHowExam() == null || motifBean.getHowExam().isEmpty()) {
                    empty_img.setVisibility(View.VISIBLE);
                    fl_web.setVisibility(View.GONE);
                    bottom_fl.setVisibility(View.GONE);
                } else {
                    empty_img.setVisibility(View.GONE);
                    fl_web.setVisibility(View.VISIBLE);
                    bottom_fl.setVisibility(View.VISIBLE);
                    String html = TextTransform.toIntactHtml_TestPage(motifBean.getHowExam());
                    howexam.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    // The label is rewritten only when the total is present; for 3 done out of 10
                    // it ends in "3/10)".
                    if (motifBean1.getQuestionCount() != null) {
                        start_test.setText("母题精练（" + motifBean1.getDoneQuestionCount() + "/" + motifBean.getQuestionCount() + ")");
                    }
                }
            }
        });
    }

    private MotifBean motifBean1;
    @BindView(R.id.start_test)
    TextView start_test;
    @BindView(R.id.trial_mark)
    TrialMarkView trial_mark;
    @BindView(R.id.vip_mark)
    VIPLockPage vip_mark;
    @BindView(R.id.empty_img)
    ImageView empty_img;


    @OnClick({R.id.start_test})
    public void onClick(View view) {
        if (view.getId() == R.id.start_test) {
            // Taps are ignored until the first successful fetch, since the done count comes from
            // motifBean1.
            if (motifBean1 == null) {
                return;
            }

            isRef = true;
            List<String> knowledge_list_str = new ArrayList<>();
            knowledge_list_str.add(knowledgeId);
            // courseId and chapterId must parse as int here, and the knowledge id is passed as a
            // one-element list.
            JumpActivityHelp.jumpToRootTestTestPages(getActivity(), Integer.parseInt(courseId), Integer.parseInt(chapterId),
                    motifBean1.getDoneQuestionCount(), knowledge_list_str, null);

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isRef) {
            // The Handler is built on the calling thread's looper, which in onResume is the main
            // thread, and it refetches 500 ms later instead of at once.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    getData(knowledgeId, courseId, chapterId);
                    return true;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }

        isRef = false;
        vip_mark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName(), 3);
        trial_mark.setTitle(getKnowledgeDetailActivity() != null ? getKnowledgeDetailActivity().provideChapterName() : "");

    }

    public void updateData(String id, String courseId, String chapterId) {
        knowledgeId = id;
        this.courseId = courseId;
        this.chapterId = chapterId;
        // Blanks the WebView so the old page does not show while the new one loads.
        howexam.loadData("", "text/html", "UTF-8");
        vip_mark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName(), 3);
        trial_mark.setTitle(getKnowledgeDetailActivity() != null ? getKnowledgeDetailActivity().provideChapterName() : "");
        getData(id, courseId, chapterId);
    }

}
