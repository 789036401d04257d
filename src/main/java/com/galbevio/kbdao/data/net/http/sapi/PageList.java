package com.galbevio.kbdao.data.net.http.sapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged SAPI answer: the items, the total count over all pages, and startSeq, the
 * 1-based position the server suggests opening at (question screens open at startSeq - 1).
 */
public class PageList<T> {

    @SerializedName("list")
    private List<T> list;
    @SerializedName("total")
    private int total;
    @SerializedName("startSeq")
    private int startSeq;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStartSeq() {
        return startSeq;
    }

    public void setStartSeq(int startSeq) {
        this.startSeq = startSeq;
    }
}
