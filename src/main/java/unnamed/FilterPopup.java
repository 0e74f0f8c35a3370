/*
 * Shows a dialog listing options, each row labelled by the option's toString through ArrayAdapter.
 * show builds a new ListView on every call, so edits made to options between calls appear on the
 * next show. A tap closes the dialog, then passes the listener the row index and the data given to
 * show, unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists options; a tap dismisses it and hands the listener the option's index and the data given
 * to show.
 */
public class FilterPopup<T> extends Dialog {
    public List<Object> options;

    public FilterPopup(Context context, List<?> options) {
        super(context);
        // Copied, so later changes to the caller's list leave the popup's rows as they were.
        this.options = new ArrayList<>(options);
    }

    public interface FilterListener<T> {
        void onSelected(int position, T data);
    }

    @SuppressWarnings("unchecked")
    public void show(final FilterListener listener, final T data) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, options));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so a listener that opens another dialog finds
                // this one already closing.
                dismiss();
                if (listener != null) {
                    listener.onSelected(position, data);
                }
            }
        });
        setContentView(listView);
        show();
    }
}
