/*
 * Links a GuideView to GuideModelImpl for one course. getGuide shows progress, stores its
 * arguments and starts the model request with this object as listener. Success clears the error
 * page and passes the guide string to the view, a failure response calls PlayerUtil's err, and
 * network or system errors show a layout whose click calls getGuide again with the stored values.
 * Every callback hides progress first, and detachView also cancels the model request.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.model.GuideModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.GuideModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.GuidePresenter;
import com.galbevio.kbdao.work.knowledeg.view.GuideView;

public class GuidePresenterImpl extends GuidePresenter<GuideView> implements GuideModelImpl.GuideListener {
    private GuideModel model = new GuideModelImpl();
    private Context context;
    /**
     * Boxed copy of the int argument; the retry listeners unbox it into getGuide's int parameter,
     * so getGuide must have run before any retry.
     */
    private Integer courseId;
    @Override
    public void getGuide(Context context, int courseId) {
        v.showProgress();
        this.context = context;
        this.courseId = courseId;
        model.getGuide(context,courseId,this);
    }

    @Override
    public void onGuideSuc(String guideBean) {
        v.hideProgress();
        hideErrorPage();
        v.getGuide(guideBean);
    }

    @Override
    public void onGuideFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGuide(context,courseId);
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGuide(context,courseId);
            }
        });
    }



    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }
}
