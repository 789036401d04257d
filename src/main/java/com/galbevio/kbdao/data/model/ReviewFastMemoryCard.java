package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A memory card to review, passed to CardChapterFragment2 in its arguments. title holds the card
 * text with numbered blanks (">1<", ">2<", ...), correctArray the answers for them in order. The
 * JSON keys are those of FastMemoryCard.
 */
public class ReviewFastMemoryCard implements Serializable {

    @SerializedName("reviewId")
    private String reviewId;
    @SerializedName("title")
    private String title;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("correctArray")
    private List<String> correctArray;

    public String getReviewId() {
        return reviewId;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public List<String> getCorrectArray() {
        return correctArray;
    }
}
