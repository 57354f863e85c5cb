/*
 * Pairs an acceptTime string with its content text, with accessors and a toString.
 */
package com.belvonex.wisdompark.bean;

public class ExpressTrend {

    /**
     * Stored as given; nothing here parses it or orders entries by it.
     */
    public String acceptTime;
    public String content;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getContent() {
        return content;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ExpressTrend{" +
                "acceptTime='" + acceptTime + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
