/*
 * Maps DailyReport entities to the DAILY_REPORT table, one row holding a date text and two counts.
 * Columns are bound and read in Properties order. The row id becomes the entity key after insert,
 * which lets insertOrReplace overwrite the same row later.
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

import org.yy.dial.bean.DailyReport;

public class DailyReportDao extends AbstractDao<DailyReport, Long> {

    public static final String TABLENAME = "DAILY_REPORT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DATE has no unique constraint in the table, so having one row per date depends on
         * callers looking up the date before inserting.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Total = new Property(2, int.class, "total", false, "TOTAL");
        public final static Property Connected = new Property(3, int.class, "connected", false, "CONNECTED");
    }

    public DailyReportDao(DaoConfig config) {
        super(config);
    }

    public DailyReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id and DATE may be NULL; TOTAL and CONNECTED are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_REPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DATE\" TEXT," +
                "\"TOTAL\" INTEGER NOT NULL," +
                "\"CONNECTED\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_REPORT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyReport entity) {
        // Cleared first because the statement is reused; a null date is skipped and stays NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Total is ordinal 2 and so index 3; Connected is index 4.
        stmt.bindLong(3, entity.getTotal());
        stmt.bindLong(4, entity.getConnected());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyReport entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DailyReport readEntity(Cursor cursor, int offset) {
        DailyReport entity = new DailyReport();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DailyReport entity, int offset) {
        // Offset plus ordinal picks each column; with offset 0 the date is column 1.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotal(cursor.getInt(offset + 2));
        entity.setConnected(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DailyReport entity, long rowId) {
        // Keeps the assigned row id on the entity, so a later insertOrReplace hits the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailyReport entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DailyReport entity) {
        // A null id means the report has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
