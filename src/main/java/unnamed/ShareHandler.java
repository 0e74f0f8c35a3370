/*
 * Builds a WeChat web page message from a URL, title and description and sends it to a friend chat
 * or to the moments. Both entry points go through share, which stops with a toast when the app is
 * not installed.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.yy.dial.R;

/**
 * Shares a web page to a WeChat friend or to the moments.
 */
public class ShareHandler {

    public void shareToFriend(Context context, String url, String title, String des) {
        share(url, title, des, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToMoments(Context context, String url, String title, String des) {
        share(url, title, des, SendMessageToWX.Req.WXSceneTimeline);
    }

    public final void share(String url, String title, String des, int scene) {
        IWXAPI api = WxApiHolder.getOrCreateApi();
        // Nothing is sent when WeChat is missing. The user sees the not-installed toast, and the
        // method returns.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(R.string.wechat_not_installed);
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = des;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets a transaction string of "webpage" plus the current time in
        // milliseconds, so two shares sent in different milliseconds never share an ID.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
