/*
 * Lists SelectItem entries in a RecyclerView, one row per item showing its name and an action
 * button. Each holder keeps the item last bound to it, and a click sends that item to the
 * adapter's listener. Rows whose item is selected get a disabled button with a different label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.dial.R;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ItemHolder> {
    public List<SelectItem> items;
    public ItemCallback listener;

    public SelectAdapter(List<SelectItem> items, ItemCallback listener) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(SelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    /**
     * A non-static inner class, so its click handler reads the adapter's current listener field.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public SelectItem item;
        public SelectItemBinding binding;

        public ItemHolder(@NonNull SelectItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

            // Set once per holder. It reports the item field at click time, so a recycled holder
            // reports the item it was most recently bound to.
            binding.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onResult(item);
                    }
                }
            });
        }

        public void bind(SelectItem item) {
            this.item = item;

            binding.tvName.setText(item.name);

            // Both branches set the enabled state and the text because holders are reused. A
            // holder that showed a selected item must be re-enabled when it is bound to an
            // unselected one.
            if (item.selected) {
                binding.btnAction.setEnabled(false);
                binding.btnAction.setText(R.string.already_selected);
            } else {
                binding.btnAction.setEnabled(true);
                binding.btnAction.setText(R.string.select);
            }
        }
    }
}
