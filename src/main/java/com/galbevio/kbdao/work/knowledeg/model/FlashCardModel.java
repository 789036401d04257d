/*
 * Contract for fetching flash cards by id, with results delivered to a FlashCardListener rather
 * than returned.
 */
package com.galbevio.kbdao.work.knowledeg.model;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.biz.IBaseBiz;
import com.galbevio.kbdao.work.knowledeg.model.impl.FlashCardModelImpl;

public interface FlashCardModel extends IBaseBiz {
	void getFlashCard(Context context, Integer id,FlashCardModelImpl.FlashCardListener listener);
}
