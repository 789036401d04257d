/*
 * Runs three knowledge requests through KnowledgeService and routes each result to its own
 * listener. getFilters loads filter options for an id, and addKnowledge posts a list of
 * AddKnowledgeBean and gets an integer back. getFilterTips sends a kid with a JSON string and gets
 * tips. Each method builds its Retrofit call through HttpManager, enqueues a clone and stores it
 * in a field for that request type. It maps CusCallbackN's success, failure, network-error and
 * system-error paths onto listener methods. cancelRequest checks all three stored calls, so one
 * call stops any of them still pending.
 */
package com.galbevio.kbdao.work.knowledeg.model.impl;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.galbevio.kbdao.work.knowledeg.model.KnowledgeModel;
import com.galbevio.kbdao.work.knowledeg.net.KnowledgeService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class KnowledgeModelImpl implements KnowledgeModel {

	/**
	 * Holds the latest getFilters call; the other two fields do the same for addKnowledge and
	 * getFilterTips.
	 */
	Call<BaseResponseModel<KnowledgeFiltersBean>> cloneCall = null;
	Call<BaseResponseModel<Integer>> addKnowledgeCloneCall = null;
	Call<BaseResponseModel<FilterTipsBean>> filterTipsCloneCall = null;

	@Override
	public void getFilters(Context context, Integer id, final KnowledgeFiltersListener listener) {
		Call<BaseResponseModel<KnowledgeFiltersBean>> call = HttpManager.getInstance()
				.req(KnowledgeService.class)
				.getQuestionsFilters(id);
		// Reassigning drops the previous filters call, so only the newest one can be cancelled.
		cloneCall = call.clone();
		cloneCall.enqueue(new CusCallbackN<BaseResponseModel<KnowledgeFiltersBean>>() {
			@Override
			public void onSuc(Response<BaseResponseModel<KnowledgeFiltersBean>> response) {
				// The listener gets only the data field of the response body.
				listener.onKnowledgeFiltersSuc(response.body().data);
			}

			@Override
			public void onFail(RootResponseModel model) {
				listener.onKnowledgeFiltersFail(model);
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
	public void addKnowledge(Context context, List<AddKnowledgeBean> beans, final AddKnowledgeListener listener) {
		Call<BaseResponseModel<Integer>> call = HttpManager.getInstance()
				.req(KnowledgeService.class)
				.addKnowledge(beans);
		// Kept in its own field so adding knowledge can be cancelled alongside the other two
		// requests.
		addKnowledgeCloneCall = call.clone();
		addKnowledgeCloneCall.enqueue(new CusCallbackN<BaseResponseModel<Integer>>() {
			@Override
			public void onSuc(Response<BaseResponseModel<Integer>> response) {
				// data is an Integer that is auto-unboxed to int for onAddKnowledgeSuc, so a null
				// data value would throw NullPointerException here.
				listener.onAddKnowledgeSuc(response.body().data);
			}

			@Override
			public void onFail(RootResponseModel model) {
				listener.onAddKnowledgeFail(model);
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
	public void getFilterTips(Context context, Integer kid, String strJson, final FilterTipsListener listener) {
		Call<BaseResponseModel<FilterTipsBean>> call = HttpManager.getInstance()
				.req(KnowledgeService.class)
				.getFilterTips(kid, strJson);
		filterTipsCloneCall = call.clone();
		filterTipsCloneCall.enqueue(new CusCallbackN<BaseResponseModel<FilterTipsBean>>() {
			@Override
			public void onSuc(Response<BaseResponseModel<FilterTipsBean>> response) {
				listener.onFilterTipsSuc(response.body().data);
			}

			@Override
			public void onFail(RootResponseModel model) {
				listener.onFilterTipsFail(model);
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

	/**
	 * Each of the three calls is checked on its own, so a null or already-cancelled one does not
	 * stop the others from being cancelled.
	 */
	@Override
	public void cancelRequest() {
		if (cloneCall != null && (!cloneCall.isCanceled())) {
			cloneCall.cancel();
		}
		if (addKnowledgeCloneCall != null && (!addKnowledgeCloneCall.isCanceled())) {
			addKnowledgeCloneCall.cancel();
		}
		if (filterTipsCloneCall != null && !filterTipsCloneCall.isCanceled()) {
			filterTipsCloneCall.cancel();
		}
	}

	/**
	 * Callbacks for getFilters; network and system errors arrive through the IBaseListener
	 * methods.
	 */
	public interface KnowledgeFiltersListener extends IBaseListener {

		void onKnowledgeFiltersSuc(KnowledgeFiltersBean data);

		void onKnowledgeFiltersFail(RootResponseModel data);

	}

	/**
	 * Callbacks for addKnowledge; success delivers the integer result as a primitive int.
	 */
	public interface AddKnowledgeListener extends IBaseListener {

		void onAddKnowledgeSuc(int data);

		void onAddKnowledgeFail(RootResponseModel data);

	}

	/**
	 * Callbacks for getFilterTips; failure passes on the server's RootResponseModel.
	 */
	public interface FilterTipsListener extends IBaseListener {

		void onFilterTipsSuc(FilterTipsBean data);

		void onFilterTipsFail(RootResponseModel data);

	}
}
