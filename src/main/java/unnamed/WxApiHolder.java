/*
 * Holds one process-wide WeChat API object, created by createApi and registered with the app id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 存储微信相关的常用信息
 */
public class WxApiHolder {

  public static IWXAPI api;

  /**
   * Returns null until createApi has run.
   */
  public static IWXAPI getApi() {
    return api;
  }

  public static IWXAPI getOrCreateApi() {
    if (api == null) {
      createApi();
    }

    return api;
  }

  public static void createApi() {
    Context context = ToastUtils.getContext();
    api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    api.registerApp("YOUR_WECHAT_APP_ID");

    // On WeChat's refresh broadcast the app id is registered again. getApi reads the static field
    // each time a broadcast arrives.
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        getApi().registerApp("YOUR_WECHAT_APP_ID");
      }

    }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
  }
}
