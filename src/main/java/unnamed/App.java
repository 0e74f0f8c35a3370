/*
 * Sets up process-wide services at application start and holds the lazily opened database session.
 * onCreate stores the singleton and captures the default crash handler before anything replaces
 * it. It then optionally installs the debug crash logger, registers the LoadSir state callbacks
 * and the refresh header and footer factories, and starts analytics only once privacy consent
 * exists. enableDebug and disableDebug swap the process-wide handler and rely on the one captured
 * in onCreate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import org.yy.dial.greendao.DaoMaster;
import org.yy.dial.greendao.DaoSession;
import org.yy.dial.login.api.bean.User;
import org.yy.dial.settings.AboutActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class App extends Application {

    /**
     * Set in onCreate and null before the Application is created, so getInstance must not be used
     * earlier.
     */
    public static App instance;
    /**
     * The signed-in user, null while signed out.
     */
    public static User user;

    public DaoSession daoSession;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        // Captured before enableDebug runs, so the debug handler can delegate to it and
        // disableDebug can restore it; capturing later would pick up the debug handler itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (PrefUtil.getBoolean("debug_mode")) {
            enableDebug();
        }
        // LoadingCallback2 is the state LoadSir shows first when a load service is registered.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new LoadingCallback2())
                .setDefaultCallback(LoadingCallback2.class)
                .commit();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
        AnalyticsTracker.preInit(this);
        // Analytics start only after the privacy consent, here or in PrivacyManager.
        if (PrivacyManager.getInstance().isAgreed()) {
            AnalyticsTracker.init(this);
        }
    }

    /**
     * Synchronized so that threads racing on first use open only one session on dial.db.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "dial.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * While debug mode is on, an uncaught crash is written to the error file that AboutActivity
     * shares, then handed to the default handler.
     */
    public void enableDebug() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Written synchronously on the crashing thread before delegation, because the
                // process may end once the default handler runs; FileWriter without append
                // overwrites the previous crash each time.
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(getFilesDir(), AboutActivity.errorFileName)))) {
                    throwable.printStackTrace(writer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Passing the crash on keeps the normal crash behaviour; if no handler was
                // captured, the crash is only written to the file.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public void disableDebug() {
        // Restores the handler captured in onCreate; calling this before onCreate would install
        // null.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }
}
