/*
 * Data holder for one record line of a customer, linked to it through customId. time, duration and
 * status are stored as given, with no unit or range checked here. Like the other beans, it offers
 * only getters and setters, and id is boxed so an unsaved record has none.
 */
package org.yy.dial.bean;

/**
 * 客户的跟进记录或通话记录
 */
public class Record {
    private Long id;
    private long customId;
    private long time;
    private String content;
    private long duration;
    private int status;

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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
