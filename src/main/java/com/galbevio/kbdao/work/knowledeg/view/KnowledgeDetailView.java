/*
 * View contract that receives a single KnowledgeDetailBean result through getKnowledgeDetail, in
 * addition to IBaseView.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeDetailBean;

public interface KnowledgeDetailView extends IBaseView {
    void getKnowledgeDetail(KnowledgeDetailBean data);
    
}
