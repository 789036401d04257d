/*
 * View contract whose getGuide method receives a single String of data.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;

public interface GuideView extends IBaseView {
    void getGuide(String data);
    
}
