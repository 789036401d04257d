/*
 * Gson-mapped payload with a question id, message text and an isNeedAiReply flag held as a string.
 */
package com.galbevio.kbdao.chat.gpt.exam;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendToAIBean implements Serializable {
    @SerializedName("isNeedAiReply")
    public String isNeedAiReply;
    @SerializedName("text")
    public String text;
    @SerializedName("questionId")
    public String questionId;
}
