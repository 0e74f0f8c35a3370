/*
 * Binds each reminder to the platform two-line row: the content goes in text1, and the formatted
 * time goes in text2. When the names map has an entry for the reminder's customer id, the name is
 * appended to the time. Each holder keeps the reminder it last bound, so the click listener it
 * installs once reports whatever reminder the recycled row now shows. The list and map belong to
 * the caller, which changes them in place and then calls notifyDataSetChanged.
 */
package org.yy.dial.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.bean.Notification;

import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.DateFormatter;
import unnamed.ItemCallback;

/**
 * Reminder rows: the text over its time, and the customer's name where names are given. A tap
 * hands the reminder to the callback.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    /**
     * The caller's list, held by reference; row count and contents follow its changes.
     */
    public List<Notification> notifications;
    // customer names by id, null when all rows belong to one customer
    public Map<Long, String> names;
    public ItemCallback<Notification> callback;

    public NotificationAdapter(List<Notification> notifications, Map<Long, String> names, ItemCallback<Notification> callback) {
        this.notifications = notifications;
        this.names = names;
        this.callback = callback;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies the text1 and text2 views that the holder looks up.
        return new NotificationHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView timeText;
        /**
         * Replaced on every bind, and read at click time rather than captured.
         */
        public Notification notification;

        public NotificationHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(android.R.id.text1);
            timeText = itemView.findViewById(android.R.id.text2);
            // Installed once per holder, not on each bind, so recycling adds no listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onResult(notification);
                }
            });
        }

        public void bind(Notification notification) {
            this.notification = notification;
            contentText.setText(notification.getContent());
            String time = DateFormatter.format(new Date(notification.getTime()));
            // A null map or a missing id gives the time alone. For example, time "T" and name
            // "Ann" give "T  Ann", with two spaces between them.
            if (names != null && names.get(notification.getCustomId()) != null) {
                time += "  " + names.get(notification.getCustomId());
            }
            timeText.setText(time);
        }
    }
}
