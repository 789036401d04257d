/*
 * A request body sent through Gson: each int field is written under the JSON key named in its
 * @SerializedName, so renaming a Java field leaves the key on the wire unchanged.
 */
package com.galbevio.kbdao.home.requestbean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * Query of the plan knowledge list (plan/course): the course, which list (type 1 all, 2 not
 * chosen, 3 chosen), the plan sequence number and the page. courseId 0 means not set yet.
 */
public class RqtMyPlanBean extends BaseModel {

    @SerializedName("courseId")
    private int courseId;
    @SerializedName("type")
    private int type;
    @SerializedName("curSeqNo")
    private int curSeqNo;
    /**
     * pageNum and pageSize are primitive ints, so a request built without setting them sends 0 for
     * both rather than leaving the keys out.
     */
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurSeqNo() {
        return curSeqNo;
    }

    public void setCurSeqNo(int curSeqNo) {
        this.curSeqNo = curSeqNo;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Lists all five fields for logging; a field added to the class must be added here as well
        // to show up.
        return "RqtMyPlanBean{" +
                "courseId=" + courseId +
                ", type=" + type +
                ", curSeqNo=" + curSeqNo +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
