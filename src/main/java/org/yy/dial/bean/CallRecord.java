/*
 * Value object for one dialed number with its time and duration. All three are set once in the
 * constructor and exposed only through getters.
 */
package org.yy.dial.bean;

/**
 * 一次拨号：号码、拨打时间、通话时长
 */
public class CallRecord {
    private String number;
    private long time;
    private long duration;

    public CallRecord(String number, long time, long duration) {
        this.number = number;
        this.time = time;
        this.duration = duration;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }
}
