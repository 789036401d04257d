package com.galbevio.kbdao.data.net.websocket;

import com.google.gson.annotations.SerializedName;

/**
 * A framed answer of the AI sockets: code 0 is success, msg the message, data the payload. Reply
 * is the AI profile (and the streamed reply parts); HistoryChat one question and answer of the
 * chat history.
 */
public class AIResult<T> {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public static class Reply {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("avatar")
        public String avatar;
        /**
         * Epoch milliseconds as text when it arrives; the helpers replace it with the formatted
         * time.
         */
        @SerializedName("createTime")
        public String createTime;
        /**
         * The AI's welcome text.
         */
        @SerializedName("instruct")
        public String instruct;
        @SerializedName("role")
        public String role;
        @SerializedName("content")
        public String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInstruct() {
            return instruct;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getContent() {
            return content;
        }
    }

    public static class HistoryChat {
        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        /**
         * The user's question.
         */
        @SerializedName("issue")
        private String issue;
        @SerializedName("answer")
        private String answer;
        @SerializedName("createTime")
        private String createTime;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getIssue() {
            return issue;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
