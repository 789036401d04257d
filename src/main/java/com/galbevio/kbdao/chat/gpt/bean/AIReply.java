/*
 * Serializable reply holder: a status code, message and content text that default to empty
 * strings, and a nested DateContent record that stays null unless assigned.
 */
package com.galbevio.kbdao.chat.gpt.bean;

import java.io.Serializable;

public class AIReply implements Serializable {
    public int code;
    public String msg = "";
    public String content = "";
    public DateContent data;

    public static class DateContent{
        public long id;
        public long createTime;
        public String avatar;
        public String name;
        public String instruct;
    }

}
