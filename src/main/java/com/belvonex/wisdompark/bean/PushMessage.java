/*
 * Holds a push payload's title and body; the body's JSON key is context.
 */
package com.belvonex.wisdompark.bean;

/**
 * 推送消息内容
 */
public class PushMessage {

    private String title;
    private String context;

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
