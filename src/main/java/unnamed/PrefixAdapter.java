/*
 * Shows a list of Prefix numbers in a RecyclerView. The delete button on each row reports that
 * row's Prefix to the caller. The adapter never changes the list itself, so the caller removes the
 * item and notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.Prefix;

/**
 * Lists prefixes; each row's delete button hands its Prefix to the callback.
 */
public class PrefixAdapter extends RecyclerView.Adapter<PrefixAdapter.PrefixHolder> {
    public List<Prefix> prefixes;
    public ItemCallback<Prefix> deleteCallback;

    public PrefixAdapter(List<Prefix> prefixes, ItemCallback<Prefix> deleteCallback) {
        this.prefixes = prefixes;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public PrefixHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrefixHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.prefix_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PrefixHolder holder, int position) {
        // The holder keeps the Prefix it is bound to. A recycled holder therefore reports the item
        // it currently shows, not the one it was created for.
        holder.prefix = prefixes.get(position);
        holder.numberText.setText(holder.prefix.number);
    }

    @Override
    public int getItemCount() {
        return prefixes.size();
    }

    public class PrefixHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public Prefix prefix;

        public PrefixHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tvNumber);
            // The listener is attached once, when the holder is created, and reads holder.prefix
            // only when clicked. A click before the first bind would pass null.
            itemView.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCallback.onResult(prefix);
                }
            });
        }
    }
}
