/*
 * Contract for loading knowledge detail for an id and a user id, with success or failure reported
 * through a KnowledgeDetailListener.
 */
package com.galbevio.kbdao.work.knowledeg.model;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.biz.IBaseBiz;
import com.galbevio.kbdao.work.knowledeg.model.impl.KnowledgeDetailModelImpl;

public interface KnowledgeDetailModel extends IBaseBiz {
	void getKnowledgeDetail(Context context,final Integer id,Integer userId ,KnowledgeDetailModelImpl.KnowledgeDetailListener listener);
}
