/*
 * Binds ScannedFile entries to the platform's two-line list row. Each bind attaches a new click
 * listener that holds that row's file, so a recycled row always reports the file it now shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of scanned files, name over path; a tap hands the file to the listener.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    public List<ScannedFile> files;
    public DeleteCallback<ScannedFile> listener;

    public FileAdapter(List<ScannedFile> files, DeleteCallback<ScannedFile> listener) {
        this.files = files;
        this.listener = listener;
    }

    /**
     * Holds only the row view; the text views are looked up again on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ScannedFile file = files.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(file.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(file.getPath());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCallback(file);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return files == null ? 0 : files.size();
    }
}
