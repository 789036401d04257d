/*
 * Shows one card as plain text (course name, knowledge name and a tip) rather than HTML. loadData
 * sends pageNo unchanged to the knowledge point request. On success the card goes into content and
 * the tip starts masked; on error the error view shows the server's message. A caller then works
 * through updateTip to switch between masked and revealed tips, hasContent to check whether a load
 * has succeeded, and refresh to drop the card and fetch it again.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;

import shared.app.core.data.session.SessionManager;
import shared.app.core.entity.card.ReviewCard;
import shared.logging.core.Logger;
import shared.widget.common.ToastHelper;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CardVagueFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CardVagueFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "pageNo";

    private static final String ARG_PARAM2 = "param2";

    public int pageNo;

    public ReviewCard content;

    public MultiStateView stateView;

    public TextView titleView;

    public TextView descView;

    public TextView tipView;

    /**
     * The page number and param2 go into the arguments, so they survive when the framework
     * recreates the fragment.
     */
    public static CardVagueFragment newInstance(int pageNo, String param2) {
        Logger.log("新建Fragment：" + pageNo);
        CardVagueFragment fragment = new CardVagueFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageNo);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CardVagueFragment() {
        // Required empty public constructor
    }

    /**
     * Valid only after a successful load. Before that, content is null and this call throws
     * NullPointerException.
     */
    public String getTitle() {
        return this.content.getTitle();
    }

    public int getPageNo() {
        return this.pageNo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageNo = getArguments().getInt(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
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
        loadData();
    }

    public final void loadData() {
        RequestBean bean = new RequestBean();
        // Sent as is; no offset is added.
        bean.pageNo = pageNo;
        bean.subjectId = Integer.valueOf(SessionManager.getInstance().getSubjectId(getContext()));
        getApi().getKnowledgePointCard(bean).subscribe(new MyObserver<ReviewCard>() {
            @Override
            public void success(ReviewCard data) throws Exception {
                // The view switches to CONTENT before the fields are filled, so the text appears
                // in the visible content view.
                getStateView().setViewState(MultiStateView.ViewState.CONTENT);
                content = data;
                getTitleView().setText("《" + data.getCourseName() + "》");
                getDescView().setText(data.getKnowledgeName());
                // A new card always starts with its tip masked.
                getTipView().setText(data.getMaskedTip());
            }

            @Override
            public void error(UnDealException e) throws Exception {
                getStateView().setViewState(MultiStateView.ViewState.ERROR);
                // Shows the request's error text in the error view's tip label.
                TextView tipView = getStateView().getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_error_tip);
                tipView.setText(e.getErrorText());
            }
        });
    }


    public final void bindViews(View root) {
        this.stateView = root.findViewById(R.id.state_view);
        this.titleView = root.findViewById(R.id.tv_title);
        this.descView = root.findViewById(R.id.desc);
        this.tipView = root.findViewById(R.id.tv_tip);
        // The retry button repeats the same request for the same pageNo.
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error).setOnClickListener(
                (v) -> {
                    loadData();
                }
        );
        // Starts in CONTENT rather than LOADING, so the labels stay empty until the response
        // arrives.
        this.stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }


    private TextView getTitleView() {
        return titleView;
    }

    private TextView getDescView() {
        return descView;
    }

    private MultiStateView getStateView() {
        return stateView;
    }

    private TextView getTipView() {
        return tipView;
    }

    public boolean hasContent() {
        return this.content != null;
    }

    public void refresh(){
        // Clearing content first makes hasContent return false and updateTip show its toast until
        // the new load succeeds.
        this.content = null;
        loadData();
    }

    /**
     * 更新提示词视图
     */
    public void updateTip(boolean isTipRevealed) {
        // Before any card has loaded there is no tip to show, so this shows a toast and leaves the
        // tip view as it is.
        if(this.content == null){
            ToastHelper.getInstance().show(getContext(), "闪记卡无内容");
            return;
        }
        if (isTipRevealed) {
            getTipView().setText(this.content.getRevealedTip());
        } else {
            getTipView().setText(this.content.getMaskedTip());
        }
    }
}
