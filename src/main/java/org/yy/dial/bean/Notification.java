/*
 * Data holder for one reminder, tied to a customer through customId, with its time and text and
 * only getters and setters. customId is a primitive long, so it reads 0 rather than null until
 * set.
 */
package org.yy.dial.bean;

/**
 * 客户的跟进提醒
 */
public class Notification {
    private Long id;
    private long customId;
    private long time;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCustomId() {
        return customId;
    }

    public void setCustomId(long customId) {
        this.customId = customId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
