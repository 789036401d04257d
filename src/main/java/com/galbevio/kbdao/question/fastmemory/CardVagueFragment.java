/*
 * Shows one card, chosen by page number and fetched from the network, and lets the host switch its
 * text between review content and answer. The page number and second parameter travel in the
 * fragment arguments and are read back in onCreate. onViewCreated binds the views and then
 * requests the card; success caches it in mFastMemoryCard and fills the text views, while failure
 * switches the state view to its error layout, whose retry button repeats the request. setState,
 * getID, getVagueID and isHaveContent all read that cached card, which is null until a load
 * succeeds and again after refreshData.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.FastMemoryCard;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToastManage;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CardVagueFragment extends BaseFragment {
    public static final String ARG_PAGE_NO = "pageNo";
    public static final String ARG_PARAM2 = "param2";

    private int mPageNo;
    private String mParam2;

    /**
     * Set only in the success callback and cleared by refreshData; a null value means no card is
     * loaded.
     */
    private FastMemoryCard mFastMemoryCard;

    private TextView mTvCourseName;
    private TextView mTvKonwledgeName;
    private TextView mTvContent;
    private MultiStateView mMsvCard;

    /**
     * Values go into the arguments Bundle rather than fields, so they come back through onCreate
     * when the system recreates the fragment.
     */
    public static CardVagueFragment newInstance(int param, String param2) {
        XLog.d("新建Fragment："+param);
        CardVagueFragment fragment = new CardVagueFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_NO, param);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPageNo stays 0 and mParam2 stays null.
        if (getArguments() != null) {
            mPageNo = getArguments().getInt(ARG_PAGE_NO);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the request callbacks and the retry button write to the
        // views it looks up.
        initView(view);
        initData();
    }

    private void initData() {
        RequestBean requestBean = new RequestBean();
        requestBean.pageNum = mPageNo;
        // The user code string is parsed with Integer.valueOf, which throws NumberFormatException
        // if it is not a decimal integer.
        requestBean.memberId =Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        // Callbacks are moved to the main thread because both of them change views.
        getNetData().getFastMemoryCardVague(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<FastMemoryCard>() {
            @Override
            public void success(FastMemoryCard card) throws Exception {
                // A fresh card always starts on its review content, not its answer.
                mMsvCard.setViewState(MultiStateView.ViewState.CONTENT);
                mFastMemoryCard=card;
                mTvCourseName.setText("《"+card.getCourseName()+"》");
                mTvKonwledgeName.setText(card.getKnowledgeName());
                mTvContent.setText(card.getReviewContent());
            }

            @Override
            public void error(UnDealException ud) throws Exception {

                mMsvCard.setViewState(MultiStateView.ViewState.ERROR);
                ((TextView) mMsvCard.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo)).setText(ud.getErrorText());
            }
        });
    }

    private void initView(View view) {
        mMsvCard = view.findViewById(R.id.msv_card);
        mTvCourseName = view.findViewById(R.id.tv_course_name);
        mTvKonwledgeName = view.findViewById(R.id.tv_konwledge_name);
        mTvContent = view.findViewById(R.id.tv_content);

        // Retry repeats the request with the same page number.
        mMsvCard.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // The card starts in CONTENT state, with no loading state while the first request runs.
        mMsvCard.setViewState(MultiStateView.ViewState.CONTENT);
    }


    /**
     * true shows the answer and false shows the review content again; course and knowledge names
     * stay as they are. With no card loaded it only shows a toast.
     */
    public void setState(boolean isAnswer) {
        FastMemoryCard fastMemoryCard = mFastMemoryCard;
        if (fastMemoryCard == null) {
            ToastManage.getInstance().showToast(getContext(), "闪记卡无内容");
            return;
        }

        if (isAnswer) {
            mTvContent.setText(fastMemoryCard.getReviewAnswer());
        } else {
            mTvContent.setText(fastMemoryCard.getReviewContent());
        }
    }

    public void refreshData() {
        // The cache is cleared before reloading, so isHaveContent returns false until the new
        // response arrives.
        mFastMemoryCard=null;
        initData();
    }

    public int getmPageNo(){
        return mPageNo;
    }

    /**
     * Reads the cached card directly, so it needs a loaded card; isHaveContent reports whether one
     * is present.
     */
    public String getID() {
        return mFastMemoryCard.getReviewId();
    }

    public boolean isHaveContent() {
        return mFastMemoryCard != null;
    }

    public String getVagueID(){
        return mFastMemoryCard.getFuzzyId();
    }
}
