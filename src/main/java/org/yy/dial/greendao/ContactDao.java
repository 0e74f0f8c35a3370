/*
 * Maps Contact entities to the CONTACT table. The schema statement, the binding of an entity into
 * a statement and the reading of a cursor row back into an entity all use the same column order,
 * which the Properties ordinals record. The key is the SQLite row id, read from column zero and
 * set on the entity after insert.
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

import org.yy.dial.bean.Contact;

public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Ordinals give the column positions for cursor reads and are one below the statement bind
     * indexes.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollectionId = new Property(1, long.class, "collectionId", false, "COLLECTION_ID");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Others = new Property(4, String.class, "others", false, "OTHERS");
        public final static Property Extral = new Property(5, String.class, "extral", false, "EXTRAL");
        public final static Property Infos = new Property(6, String.class, "infos", false, "INFOS");
        public final static Property State = new Property(7, int.class, "state", false, "STATE");
        public final static Property CallState = new Property(8, int.class, "callState", false, "CALL_STATE");
        public final static Property WechatAdded = new Property(9, int.class, "wechatAdded", false, "WECHAT_ADDED");
        public final static Property LastTime = new Property(10, long.class, "lastTime", false, "LAST_TIME");
        public final static Property Duration = new Property(11, long.class, "duration", false, "DURATION");
    }

    public ContactDao(DaoConfig config) {
        super(config);
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COLLECTION_ID and the numeric state and time columns are NOT NULL; the id and the five
        // text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"COLLECTION_ID\" INTEGER NOT NULL," +
                "\"NUMBER\" TEXT," +
                "\"NAME\" TEXT," +
                "\"OTHERS\" TEXT," +
                "\"EXTRAL\" TEXT," +
                "\"INFOS\" TEXT," +
                "\"STATE\" INTEGER NOT NULL," +
                "\"CALL_STATE\" INTEGER NOT NULL," +
                "\"WECHAT_ADDED\" INTEGER NOT NULL," +
                "\"LAST_TIME\" INTEGER NOT NULL," +
                "\"DURATION\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Cleared first because the statement is reused; null text fields are then skipped and so
        // stay NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // collectionId is a primitive long, so it is always bound, 0 included.
        stmt.bindLong(2, entity.getCollectionId());
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String others = entity.getOthers();
        if (others != null) {
            stmt.bindString(5, others);
        }
        String extral = entity.getExtral();
        if (extral != null) {
            stmt.bindString(6, extral);
        }
        String infos = entity.getInfos();
        if (infos != null) {
            stmt.bindString(7, infos);
        }
        // Ints and longs both go through bindLong; e.g. state is bound at index 8, its ordinal 7
        // plus one.
        stmt.bindLong(8, entity.getState());
        stmt.bindLong(9, entity.getCallState());
        stmt.bindLong(10, entity.getWechatAdded());
        stmt.bindLong(11, entity.getLastTime());
        stmt.bindLong(12, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as a null key, not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing instance so the creating overload above can share it; offset shifts every
     * index when this entity's columns are not first in the cursor.
     */
    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectionId(cursor.getLong(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOthers(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtral(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInfos(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.getInt(offset + 7));
        entity.setCallState(cursor.getInt(offset + 8));
        entity.setWechatAdded(cursor.getInt(offset + 9));
        // lastTime and duration are read as longs to match their bindLong writes.
        entity.setLastTime(cursor.getLong(offset + 10));
        entity.setDuration(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // Writing the row id back makes hasKey true, so a later save updates the row instead of
        // inserting a new one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Contact entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Contact entity) {
        // Throws on a null entity, unlike getKey above.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
