/*
 * Adapts a list of Custom to rows built from CustomItemBinding. It does not copy the list it is
 * given, and keeps the selection in each Custom's selected flag, so the flag survives rebinding
 * and getSelectedList reads it back in list order. Each holder keeps the Custom it last bound, and
 * its click handlers act on that object. Which constructor was used decides the mode: a
 * CustomItemListener always takes precedence over select mode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;
import org.yy.dial.bean.Custom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Customer rows. With an OnItemListener a long press enters select mode with that row picked, and
 * in select mode a tap picks or unpicks; with a CustomItemListener taps and long presses report
 * the position.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomHolder> {
    // labels and backgrounds of the follow statuses 1 to 5
    public static final int[] STATUS_TEXTS = {R.string.status_new, R.string.status_following,
            R.string.status_invited, R.string.status_deal, R.string.status_lost};
    /**
     * Runs parallel to STATUS_TEXTS, so one index picks both the label and its background.
     */
    public static final int[] STATUS_BACKGROUNDS = {R.drawable.bg_status_new, R.drawable.bg_status_following,
            R.drawable.bg_status_invited, R.drawable.bg_status_deal, R.drawable.bg_status_lost};

    /**
     * Shared with the caller; a caller that adds rows must also call notifyInserted.
     */
    public List<Custom> customs;
    public OnItemListener listener;
    public CustomItemListener itemListener;
    /**
     * Decides whether bind shows the check marks and whether a tap toggles selection.
     */
    public boolean selectMode;

    public interface OnItemListener {
        void onItemClick(Custom custom);

        void onSelectChanged(Custom custom);

        void onEnterSelectMode();
    }

    public interface CustomItemListener {
        void onItemClick(int position);

        void onItemAction(int position);
    }

    public CustomAdapter(List<Custom> customs, OnItemListener listener) {
        this.customs = customs;
        this.listener = listener;
    }

    public CustomAdapter(List<Custom> customs, CustomItemListener itemListener) {
        this.customs = customs;
        this.itemListener = itemListener;
    }

    public List<Custom> getSelectedList() {
        List<Custom> selected = new ArrayList<>();
        for (Custom custom : customs) {
            if (custom.selected) {
                selected.add(custom);
            }
        }
        return selected;
    }

    /**
     * Leaving select mode unpicks every row.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            setAllSelected(false);
        }
        // Rebinds every row so that each check mark appears or disappears.
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        for (Custom custom : customs) {
            custom.selected = selected;
        }
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Precondition: count items have already been placed in customs starting at index start.
     */
    public void notifyInserted(int start, int count) {
        notifyItemRangeInserted(start, count);
    }

    @NonNull
    @Override
    public CustomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomHolder(CustomItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CustomHolder holder, int position) {
        holder.bind(customs.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return customs == null ? 0 : customs.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        public CustomItemBinding binding;
        /**
         * Set by bind; the click handlers read it, so they act on the row bound last.
         */
        public Custom custom;

        public CustomHolder(CustomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position mode reports getAdapterPosition, which follows inserts made since
                    // the row was bound.
                    if (itemListener != null) {
                        itemListener.onItemClick(getAdapterPosition());
                    } else if (selectMode) {
                        custom.selected = !custom.selected;
                        // Redraws only the tapped row before telling the listener.
                        notifyItemChanged(getAdapterPosition());
                        listener.onSelectChanged(custom);
                    } else {
                        listener.onItemClick(custom);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemAction(getAdapterPosition());
                    } else if (!selectMode) {
                        // The row is marked but not redrawn here; its check mark appears only once
                        // something rebinds it, such as setSelectMode(true).
                        custom.selected = true;
                        listener.onEnterSelectMode();
                    }
                    return true;
                }
            });
        }

        public void bind(Custom custom) {
            this.custom = custom;
            binding.nameTv.setText(custom.getName());
            binding.numberTv.setText(custom.getNumber());
            // Statuses outside 1 to 5 hide the label and keep the array index in range. Example:
            // status 3 uses index 2, the third label and background.
            boolean known = custom.getStatus() >= 1 && custom.getStatus() <= 5;
            binding.statusTv.setVisibility(known ? View.VISIBLE : View.GONE);
            if (known) {
                binding.statusTv.setText(STATUS_TEXTS[custom.getStatus() - 1]);
                binding.statusTv.setBackgroundResource(STATUS_BACKGROUNDS[custom.getStatus() - 1]);
            }
            // lastTime is taken as epoch milliseconds.
            binding.timeTv.setText(DateFormatter.format(new Date(custom.getLastTime())));
            binding.checkIv.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            // Sets the selected state even while the mark is hidden, so it is already correct when
            // select mode shows it.
            binding.checkIv.setSelected(custom.selected);
        }
    }
}
