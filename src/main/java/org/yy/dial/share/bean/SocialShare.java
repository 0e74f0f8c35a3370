/*
 * Holds a share's title, description and link, set once in the constructor; there are only
 * getters, so an instance never changes.
 */
package org.yy.dial.share.bean;

/**
 * 分享的链接、标题和描述
 */
public class SocialShare {
    private String title;
    private String des;
    private String url;

    public SocialShare(String title, String des, String url) {
        this.title = title;
        this.des = des;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }
}
