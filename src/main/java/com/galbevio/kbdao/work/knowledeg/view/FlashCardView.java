/*
 * View contract that receives a list of FlashCardBean items through getFlashCard.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.FlashCardBean;

import java.util.List;

public interface FlashCardView extends IBaseView {
    void getFlashCard(List<FlashCardBean> data);
    
}
