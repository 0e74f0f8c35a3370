/*
 * Pages starred Custom rows into a ListDataView: refresh starts at row 0, loadMore starts at
 * offset, and both go through load, which queries on AsyncRunner and then reports on the main
 * thread. loading and offset change only in that main-thread callback, and isLoading lets callers
 * skip loadMore while a page is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.dial.bean.Custom;
import org.yy.dial.greendao.CustomDao;

import java.util.List;

/**
 * Loads the starred customers a page at a time, off the main thread, newest follow-up first.
 */
public class StarPresenter {
    public static final int PAGE_SIZE = 20;

    public ListDataView<List<Custom>> view;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean loading;
    // rows loaded so far, where the next page starts
    public int offset;

    public StarPresenter(ListDataView<List<Custom>> view) {
        this.view = view;
    }

    public QueryBuilder<Custom> query() {
        return App.getInstance().getDaoSession().getCustomDao().queryBuilder()
                .where(CustomDao.Properties.Star.eq(true));
    }

    public boolean isLoading() {
        return loading;
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        load(offset);
    }

    public final void load(final int start) {
        loading = true;
        // Ties on LastTime fall back to Id, newest first, so rows with equal LastTime keep one
        // order from call to call and page boundaries stay consistent.
        final QueryBuilder<Custom> builder = query()
                .orderDesc(CustomDao.Properties.LastTime, CustomDao.Properties.Id).offset(start).limit(PAGE_SIZE);
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                List<Custom> customs = null;
                try {
                    customs = builder.list();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final List<Custom> result = customs;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        // A null result (the query threw) or an empty first page goes to
                        // onLoadFailed, so having no starred rows is reported as a failure; an
                        // empty later page falls through and appends nothing.
                        if (result == null || (start == 0 && result.isEmpty())) {
                            view.onLoadFailed();
                            return;
                        }
                        // Example: 45 starred rows arrive as 20, 20 and 5, moving offset to 20, 40
                        // and 45; only the 5-row page calls showNoMoreData.
                        offset = start + result.size();
                        if (start == 0) {
                            view.showCustoms(result);
                        } else {
                            view.appendCustoms(result);
                        }
                        if (result.size() < PAGE_SIZE) {
                            view.showNoMoreData();
                        }
                    }
                });
            }
        });
    }
}
