/*
 * RecyclerView adapter that binds a fixed list of DailyReport entries into rows showing the date
 * and the two counts. Each holder keeps its view binding, so binding a row needs no view lookups.
 */
package org.yy.dial.dial.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.dial.R;
import org.yy.dial.bean.DailyReport;

import unnamed.DurationItemBinding;

/**
 * One row per day: the date, the dialed count and the connected count.
 */
public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.Holder> {

    /**
     * Kept as given, so changes to this list appear only after the adapter is notified.
     */
    public List<DailyReport> reports;

    public DailyReportAdapter(List<DailyReport> reports) {
        this.reports = reports;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new Holder(DurationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DailyReport report = reports.get(position);
        holder.binding.timeTV.setText(report.getDate());
        // The counts fill resource format strings, so the row wording comes from the resources.
        holder.binding.tvDuration.setText(holder.itemView.getContext().getString(R.string.report_daily_count, report.getTotal()));
        holder.binding.content.setText(holder.itemView.getContext().getString(R.string.report_daily_connected, report.getConnected()));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public DurationItemBinding binding;

        public Holder(DurationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
