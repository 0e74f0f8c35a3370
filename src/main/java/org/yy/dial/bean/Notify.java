/*
 * Data holder for one configured notice: a type, a URL and a delay. It only stores these values
 * and sends no request itself.
 */
package org.yy.dial.bean;

/**
 * 通话事件通知：按 type 分组，延迟 delay 后请求 url
 */
public class Notify {
    private Long id;
    private int type;
    private String url;
    private long delay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
