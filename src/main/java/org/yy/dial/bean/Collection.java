/*
 * Data holder for a dial task, with a getter and setter for every field and no logic of its own.
 * The counters and flags are written elsewhere. This class enforces no relation between them, such
 * as dialCount staying within total or the connected counts within dialCount.
 */
package org.yy.dial.bean;

/**
 * 拨号任务
 */
public class Collection {
    /**
     * Boxed Long, so a task that has not been stored yet can carry a null id.
     */
    private Long id;
    // 云端 id
    private String sId;
    private String name;
    private int total;
    private int dialCount;
    // 标记接通的个数
    private int connectedCount;
    private int callConnectedCount;
    private int callUnconnectedCount;
    private long time;
    private int top;
    // 1 已同步到云端
    private int sync;
    // -1 不可导出
    private int canExport;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDialCount() {
        return dialCount;
    }

    public void setDialCount(int dialCount) {
        this.dialCount = dialCount;
    }

    public int getConnectedCount() {
        return connectedCount;
    }

    public void setConnectedCount(int connectedCount) {
        this.connectedCount = connectedCount;
    }

    public int getCallConnectedCount() {
        return callConnectedCount;
    }

    public void setCallConnectedCount(int callConnectedCount) {
        this.callConnectedCount = callConnectedCount;
    }

    public int getCallUnconnectedCount() {
        return callUnconnectedCount;
    }

    public void setCallUnconnectedCount(int callUnconnectedCount) {
        this.callUnconnectedCount = callUnconnectedCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getCanExport() {
        return canExport;
    }

    public void setCanExport(int canExport) {
        this.canExport = canExport;
    }
}
