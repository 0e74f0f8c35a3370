/*
 * Customer entity handled through greenDAO. It has plain fields with accessors, plus a Record list
 * loaded lazily through the DaoSession that __setDaoSession attaches. cloneFromContact copies a
 * task contact's shared fields into a new, unsaved customer whose status and hope both start at 1.
 * getRecords queries once and caches the list; resetRecords clears the cache so the next call
 * queries again. An entity without a session throws on its first getRecords.
 */
package org.yy.dial.bean;

import org.greenrobot.greendao.DaoException;
import org.yy.dial.greendao.DaoSession;
import org.yy.dial.greendao.RecordDao;

import java.util.List;

/**
 * 客户
 */
public class Custom {
    private Long id;
    private String number;
    private String name;
    // 其他号码，";" 分隔
    private String others;
    // 备注
    private String extral;
    // Info 列表的 JSON
    private String infos;
    // 跟进状态 1-5
    private int status;
    // 客户意愿 1-5
    private int hope;
    private boolean star;
    private int wechatAdded;
    private long lastTime;
    /**
     * Null means not loaded; getRecords fills it and resetRecords clears it.
     */
    private List<Record> records;
    /**
     * transient, so Java serialization of the entity leaves the session out.
     */
    private transient DaoSession daoSession;
    // 列表中是否选中，不入库
    public transient boolean selected;

    /**
     * Fields with no counterpart on Contact keep their defaults (id null, star false, records
     * unloaded); the contact's state, callState, duration and collectionId are not carried over.
     */
    public static Custom cloneFromContact(Contact contact) {
        Custom custom = new Custom();
        custom.setNumber(contact.getNumber());
        custom.setName(contact.getName());
        custom.setOthers(contact.getOthers());
        custom.setExtral(contact.getExtral());
        custom.setInfos(contact.getInfos());
        custom.setWechatAdded(contact.getWechatAdded());
        custom.setLastTime(contact.getLastTime());
        // Both start at 1, the low end of their 1-5 ranges.
        custom.setStatus(1);
        custom.setHope(1);
        return custom;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHope() {
        return hope;
    }

    public void setHope(int hope) {
        this.hope = hope;
    }

    public boolean getStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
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

    /**
     * To-many: the customer's records, newest first, read once through the session.
     */
    public List<Record> getRecords() {
        // The query runs outside the lock, so two threads may both query; the synchronized
        // re-check stores only the first list, and both callers return that stored list.
        if (records == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecordDao targetDao = daoSession.getRecordDao();
            List<Record> recordsNew = targetDao._queryCustom_Records(id);
            synchronized (this) {
                if (records == null) {
                    records = recordsNew;
                }
            }
        }
        return records;
    }

    /**
     * Locks the same monitor as the store in getRecords, so a reset cannot interleave with a
     * concurrent fill.
     */
    public synchronized void resetRecords() {
        records = null;
    }

    /**
     * Must be set before getRecords is first called, or getRecords throws DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
