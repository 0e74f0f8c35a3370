/*
 * Binds a list of Collection tasks to RecyclerView rows in one of two modes, chosen by which
 * constructor ran. With a Listener every row uses the task layout and its buttons; otherwise every
 * row uses the sync layout, which shows the name and synced state. onCreateViewHolder picks the
 * mode from listener, and onBindViewHolder tells the modes apart by holder type. The list is held
 * by reference, so callers that change it must notify the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.Collection;

/**
 * The tasks as rows. With a Listener (the tasks tab) a row opens its task and offers rename, reset
 * and the menu; with an ItemCallback (picking a task) a row is handed to the callback.
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onReset(Collection collection);

        void onMenu(Collection collection);

        void onRename(Collection collection);

        void onOpen(Collection collection);
    }

    public List<Collection> collections;
    public Listener listener;
    public ItemCallback<Collection> callback;

    public CollectionAdapter(List<Collection> collections, Listener listener) {
        this.collections = collections;
        this.listener = listener;
    }

    public CollectionAdapter(List<Collection> collections, ItemCallback<Collection> callback) {
        this.collections = collections;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A non-null listener selects TaskHolder for every row, so the adapter has a single view
        // type and needs no getItemViewType.
        if (listener != null) {
            return new TaskHolder(CollectionItemBinding.inflate(inflater, parent, false));
        }
        return new SyncHolder(SyncItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so the click listeners below capture this row's task; the listeners are replaced
        // on every bind, so a recycled view never keeps an earlier task.
        final Collection collection = collections.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null listener takes the tap; otherwise the task goes to callback as the
                // pick result.
                if (listener != null) {
                    listener.onOpen(collection);
                } else {
                    callback.onResult(collection);
                }
            }
        });
        if (holder instanceof SyncHolder) {
            SyncItemBinding binding = ((SyncHolder) holder).binding;
            binding.tvTitle.setText(collection.getName());
            // A getSync() of 1 shows the synced label; any other value, including 0, shows not
            // synced.
            binding.tvSync.setText(collection.getSync() == 1 ? R.string.synced : R.string.not_synced);
            // Returns early so the task-only views below are never touched on a SyncHolder.
            return;
        }
        CollectionItemBinding binding = ((TaskHolder) holder).binding;
        binding.tvName.setText(collection.getName());
        // The format arguments go in this order: dialed count, total, then connected count.
        binding.tvProgress.setText(ToastUtils.getString(R.string.task_progress, collection.getDialCount(),
                collection.getTotal(), collection.getCallConnectedCount()));
        binding.btnRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRename(collection);
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReset(collection);
            }
        });
        binding.btnTaskMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenu(collection);
            }
        });
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        public CollectionItemBinding binding;

        public TaskHolder(CollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class SyncHolder extends RecyclerView.ViewHolder {
        public SyncItemBinding binding;

        public SyncHolder(SyncItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
