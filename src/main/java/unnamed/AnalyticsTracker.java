/*
 * Sends named analytics events through the Umeng SDK from one shared tracker. init stores the
 * context that the report methods use and configures the SDK with a fixed key and channel. preInit
 * passes the same key and channel without a device type. Each report method wraps its one argument
 * in a single-entry map and sends it under a fixed event id, so init has to run before any report
 * call or the stored context is still unset.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    /**
     * Created eagerly when the class loads. getInstance returns this field, which is public and
     * not final, so reassigning it changes what every later caller gets.
     */
    public static AnalyticsTracker instance = new AnalyticsTracker();

    public Context context;

    public static synchronized void init(Context context) {
        getInstance().context = context;
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "huawei");
    }

    public void reportItemClick(String title) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        MobclickAgent.onEvent(context, "item_click", map);
    }

    public void reportCustomFrom(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("from", value);
        MobclickAgent.onEvent(context, "custom_from", map);
    }

    public void reportDialLimit(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("value", value);
        MobclickAgent.onEvent(context, "dial_limit", map);
    }

    public void reportDialSpace(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("value", value);
        MobclickAgent.onEvent(context, "dial_space", map);
    }

    public void reportSearch(String title) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        MobclickAgent.onEvent(context, "search", map);
    }

    public void reportSettingClick(String title) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        MobclickAgent.onEvent(context, "setting_click", map);
    }

    public void reportAutoDialHandle(String title) {
        Map<String, String> map = new HashMap<>();
        // The argument is sent under the key handle, although the parameter is named title.
        map.put("handle", title);
        MobclickAgent.onEvent(context, "auto_dial_handle", map);
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }
}
