/*
 * Links a KnowledgeFragmentView to KnowledgeModelImpl for submitting a list of AddKnowledgeBean
 * entries. addKnowledge shows progress, stores the context and list, and starts the model request
 * with this object as listener. Success only hides progress and clears the error page, with
 * nothing passed to the view. A failure response calls PlayerUtil's err, and network or system
 * errors show a layout whose click resubmits the stored list. detachView also cancels the model
 * request.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.model.KnowledgeModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.KnowledgeModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.KnowledgeFragmentPresenter;
import com.galbevio.kbdao.work.knowledeg.view.KnowledgeFragmentView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragmentPresenterImpl extends KnowledgeFragmentPresenter<KnowledgeFragmentView> implements KnowledgeModelImpl.AddKnowledgeListener{
    private KnowledgeModel model = new KnowledgeModelImpl();
    private Context context;
    /**
     * Starts empty and is replaced by each addKnowledge call; the reference is kept, not copied,
     * so a retry sends whatever the caller's list holds at click time.
     */
    List<AddKnowledgeBean> list =new ArrayList<AddKnowledgeBean>();

    @Override
    public void addKnowledge(Context context, List<AddKnowledgeBean> list) {
        v.showProgress();
        this.context = context;
        this.list = list;
        model.addKnowledge(context, list, this);
    }

    /**
     * The int argument is not read; the view learns of success only through the progress indicator
     * and error page being cleared.
     */
    @Override
    public void onAddKnowledgeSuc(int zero) {
        v.hideProgress();
        hideErrorPage();
    }

    @Override
    public void onAddKnowledgeFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addKnowledge(context, list);
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addKnowledge(context, list);
            }
        });
    }


    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }
}
