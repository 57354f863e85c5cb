/*
 * Plain holder for one entry in the user's message list. Every field is text, including
 * createDate, which is left unparsed, and status, whose values the class comment gives.
 */
package com.belvonex.wisdompark.bean;

/**
 * 消息，status "1" 未读 "2" 已读
 */
public class Message {

    private String id;
    private String title;
    private String content;
    private String createDate;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }
}
