/*
 * Requests knowledge detail for an id and a user id from KnowledgeDetailService and hands the
 * result to a KnowledgeDetailListener. The Retrofit call is cloned, the clone is enqueued, and its
 * reference is stored in cloneCall. Each CusCallbackN outcome (success, server failure, network
 * error, system error) maps to exactly one listener method. cancelRequest uses the stored clone to
 * stop the latest request.
 */
package com.galbevio.kbdao.work.knowledeg.model.impl;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeDetailBean;
import com.galbevio.kbdao.work.knowledeg.model.KnowledgeDetailModel;
import com.galbevio.kbdao.work.knowledeg.net.KnowledgeDetailService;

import retrofit2.Call;
import retrofit2.Response;

public class KnowledgeDetailModelImpl implements KnowledgeDetailModel {

	Call<BaseResponseModel<KnowledgeDetailBean>> cloneCall = null;

	@Override
	public void getKnowledgeDetail(Context context,
								   final Integer id,
								   Integer userId,
								   final KnowledgeDetailListener listener) {
		Call<BaseResponseModel<KnowledgeDetailBean>> call = HttpManager.getInstance()
				.req(KnowledgeDetailService.class)
				.getKnowledgeDetail(id, userId);
		cloneCall = call.clone();
		cloneCall.enqueue(new CusCallbackN<BaseResponseModel<KnowledgeDetailBean>>() {
			@Override
			public void onSuc(Response<BaseResponseModel<KnowledgeDetailBean>> response) {
				// Passes on only the body's data field, which the listener receives as a
				// KnowledgeDetailBean.
				listener.onKnowledgeDetailSuc(response.body().data);
			}

			@Override
			public void onFail(RootResponseModel model) {
				listener.onKnowledgeDetailFail(model);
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
		// Skips the cancel when no request has been made or when it is already cancelled.
		if (cloneCall != null && (!cloneCall.isCanceled())) {
			cloneCall.cancel();
		}
	}

	public interface KnowledgeDetailListener extends IBaseListener {

		void onKnowledgeDetailSuc(KnowledgeDetailBean data);

		void onKnowledgeDetailFail(RootResponseModel data);

	}
}
