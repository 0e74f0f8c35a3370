/*
 * Data holder for one day's dial totals, keyed by a date string. id is a boxed Long, so an unsaved
 * report has none. No check keeps connected at or below total.
 */
package org.yy.dial.bean;

/**
 * 今日日报
 */
public class DailyReport {
    private Long id;
    /**
     * 日期
     */
    private String date;
    /**
     * 拨打电话个数
     */
    private int total;
    /**
     * 接通电话个数
     */
    private int connected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }
}
