package com.galbevio.kbdao.question.paper.model;

import java.io.Serializable;

/**
 * The intro page in front of one paper group in test mode: the group name as the title and its
 * score rule as the content. It is built locally, not read from the server.
 */
public class Introduction implements Serializable {

    private String title;
    private String content;

    public Introduction(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
