/*
 * Shows a fixed row of share targets in a RecyclerView and performs the chosen share when a row is
 * tapped. Each holder remembers the ShareItem last bound to it. Its click handler switches on that
 * item's type to call ShareHandler, open the system share chooser, or show a QrCodeDialog. After
 * any tap, the optional ItemCallback receives the item.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

import org.yy.dial.share.bean.SocialShare;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

    /**
     * May be null; when set, it is told about every tapped item after the share action runs.
     */
    public ItemCallback listener;
    public SocialShare socialShare;

    /**
     * Adapter positions index straight into this array, so its length is the item count and its
     * order is the display order.
     */
    public ShareItem[] items = new ShareItem[] {
        new ShareItem("微信好友", R.drawable.ic_share_wechat, 0),
        new ShareItem("朋友圈", R.drawable.ic_share_moments, 1),
        new ShareItem("二维码", R.drawable.ic_share_qrcode, 3),
        new ShareItem("更多", R.drawable.ic_share_more, 2)
    };

    public ShareHandler shareHelper;

    public ShareAdapter(SocialShare socialShare, ShareHandler shareHelper, ItemCallback listener) {
        this.socialShare = socialShare;
        this.shareHelper = shareHelper;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // position runs from 0 to items.length - 1, matching getItemCount.
        holder.bind(items[position]);
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attach false because RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.share_item, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        /**
         * Set by bind and read by the click handler, so a recycled holder always acts on the item
         * it currently shows.
         */
        public ShareItem item;

        public ShareViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The item's type picks the action; a type with no case does nothing here but
                    // is still reported to the listener.
                    switch (item.getType()) {
                    case 0:
                        shareHelper.shareToFriend(view.getContext(),
                                socialShare.getUrl(),
                                socialShare.getTitle(),
                                socialShare.getDes());
                        break;
                    case 1:
                        shareHelper.shareToMoments(view.getContext(),
                                socialShare.getUrl(),
                                socialShare.getTitle(),
                                socialShare.getDes());
                        break;
                    case 2:
                        // Builds a plain-text send intent and wraps it in a chooser titled with
                        // the share title.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
                        intent.putExtra(Intent.EXTRA_TEXT,
                                socialShare.getDes() + socialShare.getUrl());
                        Intent chooser = Intent.createChooser(intent, socialShare.getTitle());
                        // NEW_TASK lets startActivity succeed even when the item view's context is
                        // not an Activity.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(chooser);
                        break;
                    case 3:
                        new QrCodeDialog(view.getContext()).show();
                        break;

                    default:
                        break;
                    }
                    // Runs after every tap, whichever branch was taken.
                    if (listener != null) {
                        listener.onResult(item);
                    }
                }

            });
            icon = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(ShareItem item) {
            this.item = item;
            title.setText(item.getTitle());
            icon.setImageResource(item.getIcon());
        }
    }
}
