/*
 * Maps Notify objects to the NOTIFY table: an _id key, NOT NULL integer TYPE and DELAY, and
 * nullable URL text. Writes go through bindValues into slots 1 to 4, and reads go through
 * readEntity from offset onward. Both follow the column order fixed by the Properties ordinals and
 * CREATE TABLE, so adding or moving a column means changing all three together. Inserts write the
 * generated row id back into the entity.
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

import org.yy.dial.bean.Notify;

public class NotifyDao extends AbstractDao<Notify, Long> {

    public static final String TABLENAME = "NOTIFY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TYPE is a Java int stored in an SQLite INTEGER column and read back with getInt.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Delay = new Property(3, long.class, "delay", false, "DELAY");
    }

    public NotifyDao(DaoConfig config) {
        super(config);
    }

    public NotifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"URL\" TEXT," +
                "\"DELAY\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notify entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int widens to long for binding and is read back with getInt, so every int value
        // survives the round trip.
        stmt.bindLong(2, entity.getType());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // DELAY is bound last, in slot 4, after the optional URL. Slot numbers stay fixed whether
        // or not URL was bound.
        stmt.bindLong(4, entity.getDelay());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notify entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notify readEntity(Cursor cursor, int offset) {
        Notify entity = new Notify();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notify entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        // URL sits between the two NOT NULL columns and is the only column read here that checks
        // isNull.
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDelay(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Notify entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notify entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Notify entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
