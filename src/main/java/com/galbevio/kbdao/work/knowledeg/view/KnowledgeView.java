/*
 * View contract with two result methods: getKnowledgeFilters takes a KnowledgeFiltersBean and
 * getFilterTips takes a FilterTipsBean, both added to IBaseView.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;

public interface KnowledgeView extends IBaseView {
    void getKnowledgeFilters(KnowledgeFiltersBean data);

    void getFilterTips(FilterTipsBean data);

}
