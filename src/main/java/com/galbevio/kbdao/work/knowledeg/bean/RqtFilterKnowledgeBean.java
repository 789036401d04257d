package com.galbevio.kbdao.work.knowledeg.bean;

import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * 过滤知识点
 */
public class RqtFilterKnowledgeBean extends BaseModel
{
}
