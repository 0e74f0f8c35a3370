/*
 * Maps Record objects to the RECORD table and lists the records that belong to one CUSTOM_ID. The
 * table has an _id key, NOT NULL CUSTOM_ID, TIME, DURATION and STATUS integers, and nullable
 * CONTENT text. bindValues and readEntity use slots 1 to 6 and columns offset to offset+5, in the
 * order set by the Properties ordinals and CREATE TABLE. _queryCustom_Records builds one
 * parameterised query on first use and keeps it in custom_RecordsQuery. Each calling thread gets
 * its own copy to bind the customId and run, and rows come back ordered by TIME, largest first.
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
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import org.yy.dial.bean.Record;

public class RecordDao extends AbstractDao<Record, Long> {

    public static final String TABLENAME = "RECORD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CustomId = new Property(1, long.class, "customId", false, "CUSTOM_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }

    /**
     * Built once, lazily, and then shared by all callers of _queryCustom_Records.
     */
    private Query<Record> custom_RecordsQuery;

    public RecordDao(DaoConfig config) {
        super(config);
    }

    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"CUSTOM_ID\" INTEGER NOT NULL," +
                "\"TIME\" INTEGER NOT NULL," +
                "\"CONTENT\" TEXT," +
                "\"DURATION\" INTEGER NOT NULL," +
                "\"STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without null checks, matching the NOT NULL columns. Slot 4 stays unbound when
        // content is null.
        stmt.bindLong(2, entity.getCustomId());
        stmt.bindLong(3, entity.getTime());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // DURATION and STATUS follow CONTENT in slots 5 and 6. STATUS is an int widened to long.
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        Record entity = new Record();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Columns at offset+1, +2, +4 and +5 are NOT NULL and are read directly. Only the key and
        // CONTENT check for NULL.
        entity.setCustomId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Record entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Record entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Record entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "records" to-many relationship of Custom, newest first.
     */
    public List<Record> _queryCustom_Records(Long customId) {
        // The lock guards only the building of the shared query, so two threads cannot both build
        // it. Running the query happens outside the lock.
        synchronized (this) {
            if (custom_RecordsQuery == null) {
                QueryBuilder<Record> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. The real customId is set below before each
                // run.
                queryBuilder.where(Properties.CustomId.eq(null));
                // Raw ordering on the T alias, which is greenDAO's name for this table in its
                // generated SELECT. DESC puts the largest TIME first, so times 100, 300 and 200
                // come back as 300, 200, 100.
                queryBuilder.orderRaw("T.\"TIME\" DESC");
                custom_RecordsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot clash with another thread using the shared query.
        Query<Record> query = custom_RecordsQuery.forCurrentThread();
        query.setParameter(0, customId);
        // Returns an empty list when no record has this customId.
        return query.list();
    }
}
