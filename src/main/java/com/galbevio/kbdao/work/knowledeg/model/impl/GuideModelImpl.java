/*
 * Loads a guide's text for an int id through GuideService and reports the result to a
 * GuideListener. The Retrofit call is cloned, and the clone is enqueued and kept in cloneCall.
 * CusCallbackN's success, failure, network-error and system-error paths each forward to one
 * listener method, with success passing the body's data string. cancelRequest stops the stored
 * call if one exists and is not already cancelled.
 */
package com.galbevio.kbdao.work.knowledeg.model.impl;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.work.knowledeg.model.GuideModel;
import com.galbevio.kbdao.work.knowledeg.net.GuideService;

import retrofit2.Call;
import retrofit2.Response;

public class GuideModelImpl implements GuideModel {

	Call<BaseResponseModel<String>> cloneCall = null;

	@Override
	public void getGuide(Context context,  int id, final GuideListener listener) {
		Call<BaseResponseModel<String>> call = HttpManager.getInstance()
				.req(GuideService.class)
				.getGuide(id);
		// Overwrites any earlier stored call, so cancelRequest only affects the most recent
		// request.
		cloneCall = call.clone();
		cloneCall.enqueue(new CusCallbackN<BaseResponseModel<String>>() {
			@Override
			public void onSuc(Response<BaseResponseModel<String>> response) {
				listener.onGuideSuc(response.body().data);
			}

			@Override
			public void onFail(RootResponseModel model) {
				listener.onGuideFail(model);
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
		if (cloneCall != null && (!cloneCall.isCanceled())) {
			cloneCall.cancel();
		}
	}

	public interface GuideListener extends IBaseListener {

		void onGuideSuc(String data);

		void onGuideFail(RootResponseModel data);

	}
}
