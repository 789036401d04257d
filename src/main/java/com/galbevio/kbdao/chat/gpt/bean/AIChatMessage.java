package com.galbevio.kbdao.chat.gpt.bean;

import java.util.List;

/**
 * One message of an AI chat list. from is 0 for the user's message and 1 for the AI's; an AI
 * reply streams into contentList until over is set. contentType 1 marks a finished answer.
 */
public class AIChatMessage {

    public String id;
    public String userName;
    public String avatar;
    public int from;
    public String content;
    /**
     * Extra text shown under the content (e.g. the welcome hint).
     */
    public String contentExtra;
    /**
     * The parts of the reply, as CharSequence for AITextView; read as List<String> where only
     * text was added.
     */
    public List<CharSequence> contentList;
    public int contentType;
    /**
     * "yyyy-MM-dd HH:mm:ss"; lastCreateTime is the time of the message before, to decide whether
     * to show a time line.
     */
    public String createTime;
    public String lastCreateTime;
    public boolean over;
    /**
     * How many parts of contentList the typing animation has shown.
     */
    public int visibleCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentExtra() {
        return contentExtra;
    }

    public void setContentExtra(String contentExtra) {
        this.contentExtra = contentExtra;
    }

    @SuppressWarnings("unchecked")
    public <T extends CharSequence> List<T> getContentList() {
        return (List<T>) contentList;
    }

    public void setContentList(List<CharSequence> contentList) {
        this.contentList = contentList;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastCreateTime() {
        return lastCreateTime;
    }

    public void setLastCreateTime(String lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }
}
