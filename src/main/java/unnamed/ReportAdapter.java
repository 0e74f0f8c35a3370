/*
 * Displays report cells as plain centered TextViews, built in code. The first three positions are
 * colored as the header and the rest in the body color.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.dial.R;

/**
 * The report's cells, one text each; the first row is the header.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {
    public List<ReportItem> items;

    public ReportAdapter(List<ReportItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // The padding is 12 dp converted to pixels and applied above and below only. Width matches
        // the parent, so each cell fills its grid column.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.textView.setText(items.get(position).text);
        // Positions 0 to 2 get colorPrimary. The header coloring lines up with a row only when the
        // grid shows three cells per row.
        holder.textView.setTextColor(ToastUtils.getColor(position < 3 ? R.color.colorPrimary : R.color.footIsn));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
