/*
 * Screen listing one row per day with its dialed and connected counts. On each open, refreshReport
 * first recounts today from the system call log and saves the result. The screen then loads every
 * saved DailyReport row, ordered by the date text descending. Because refreshReport is static, it
 * needs no activity instance to refresh today's row.
 */
package org.yy.dial.dial.report;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import org.yy.dial.base.BaseActivity;
import org.yy.dial.bean.DailyReport;
import org.yy.dial.greendao.DailyReportDao;

import unnamed.App;
import unnamed.DailyReportBinding;
import unnamed.DailyReportEvent;
import unnamed.DateFormatter;

/**
 * The dialed and connected counts of each day, newest first.
 */
public class DailyReportActivity extends BaseActivity {

    public DailyReportBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DailyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());

        // Runs before the list query below, so today's row is already written and is shown with
        // fresh counts.
        refreshReport();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new DailyReportAdapter(App.getInstance().getDaoSession().getDailyReportDao()
                .queryBuilder().orderDesc(DailyReportDao.Properties.Date).list()));
    }

    /**
     * Counts today's outgoing calls in the call log, and those that lasted as connected, into
     * today's DailyReport, and posts DailyReportEvent. Without call log access the row keeps its
     * counts.
     */
    public static DailyReport refreshReport() {
        // Local midnight today; only calls at or after this instant are counted.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        DailyReportDao dao = App.getInstance().getDaoSession().getDailyReportDao();
        // Today's row is reused when present, so insertOrReplace overwrites it by id instead of
        // adding a second row for the same date.
        DailyReport report = dao.queryBuilder().where(DailyReportDao.Properties.Date.eq(DateFormatter.today())).unique();
        if (report == null) {
            report = new DailyReport();
            report.setDate(DateFormatter.today());
        }
        try (Cursor cursor = App.getInstance().getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION},
                CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.DATE + " >= ?",
                new String[]{String.valueOf(CallLog.Calls.OUTGOING_TYPE), String.valueOf(today.getTimeInMillis())}, null)) {
            if (cursor != null) {
                int connected = 0;
                while (cursor.moveToNext()) {
                    // A call lasting more than zero seconds counts as connected: durations 0, 12
                    // and 40 give a total of 3 and 2 connected.
                    connected += cursor.getLong(0) > 0 ? 1 : 0;
                }
                report.setTotal(cursor.getCount());
                report.setConnected(connected);
                dao.insertOrReplace(report);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new DailyReportEvent());
        return report;
    }
}
