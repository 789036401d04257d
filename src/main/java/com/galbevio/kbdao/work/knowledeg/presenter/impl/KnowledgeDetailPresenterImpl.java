/*
 * Links a KnowledgeDetailView to KnowledgeDetailModelImpl. getKnowledgeDetail shows progress,
 * records the context, knowledge id and sequence number, and starts the model request with this
 * object as listener. The model answers through four callbacks, each of which hides progress
 * first. Success clears the error page and gives the detail bean to the view, and a failure
 * response calls PlayerUtil's err. Network and system errors show a layout whose click resends the
 * recorded arguments. Detaching the view cancels the model request.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeDetailBean;
import com.galbevio.kbdao.work.knowledeg.model.KnowledgeDetailModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.KnowledgeDetailModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.KnowledgeDetailPresenter;
import com.galbevio.kbdao.work.knowledeg.view.KnowledgeDetailView;

public class KnowledgeDetailPresenterImpl extends KnowledgeDetailPresenter<KnowledgeDetailView> implements KnowledgeDetailModelImpl.KnowledgeDetailListener {

    private KnowledgeDetailModel model = new KnowledgeDetailModelImpl();
    private Context context;
    private Integer knowledgeId;
    private Integer seqNo;

    @Override
    public void getKnowledgeDetail(Context context, Integer knowledgeId, Integer seqNo) {
        v.showProgress();
        this.context = context;
        // Both ids are stored as given, including null, so a retry sends exactly the values of the
        // last request, e.g. knowledgeId 12 with seqNo null is resent as 12 and null.
        this.knowledgeId = knowledgeId;
        this.seqNo = seqNo;
        model.getKnowledgeDetail(context, knowledgeId, seqNo, this);
    }

    @Override
    public void onKnowledgeDetailSuc(KnowledgeDetailBean bean) {
        v.hideProgress();
        hideErrorPage();
        v.getKnowledgeDetail(bean);
    }

    @Override
    public void onKnowledgeDetailFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        // Only the view's net-error layout handles this case, and it retries without asking the
        // caller for fresh arguments.
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKnowledgeDetail(context, knowledgeId, seqNo);
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKnowledgeDetail(context, knowledgeId, seqNo);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }
}
