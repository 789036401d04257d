/*
 * Fetches the flash-card list for an id over Retrofit and forwards the outcome to a
 * FlashCardListener. getFlashCard builds the call through HttpManager's FlashCardService and
 * enqueues a clone. It maps CusCallbackN's success, server failure, network error and system error
 * onto the listener's methods. The clone is stored so cancelRequest can stop it. Only the latest
 * request's call is kept.
 */
package com.galbevio.kbdao.work.knowledeg.model.impl;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.FlashCardBean;
import com.galbevio.kbdao.work.knowledeg.model.FlashCardModel;
import com.galbevio.kbdao.work.knowledeg.net.FlashCardService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FlashCardModelImpl implements FlashCardModel {

	Call<BaseResponseModel<List<FlashCardBean>>> cloneCall = null;

	@Override
	public void getFlashCard(Context context, Integer id, final FlashCardListener listener) {
		Call<BaseResponseModel<List<FlashCardBean>>> call = HttpManager.getInstance()
				.req(FlashCardService.class)
				.getFlashCard(id);
		// The enqueued clone replaces any earlier stored call, so cancellation reaches only the
		// latest request.
		cloneCall = call.clone();
		cloneCall.enqueue(new CusCallbackN<BaseResponseModel<List<FlashCardBean>>>() {
			@Override
			public void onSuc(Response<BaseResponseModel<List<FlashCardBean>>> response) {
				// Only the data payload of the body reaches the listener, not the response
				// wrapper.
				listener.onFlashCardSuc(response.body().data);
			}

			@Override
			public void onFail(RootResponseModel model) {
				listener.onFlashCardFail(model);
			}

			@Override
			public void onNetError() {
				listener.onNetErr();
			}

			@Override
			public void onSysError() {
				listener.onSysErr();
			}
		});
	}

	@Override
	public void cancelRequest() {
		// Does nothing before any request has been made or when the call is already cancelled, so
		// repeated calls are harmless.
		if (cloneCall != null && (!cloneCall.isCanceled())) {
			cloneCall.cancel();
		}
	}

	public interface FlashCardListener extends IBaseListener {

		void onFlashCardSuc(List<FlashCardBean> data);

		void onFlashCardFail(RootResponseModel data);

	}
}
