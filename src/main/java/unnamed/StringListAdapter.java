/*
 * RecyclerView adapter over a list of strings it holds by reference, so later changes to that list
 * need the usual notify calls. Each row is the platform simple_list_item_1 TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per string; a tap hands the string to the callback.
 */
public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringHolder> {
    public List<String> items;
    public ItemCallback<String> callback;

    public StringListAdapter(List<String> items, ItemCallback<String> callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public StringHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast holds because that platform layout's root is a TextView; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new StringHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StringHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The click listener is set once per holder and reads the position at click time, so a
     * recycled holder reports the string it currently shows.
     */
    public class StringHolder extends RecyclerView.ViewHolder {
        public StringHolder(TextView itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onResult(items.get(getAdapterPosition()));
                }
            });
        }
    }
}
