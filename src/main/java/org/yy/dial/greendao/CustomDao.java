/*
 * Maps Custom entities to the CUSTOM table and, unlike the other mappers, attaches its DaoSession
 * to every entity it loads or saves. Binding writes columns in Properties order and stores star as
 * 1 or 0. Reading walks the cursor in the same order, and the row id becomes the entity's key
 * after insert.
 */
package org.yy.dial.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.yy.dial.bean.Custom;

public class CustomDao extends AbstractDao<Custom, Long> {

    public static final String TABLENAME = "CUSTOM";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Others = new Property(3, String.class, "others", false, "OTHERS");
        public final static Property Extral = new Property(4, String.class, "extral", false, "EXTRAL");
        public final static Property Infos = new Property(5, String.class, "infos", false, "INFOS");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Hope = new Property(7, int.class, "hope", false, "HOPE");
        /**
         * Star is a boolean field kept in an INTEGER column.
         */
        public final static Property Star = new Property(8, boolean.class, "star", false, "STAR");
        public final static Property WechatAdded = new Property(9, int.class, "wechatAdded", false, "WECHAT_ADDED");
        public final static Property LastTime = new Property(10, long.class, "lastTime", false, "LAST_TIME");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then hands null to entities.
     */
    private DaoSession daoSession;

    public CustomDao(DaoConfig config) {
        super(config);
    }

    public CustomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The text columns may be NULL; STATUS, HOPE, STAR, WECHAT_ADDED and LAST_TIME are NOT
        // NULL and so are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"NUMBER\" TEXT," +
                "\"NAME\" TEXT," +
                "\"OTHERS\" TEXT," +
                "\"EXTRAL\" TEXT," +
                "\"INFOS\" TEXT," +
                "\"STATUS\" INTEGER NOT NULL," +
                "\"HOPE\" INTEGER NOT NULL," +
                "\"STAR\" INTEGER NOT NULL," +
                "\"WECHAT_ADDED\" INTEGER NOT NULL," +
                "\"LAST_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Custom entity) {
        // Cleared first so a skipped null field cannot inherit the previous entity's value at that
        // index.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String others = entity.getOthers();
        if (others != null) {
            stmt.bindString(4, others);
        }
        String extral = entity.getExtral();
        if (extral != null) {
            stmt.bindString(5, extral);
        }
        String infos = entity.getInfos();
        if (infos != null) {
            stmt.bindString(6, infos);
        }
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getHope());
        // true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.getStar() ? 1L : 0L);
        stmt.bindLong(10, entity.getWechatAdded());
        stmt.bindLong(11, entity.getLastTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Custom entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Custom entity) {
        // After the base attach, the entity receives the session, so code inside Custom can reach
        // other DAOs through it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Custom readEntity(Cursor cursor, int offset) {
        Custom entity = new Custom();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Every index is offset plus ordinal; e.g. with offset 0, HOPE is read from column 7.
     */
    @Override
    public void readEntity(Cursor cursor, Custom entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOthers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtral(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInfos(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setHope(cursor.getInt(offset + 7));
        // Any nonzero value reads as true, so a stored 2 would also load as starred.
        entity.setStar(cursor.getShort(offset + 8) != 0);
        entity.setWechatAdded(cursor.getInt(offset + 9));
        entity.setLastTime(cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Custom entity, long rowId) {
        // The inserted row id becomes the key, so hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Custom entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Custom entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on loaded entities.
        return true;
    }
}
