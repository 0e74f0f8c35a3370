/*
 * Builds a customer query from the filters the view reports and loads it in pages of PAGE_SIZE
 * rows. load runs the query on a worker through AsyncRunner and posts the result back through a
 * main-looper Handler. offset changes only in those posted callbacks, so it is read and written on
 * the main thread. detach clears view, and callbacks still queued then return early instead of
 * touching a screen that is gone. delete takes the same path and ends with a refresh.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Custom;
import org.yy.dial.greendao.CustomDao;
import org.yy.dial.greendao.NotificationDao;

import java.util.List;

/**
 * Loads the customers tab a page at a time with the view's filters, off the main thread.
 */
public class CustomPresenter {
    public static final int PAGE_SIZE = 20;

    public CustomView view;
    public Handler handler = new Handler(Looper.getMainLooper());
    // rows loaded so far, where the next page starts
    public int offset;

    public CustomPresenter(CustomView view) {
        this.view = view;
    }

    /**
     * Value 0 of each filter means no condition; a source of 1 is starred, 2 not starred. Newest
     * follow-up first.
     */
    public QueryBuilder<Custom> query() {
        QueryBuilder<Custom> builder = App.getInstance().getDaoSession().getCustomDao().queryBuilder();
        if (view.getType() != 0) {
            builder.where(CustomDao.Properties.Status.eq(view.getType()));
        }
        if (view.getStage() != 0) {
            builder.where(CustomDao.Properties.Hope.eq(view.getStage()));
        }
        if (view.getSource() != 0) {
            builder.where(CustomDao.Properties.Star.eq(view.getSource() == 1));
        }
        if (view.getStartTime() != -1) {
            builder.where(CustomDao.Properties.LastTime.ge(view.getStartTime()));
        }
        // The end bound is always applied and is exclusive, while the start bound above is
        // inclusive. A row at exactly getEndTime() is left out.
        builder.where(CustomDao.Properties.LastTime.lt(view.getEndTime()));
        // Breaking LastTime ties by Id keeps the row order fixed between pages, so offset paging
        // neither repeats nor skips rows that share a time.
        return builder.orderDesc(CustomDao.Properties.LastTime, CustomDao.Properties.Id);
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        load(offset);
    }

    public final void load(final int start) {
        // The filters are read here, on the main thread.
        final QueryBuilder<Custom> builder = query().offset(start).limit(PAGE_SIZE);
        // Only the finished builder goes to the worker. start is captured so the callback can tell
        // a refresh from a further page.
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                List<Custom> customs = null;
                boolean due = false;
                try {
                    customs = builder.list();
                    long now = System.currentTimeMillis();
                    // The reminder count runs only for the first page, because && stops when start
                    // == 0 is false. The window runs from now to now + 86,400,000 ms (one day),
                    // with both ends included.
                    due = start == 0 && App.getInstance().getDaoSession().getNotificationDao().queryBuilder()
                            .where(NotificationDao.Properties.Time.between(now, now + 24 * 60 * 60 * 1000))
                            .count() > 0;
                } catch (Exception e) {
                    // If the list query fails, customs stays null and the view gets onLoadFailed.
                    // If only the count fails, the page still shows and due stays false.
                    e.printStackTrace();
                }
                final List<Custom> result = customs;
                final boolean todo = due;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        if (result == null) {
                            view.onLoadFailed();
                            return;
                        }
                        // offset becomes the row after the last one received. A load at 20 that
                        // returns 20 rows sets 40; one that returns 7 sets 27.
                        offset = start + result.size();
                        if (start == 0) {
                            view.setTodoRecentVisible(todo);
                            view.onDataLoaded(result);
                        } else {
                            view.onMoreDataLoaded(result);
                        }
                        // A short page means the end. When the last page holds exactly PAGE_SIZE
                        // rows, the next loadMore returns 0 rows and ends it there.
                        if (result.size() < PAGE_SIZE) {
                            view.onNoMoreData();
                        }
                    }
                });
            }
        });
    }

    /**
     * Every row the filters match, for select-all.
     */
    public List<Custom> getAllCustoms() {
        // Runs the same filters with no offset or limit, on the calling thread.
        return query().list();
    }

    public long getTotalCount() {
        return query().count();
    }

    public void delete(final List<Custom> customs) {
        view.showLoading();
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // All rows are deleted in one transaction on the worker.
                App.getInstance().getDaoSession().getCustomDao().deleteInTx(customs);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.exitSelectMode();
                        // After a delete the remaining rows have shifted, so paging restarts from
                        // 0 rather than from offset.
                        refresh();
                    }
                });
            }
        });
    }

    public void detach() {
        view = null;
    }
}
