/*
 * Pairs a knowledge id with a sequence number, which Gson serializes under the keys knowledgeId
 * and seqNo. Both are ints and hold 0 when never set.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class RqtKnowledgeDetailBean extends BaseModel
{
    @SerializedName("knowledgeId")
    private int knowledgeId;


    @SerializedName("seqNo")
    private int seqNo;

    public int getKnowledgeId()
    {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId)
    {
        this.knowledgeId = knowledgeId;
    }

    public int getSeqNo()
    {
        return seqNo;
    }

    public void setSeqNo(int seqNo)
    {
        this.seqNo = seqNo;
    }

    @Override
    public String toString()
    {
        // For knowledgeId 12 and seqNo 3, the result is RqtKnowledgeDetailBean{knowledgeId=12,
        // seqNo=3}.
        return "RqtKnowledgeDetailBean{" +
                "knowledgeId=" + knowledgeId +
                ", seqNo=" + seqNo +
                '}';
    }
}
