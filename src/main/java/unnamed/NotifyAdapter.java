/*
 * Shows a list of Notify entries as rows of delay and url text and reports a tapped entry to an
 * optional callback. Each view holder remembers the entry it was last bound to, so one click
 * listener set at creation serves every rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.dial.bean.Notify;
import org.yy.dial.R;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyViewHolder> {

    public List<Notify> notifies;
    public ItemCallback callback;

    public NotifyAdapter(List<Notify> notifies, ItemCallback callback) {
        this.callback = callback;
        this.notifies = notifies;
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotifyItemBinding binding = NotifyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotifyViewHolder(binding);
    }

    public class NotifyViewHolder extends RecyclerView.ViewHolder {

        public NotifyItemBinding binding;
        public Notify notify;

        public NotifyViewHolder(NotifyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener reads the notify field at click time, so it reports whatever entry
            // bindPosition last assigned. With a null callback, clicks do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onResult(notify);
                    }
                }
            });
        }

        public void bindPosition(int position) {
            notify = notifies.get(position);
            // The delay is inserted through the notify_delay_format string resource rather than
            // shown as a bare number.
            binding.delay.setText(ToastUtils.getString(R.string.notify_delay_format, notify.getDelay()));
            binding.url.setText(notify.getUrl());
        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than throwing.
        return notifies == null ? 0 : notifies.size();
    }
}
