/*
 * Binds each Record to Android's two-line list item. The first line shows the note, or how the
 * call ended when there is no note. The second line shows the formatted time and any call length.
 * Taps report the bound Record.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;
import org.yy.dial.bean.Record;

import java.util.Date;
import java.util.List;

/**
 * A customer's follow-up records: the note, or how the call ended, over its time and call length.
 * A tap hands the record to the callback.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    public List<Record> records;
    public ItemCallback<Record> callback;

    public RecordAdapter(List<Record> records, ItemCallback<Record> callback) {
        this.records = records;
        this.callback = callback;
    }

    /**
     * These wrappers forward to the RecyclerView notifications. The caller must change records
     * first and then call the matching method, or the list and its positions fall out of step.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    public void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before the records are loaded.
        return records == null ? 0 : records.size();
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView timeText;
        public Record record;

        public RecordHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(android.R.id.text1);
            timeText = itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the record from the most recent bind, so a recycled holder passes
                    // the row it currently shows.
                    callback.onResult(record);
                }
            });
        }

        public void bind(Record record) {
            this.record = record;
            String content = record.getContent();
            // A call's record shows how it ended until a note is written on it.
            if (TextUtils.isEmpty(content) && record.getStatus() != 0) {
                // Status 22 shows the connected text, and any other nonzero status shows
                // unconnected. Status 0 with no note leaves the line empty. A note, once present,
                // always wins over the status.
                content = ToastUtils.getString(record.getStatus() == 22 ? R.string.connected : R.string.unconnected);
            }
            contentText.setText(content);
            String time = DateFormatter.format(new Date(record.getTime()));
            // A duration of 0 or less adds nothing. A positive one is appended after two spaces,
            // giving the date followed by the formatted length.
            if (record.getDuration() > 0) {
                time += "  " + DurationFormatter.formatDuration(record.getDuration());
            }
            timeText.setText(time);
        }
    }
}
