/*
 * Lets the user review a list of strings in a dialog, removing entries by tapping them and
 * confirming the result to a listener. The dialog works on the caller's list directly, so removals
 * change that list even if the dialog is cancelled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.R;

public class StringListDialog extends Dialog {
    public List<String> items;
    public ItemSelectListener listener;
    public ListDialogBinding binding;
    public StringListAdapter adapter;

    public StringListDialog(Context context, List<String> items, ItemSelectListener listener) {
        super(context);
        // A null list is replaced by a new empty one, so the adapter and removals always have a
        // list to work on.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set here rather than in the constructor, so binding and adapter stay null
        // until the dialog is created.
        setContentView(R.layout.list_dialog);
        binding = ListDialogBinding.bind(findViewById(R.id.rootView));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new StringListAdapter(items, new ItemCallback<String>() {
            @Override
            public void onResult(String number) {
                // List.remove(Object) drops only the first equal string, so with duplicates one
                // tap removes one copy.
                items.remove(number);
                adapter.notifyDataSetChanged();
            }
        });

        binding.recyclerView.setAdapter(adapter);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the same list object that was edited in place.
                dismiss();
                if (listener != null) {
                    listener.select(items);
                }
            }
        });
        binding.addButton.setOnClickListener(view -> {
            InputDialog dialog = new InputDialog(getContext(), R.string.add_number, new ConfirmListener(this));
            dialog.setAllowEmpty(false);
            dialog.show();
        });
    }

    public interface ItemSelectListener {
        public void select(List<String> items);
    }
}
