/*
 * Describes one chapter of a course with practice counters and its knowledge points, filled by
 * Gson from JSON and writable to an Android Parcel. Gson and Parcel cover different field sets:
 * JSON fills all nine fields, while the parcel carries only the six scalar ones, chapterId,
 * chapterName, courseId, doneCount, estimateExamTimeCount and totalCount. After a round trip
 * through a Parcel, correctCount reads 0 and both lists read null.
 */
package com.galbevio.kbdao.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeChapter implements Parcelable {

    @SerializedName("chapterId")
    private int chapterId;

    @SerializedName("chapterName")
    private String chapterName;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("doneCount")
    private int doneCount;

    @SerializedName("correctCount")
    private int correctCount;

    /**
     * Read from the JSON key estimateExamTime, not estimateExamTimeCount as the field name might
     * suggest.
     */
    @SerializedName("estimateExamTime")
    private int estimateExamTimeCount;

    /**
     * Deserialization accepts either key, planedKnowledgeIds or knowledgeIds; serialization writes
     * the value under planedKnowledgeIds.
     */
    @SerializedName(value = "planedKnowledgeIds", alternate = "knowledgeIds")
    private List<String> planedKnowledgeIds;

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    /**
     * Same scheme as planedKnowledgeIds: a JSON {"errorCount": 3} sets totalCount to 3, and the
     * field is written back out under totalCount.
     */
    @SerializedName(value = "totalCount", alternate = "errorCount")
    private int totalCount;

    @SerializedName("knowledgeList")
    private List<HomeKnowledge> knowledgeList;

    @Override
    public String toString() {
        return "Chapter{" +
                "chapterId=" + chapterId +
                ", chapterName='" + chapterName + '\'' +
                ", courseId=" + courseId +
                ", doneCount=" + doneCount +
                ", correctCount=" + correctCount +
                ", estimateExamTimeCount=" + estimateExamTimeCount +
                ", totalCount=" + totalCount +
                ", knowledgeList=" + knowledgeList +
                ", planedKnowledgeIds=" + planedKnowledgeIds +
                '}';
    }

    public List<String> getPlanedKnowledgeIds() {
        return planedKnowledgeIds;
    }

    public void setPlanedKnowledgeIds(List<String> planedKnowledgeIds) {
        this.planedKnowledgeIds = planedKnowledgeIds;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getEstimateExamTimeCount() {
        return estimateExamTimeCount;
    }

    public void setEstimateExamTimeCount(int estimateExamTimeCount) {
        this.estimateExamTimeCount = estimateExamTimeCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<HomeKnowledge> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<HomeKnowledge> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public HomeChapter() {
    }

    /**
     * Reads the six values in exactly the order writeToParcel wrote them; a Parcel has no field
     * names, so reordering or adding a field on only one side shifts every later read.
     */
    protected HomeChapter(Parcel in) {
        chapterId = in.readInt();
        chapterName = in.readString();
        courseId = in.readInt();
        doneCount = in.readInt();
        estimateExamTimeCount = in.readInt();
        totalCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chapterId);
        dest.writeString(chapterName);
        dest.writeInt(courseId);
        dest.writeInt(doneCount);
        dest.writeInt(estimateExamTimeCount);
        dest.writeInt(totalCount);
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field through which Android rebuilds instances from a Parcel; newArray supplies typed
     * arrays when arrays of chapters are unparcelled.
     */
    public static final Creator<HomeChapter> CREATOR = new Creator<HomeChapter>() {
        @Override
        public HomeChapter createFromParcel(Parcel in) {
            return new HomeChapter(in);
        }

        @Override
        public HomeChapter[] newArray(int size) {
            return new HomeChapter[size];
        }
    };

}
