package org.yy.dial.bean;

/**
 * 今日日报
 */
public class TodayReport {
    /**
     * 日期
     */
    public String date;
    /**
     * 拨打电话个数
     */
    public int dialCount;
    /**
     * 接通电话个数
     */
    public int connectedCount;
}
