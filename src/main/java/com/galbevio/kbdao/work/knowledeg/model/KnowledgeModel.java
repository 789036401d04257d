/*
 * Contract for three knowledge requests: loading filters for a kid, adding a list of
 * AddKnowledgeBean items, and loading filter tips for a kid plus a JSON string. Each request
 * reports back through its own listener type instead of returning a value.
 */
package com.galbevio.kbdao.work.knowledeg.model;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.biz.IBaseBiz;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.model.impl.KnowledgeModelImpl;

import java.util.List;

public interface KnowledgeModel extends IBaseBiz {
	void getFilters(Context context, Integer kid,KnowledgeModelImpl.KnowledgeFiltersListener listener);

	void addKnowledge(Context context, List<AddKnowledgeBean> beans, KnowledgeModelImpl.AddKnowledgeListener listener);

	void getFilterTips(Context context, Integer kid, String strJson, KnowledgeModelImpl.FilterTipsListener listener);
}
