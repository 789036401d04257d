/*
 * View contract that receives a list of AddKnowledgeBean entries through addKnowledge, in addition
 * to the IBaseView methods.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;

import java.util.List;

public interface KnowledgeFragmentView extends IBaseView {
    void addKnowledge(List<AddKnowledgeBean> data);

}
