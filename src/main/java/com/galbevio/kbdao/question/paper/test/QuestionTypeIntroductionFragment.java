/*
 * Shows one Introduction's title and content. newInstance stores the Introduction as a
 * Serializable argument, onCreate reads it back into a field, and onViewCreated looks up the two
 * text views through initView and fills them from that field.
 */
package com.galbevio.kbdao.question.paper.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.paper.model.Introduction;

public class QuestionTypeIntroductionFragment extends Fragment {
    /**
     * Bundle key shared by newInstance, which writes the Introduction, and onCreate, which reads
     * it back.
     */
    private static final String ARG_PARAM1 = "Introduction";
    private TextView mTvIntroductionTitle;
    private TextView mTvIntroductionContent;

    private Introduction introduction;

    public static QuestionTypeIntroductionFragment newInstance(Introduction param1) {
        QuestionTypeIntroductionFragment fragment = new QuestionTypeIntroductionFragment();
        Bundle args = new Bundle();
        // The Introduction goes into the arguments bundle rather than a field, so it is still
        // there when the system recreates the fragment and calls onCreate again.
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field is assigned only when arguments exist, which is the case when the fragment
            // comes from newInstance.
            introduction = (Introduction) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_type_introduction, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the setText calls, because the two TextView fields stay null
        // until it looks them up in the inflated view.
        initView(view);
        mTvIntroductionTitle.setText(introduction.getTitle());
        mTvIntroductionContent.setText(introduction.getContent());
    }

    private void initView(View view)
    {
        mTvIntroductionTitle = (TextView) view.findViewById(R.id.tv_introduction_title);
        mTvIntroductionContent = (TextView) view.findViewById(R.id.tv_introduction_content);
    }
}
