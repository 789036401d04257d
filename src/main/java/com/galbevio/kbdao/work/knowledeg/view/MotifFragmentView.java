/*
 * View contract that receives a single MotifBean through getHowExam.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.MotifBean;

public interface MotifFragmentView extends IBaseView {
    void getHowExam(MotifBean data);

}
