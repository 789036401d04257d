/*
 * Links a MotifFragmentView to MotifModelImpl to load exam information for one knowledge id.
 * getHowExam shows progress, stores the context and id, and starts the model request with this
 * object as listener. Success clears the error page and passes the MotifBean to the view, and a
 * failure response calls PlayerUtil's err. Network and system errors show a layout whose click
 * calls getHowExam again with the stored values. Every callback hides progress first, and
 * detachView cancels the model request.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.bean.MotifBean;
import com.galbevio.kbdao.work.knowledeg.model.MotifModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.MotifModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.MotifFragmentPresenter;
import com.galbevio.kbdao.work.knowledeg.view.MotifFragmentView;

public class MotifFragmentPresenterImpl extends MotifFragmentPresenter<MotifFragmentView> implements MotifModelImpl.setOnHowExamListener {

    private MotifModel model = new MotifModelImpl();
    private Context context;
    /**
     * Boxed copy of the int argument; the retry listeners unbox it back into getHowExam's int
     * parameter, so getHowExam must have run before any retry.
     */
    private Integer knowledgeId;

    @Override
    public void onNetErr() {
        v.hideProgress();
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHowExam(context, knowledgeId);
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHowExam(context, knowledgeId);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }

    @Override
    public void onHowExamSuc(MotifBean motifBean) {
        v.hideProgress();
        hideErrorPage();
        v.getHowExam(motifBean);
    }

    @Override
    public void onHowExamFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    /**
     * Progress is shown and the fields are stored before the model call, so any callback, even one
     * delivered at once, can hide the progress indicator and retry with these values.
     */
    @Override
    public void getHowExam(Context context, int knowledgeId) {
        v.showProgress();
        this.context = context;
        this.knowledgeId = knowledgeId;
        model.getHowExam(context, knowledgeId, this);
    }
}
