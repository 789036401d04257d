/*
 * Contract for the getHowExam request by id, reporting its outcome through a setOnHowExamListener
 * callback.
 */
package com.galbevio.kbdao.work.knowledeg.model;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.biz.IBaseBiz;
import com.galbevio.kbdao.work.knowledeg.model.impl.MotifModelImpl;

public interface MotifModel extends IBaseBiz {
	void getHowExam(Context context, Integer id,MotifModelImpl.setOnHowExamListener listener);
}
