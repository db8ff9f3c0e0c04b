/*
 * Plain holder for one feedback entry: its time, author name and text. The fields start as 0 and
 * null until the setters fill them.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * CC 反馈；dateline 为秒
 */
public class FeedBackCCModel {
    /**
     * Multiply by 1000 for millisecond date APIs; for example, 90 becomes 90000.
     */
    private long dateline;
    private String username;
    private String content;

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
