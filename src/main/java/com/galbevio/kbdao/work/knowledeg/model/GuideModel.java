/*
 * Contract for loading a guide by int id, with the outcome reported through a GuideListener
 * callback.
 */
package com.galbevio.kbdao.work.knowledeg.model;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.biz.IBaseBiz;
import com.galbevio.kbdao.work.knowledeg.model.impl.GuideModelImpl;

public interface GuideModel extends IBaseBiz {
	void getGuide(Context context,int id,GuideModelImpl.GuideListener listener);
}
