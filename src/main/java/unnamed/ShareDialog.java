/*
 * Shows a bottom share panel as a focusable PopupWindow. Its four-column grid of share targets
 * gets the content and a ShareHandler, and both a target tap and the cancel button close the
 * panel.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;
import org.yy.dial.share.bean.SocialShare;

/**
 * The share panel at the bottom of the window: WeChat friend, moments, QR code and the system
 * share sheet. A tap on a target closes it.
 */
public class ShareDialog extends PopupWindow {

    public ShareDialog(Context context, String title, String des, String url) {
        // The last argument makes the window focusable, so it takes key input such as Back while
        // it is open.
        super(LayoutInflater.from(context).inflate(R.layout.share_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv);
        // Four columns put the four share targets on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // ShareAdapter receives the title, description and URL as a SocialShare, along with the
        // handler. This callback only dismisses the panel after a target is tapped.
        recyclerView.setAdapter(new ShareAdapter(new SocialShare(title, des, url), new ShareHandler(), new ItemCallback<ShareItem>() {
            @Override
            public void onResult(ShareItem item) {
                dismiss();
            }
        }));
        getContentView().findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
