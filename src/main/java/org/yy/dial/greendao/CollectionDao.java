/*
 * Maps Collection entities to the COLLECTION table for greenDAO. createTable and dropTable manage
 * the schema, bindValues writes an entity into a statement, and the readEntity methods fill an
 * entity from a cursor. The column order, the Properties ordinals and the statement indexes must
 * stay aligned, since every method addresses columns by position. The id is the SQLite row id and
 * is written back to the entity after insert.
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

import org.yy.dial.bean.Collection;

public class CollectionDao extends AbstractDao<Collection, Long> {

    public static final String TABLENAME = "COLLECTION";

    /**
     * Each Property's ordinal is its column position in the table and the cursor; query builders
     * use these constants to name columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SId = new Property(1, String.class, "sId", false, "S_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Total = new Property(3, int.class, "total", false, "TOTAL");
        public final static Property DialCount = new Property(4, int.class, "dialCount", false, "DIAL_COUNT");
        public final static Property ConnectedCount = new Property(5, int.class, "connectedCount", false, "CONNECTED_COUNT");
        public final static Property CallConnectedCount = new Property(6, int.class, "callConnectedCount", false, "CALL_CONNECTED_COUNT");
        public final static Property CallUnconnectedCount = new Property(7, int.class, "callUnconnectedCount", false, "CALL_UNCONNECTED_COUNT");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
        public final static Property Top = new Property(9, int.class, "top", false, "TOP");
        public final static Property Sync = new Property(10, int.class, "sync", false, "SYNC");
        public final static Property CanExport = new Property(11, int.class, "canExport", false, "CAN_EXPORT");
    }

    public CollectionDao(DaoConfig config) {
        super(config);
    }

    public CollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id, S_ID and NAME may be NULL. Adding a column means changing this statement,
        // Properties and both the bind and read methods together.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"S_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"TOTAL\" INTEGER NOT NULL," +
                "\"DIAL_COUNT\" INTEGER NOT NULL," +
                "\"CONNECTED_COUNT\" INTEGER NOT NULL," +
                "\"CALL_CONNECTED_COUNT\" INTEGER NOT NULL," +
                "\"CALL_UNCONNECTED_COUNT\" INTEGER NOT NULL," +
                "\"TIME\" INTEGER NOT NULL," +
                "\"TOP\" INTEGER NOT NULL," +
                "\"SYNC\" INTEGER NOT NULL," +
                "\"CAN_EXPORT\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collection entity) {
        // Statements are reused, so bindings are cleared first; a skipped null field then stays
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String sId = entity.getSId();
        if (sId != null) {
            stmt.bindString(2, sId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Bind indexes are 1-based, one above the Property ordinal: Total is ordinal 3 and is
        // bound at index 4.
        stmt.bindLong(4, entity.getTotal());
        stmt.bindLong(5, entity.getDialCount());
        stmt.bindLong(6, entity.getConnectedCount());
        stmt.bindLong(7, entity.getCallConnectedCount());
        stmt.bindLong(8, entity.getCallUnconnectedCount());
        stmt.bindLong(9, entity.getTime());
        stmt.bindLong(10, entity.getTop());
        stmt.bindLong(11, entity.getSync());
        stmt.bindLong(12, entity.getCanExport());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Collection entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Collection readEntity(Cursor cursor, int offset) {
        Collection entity = new Collection();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where this entity's columns start in the cursor. It is 0 for plain queries and
     * larger when other columns come first; each index is offset plus the ordinal.
     */
    @Override
    public void readEntity(Cursor cursor, Collection entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without a null check because these columns are NOT NULL.
        entity.setTotal(cursor.getInt(offset + 3));
        entity.setDialCount(cursor.getInt(offset + 4));
        entity.setConnectedCount(cursor.getInt(offset + 5));
        entity.setCallConnectedCount(cursor.getInt(offset + 6));
        entity.setCallUnconnectedCount(cursor.getInt(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
        entity.setTop(cursor.getInt(offset + 9));
        entity.setSync(cursor.getInt(offset + 10));
        entity.setCanExport(cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(Collection entity, long rowId) {
        // Stores the new row id in the entity, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collection entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Collection entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() rewrite an existing row.
        return true;
    }
}
