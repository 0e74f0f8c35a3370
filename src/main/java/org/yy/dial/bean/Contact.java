/*
 * Data holder for one number within a task, linked to its task through collectionId, with a getter
 * and setter for every field. callState uses the codes that BaseDialActivity.readCallResult
 * produces: 22 when the call log shows a duration above 0, and 21 otherwise. Neither state nor
 * callState is checked against its listed codes here. selected is transient and carries only a
 * list-selection mark.
 */
package org.yy.dial.bean;

/**
 * 任务中的一个号码
 */
public class Contact {
    private Long id;
    /**
     * Primitive long, so an unset task link reads 0 rather than null, unlike the boxed id.
     */
    private long collectionId;
    private String number;
    private String name;
    private String others;
    private String extral;
    private String infos;
    // 1 未拨打，2 已拨打，3 标记接通，4 标记未接通
    private int state;
    // 21 未接通，22 接通
    private int callState;
    private int wechatAdded;
    private long lastTime;
    private long duration;
    public transient boolean selected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getExtral() {
        return extral;
    }

    public void setExtral(String extral) {
        this.extral = extral;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public int getWechatAdded() {
        return wechatAdded;
    }

    public void setWechatAdded(int wechatAdded) {
        this.wechatAdded = wechatAdded;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
