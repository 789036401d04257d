/*
 * Serves a KnowledgeView with two course-scoped requests through one KnowledgeModelImpl: knowledge
 * filters, and filter tips for a keyword. Each entry method shows progress, records its arguments
 * and sets tipsRequested to mark which request was sent last. Successful results go to the
 * matching view method after the error page is cleared, and failure responses call PlayerUtil's
 * err. Network and system errors are shared by both requests, so their retry layouts call
 * retryLastRequest, which reissues whichever request the flag marks. detachView cancels the model
 * request.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.galbevio.kbdao.work.knowledeg.model.KnowledgeModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.KnowledgeModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.KnowledgePresenter;
import com.galbevio.kbdao.work.knowledeg.view.KnowledgeView;

public class KnowledgePresenterImpl extends KnowledgePresenter<KnowledgeView> implements
        KnowledgeModelImpl.KnowledgeFiltersListener, KnowledgeModelImpl.FilterTipsListener {

    private KnowledgeModel model = new KnowledgeModelImpl();
    private Context context;
    private Integer courseId;
    private String filter;
    /**
     * false after getKnowledgeFilters and true after getFilterTips; it is the only record of which
     * request a shared error callback belongs to.
     */
    private boolean tipsRequested;

    @Override
    public void getKnowledgeFilters(Context context, Integer courseId) {
        v.showProgress();
        this.context = context;
        this.courseId = courseId;
        this.tipsRequested = false;
        model.getFilters(context, courseId, this);
    }

    @Override
    public void onKnowledgeFiltersSuc(KnowledgeFiltersBean bean) {
        v.hideProgress();
        hideErrorPage();
        v.getKnowledgeFilters(bean);
    }

    @Override
    public void onKnowledgeFiltersFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void getFilterTips(Context context, Integer courseId, String filter) {
        v.showProgress();
        this.context = context;
        this.courseId = courseId;
        // The keyword is kept for retries; getKnowledgeFilters leaves it unchanged, but it is
        // unused while the flag is false.
        this.filter = filter;
        this.tipsRequested = true;
        model.getFilterTips(context, courseId, filter, this);
    }

    @Override
    public void onFilterTipsSuc(FilterTipsBean bean) {
        v.hideProgress();
        hideErrorPage();
        v.getFilterTips(bean);
    }

    @Override
    public void onFilterTipsFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLastRequest();
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLastRequest();
            }
        });
    }

    /**
     * Chooses the request from the flag, e.g. after getFilterTips(ctx, 5, "a") a network error
     * retries getFilterTips(ctx, 5, "a"), while after getKnowledgeFilters(ctx, 5) it retries
     * getKnowledgeFilters(ctx, 5).
     */
    private void retryLastRequest() {
        if (tipsRequested) {
            getFilterTips(context, courseId, filter);
        } else {
            getKnowledgeFilters(context, courseId);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }
}
