/*
 * Shows a two-row list in a plain dialog and passes the item to the callback only when the first
 * row is tapped; any tap closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.yy.dial.R;

/**
 * The actions on one list item: delete it (handed to the callback) or cancel.
 */
public class ActionDialog<T> extends Dialog {

    public ActionDialog(Context context, final T item, final DeleteCallback<T> callback) {
        super(context);
        ListView listView = new ListView(context);
        // Row order matters: position 0 is delete and position 1 is cancel, and the click handler
        // relies on that.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[]{context.getString(R.string.action_delete), context.getString(R.string.action_cancel)}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, and a null callback makes
                // delete behave like cancel.
                dismiss();
                if (position == 0 && callback != null) {
                    callback.onCallback(item);
                }
            }
        });
        setContentView(listView);
    }
}
