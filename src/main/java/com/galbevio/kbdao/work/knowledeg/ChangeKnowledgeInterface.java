/*
 * Single-method callback that hands a WhatLearnBean to whoever implements changeKnowledge.
 */
package com.galbevio.kbdao.work.knowledeg;

import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;

public interface ChangeKnowledgeInterface {
    void changeKnowledge(WhatLearnBean bean);
}
