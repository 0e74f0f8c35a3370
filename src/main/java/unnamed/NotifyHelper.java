/*
 * Looks up the stored Notify entries for a call state and schedules an HTTP GET for each one on a
 * shared background scheduler. Each GET logs the response code and never throws to its caller.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.yy.dial.bean.Notify;
import org.yy.dial.greendao.NotifyDao;

/**
 * Fires the Notify URLs of one call state (type 0, 1 or 2): each is requested with a GET off the
 * main thread once its delay in seconds has passed.
 */
public class NotifyHelper {

    /**
     * A single thread runs every scheduled request one after another, so a slow request delays any
     * later ones that are already due.
     */
    public static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void apply(int type) {
        // The query runs on the calling thread and only the requests are deferred. A delay of 0
        // runs that request as soon as the thread is free.
        for (final Notify notify : App.getInstance().getDaoSession().getNotifyDao().queryBuilder()
                .where(NotifyDao.Properties.Type.eq(type)).list()) {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    request(notify.getUrl());
                }
            }, notify.getDelay(), TimeUnit.SECONDS);
        }
    }

    public final void request(String url) {
        try {
            // Each timeout is 10000 ms, so one unreachable URL can hold the thread for about 10 s
            // to connect and about 10 s more to read.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Calling getResponseCode is what sends the request and waits for the reply. Any
            // failure, such as a malformed URL or a timeout, lands in the catch and is only
            // printed.
            Logger.d("notify " + url + " " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
