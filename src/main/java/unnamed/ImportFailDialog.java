/*
 * Builds a dialog whose list shows each string of the import_fail_tips array as a plain text row,
 * with a close button that dismisses it. All setup happens in the constructor, so a caller needs
 * only show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

/**
 * Shown when a picked file held no numbers: the ways a file must be written.
 */
public class ImportFailDialog extends Dialog {
    public ResultDialogBinding binding;

    public ImportFailDialog(Context context) {
        super(context);
        // The layout must be set before findViewById, which searches this dialog's content.
        setContentView(R.layout.import_fail_dialog);
        binding = ResultDialogBinding.bind(findViewById(R.id.rootView));
        final String[] tips = context.getResources().getStringArray(R.array.import_fail_tips);
        binding.resultList.setLayoutManager(new LinearLayoutManager(context));
        binding.resultList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass that
                // wraps a bare TextView.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(tips[position]);
            }

            @Override
            public int getItemCount() {
                // The row count follows the tips array, so editing that resource changes the list.
                return tips.length;
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
