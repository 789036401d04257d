/*
 * Links a FlashCardView to FlashCardModelImpl: getFlashCard shows progress, stores its arguments
 * and starts the model request with this object as listener. The model answers through one of four
 * callbacks, each of which first hides progress. Success clears the error page and hands the card
 * list to the view, and a failure response calls PlayerUtil's err. Network or system errors show a
 * layout whose click repeats the request. Detaching the view also cancels the model request.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.bean.FlashCardBean;
import com.galbevio.kbdao.work.knowledeg.model.FlashCardModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.FlashCardModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.FlashCardPresenter;
import com.galbevio.kbdao.work.knowledeg.view.FlashCardView;

import java.util.List;

public class FlashCardPresenterImpl extends FlashCardPresenter<FlashCardView> implements FlashCardModelImpl.FlashCardListener {
    private FlashCardModel model = new FlashCardModelImpl();
    private Context context;
    private int id;

    @Override
    public void getFlashCard(Context context, int id) {
        v.showProgress();
        // Stored for the fail callback and both retry listeners; a later call overwrites them, so
        // a retry repeats only the most recent id, e.g. getFlashCard(ctx, 3) then
        // getFlashCard(ctx, 7) retries 7.
        this.context = context;
        this.id = id;
        model.getFlashCard(context,id,this);
    }

    @Override
    public void onFlashCardSuc(List<FlashCardBean> list) {
        v.hideProgress();
        hideErrorPage();
        v.getFlashCard(list);
    }

    @Override
    public void onFlashCardFail(RootResponseModel bean) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-entering getFlashCard shows progress again and reissues the request with the
                // stored context and id.
                getFlashCard(context,id);
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFlashCard(context,id);
            }
        });
    }



    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }
}
