/*
 * Binds a list of FilterItem values to a horizontal row in which one entry is highlighted.
 * selectedIndex is the only selection state: select changes it and asks the adapter to redraw, and
 * each getView recolours its row from it. A tapped row is selected first, and only then does the
 * listener receive that item. setData must run before select or getSelectedData, because both read
 * the list and the adapter it installs.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.yy.dial.R;
import org.yy.dial.view.horizontallistview.HorizontalListView;

import java.util.List;

/**
 * A row of filter values of which one is chosen, the first one at the start and after reset.
 */
public class FilterSelector extends HorizontalListView {
    public List<FilterItem> data;
    public int selectedIndex;
    public OnItemSelectListener itemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelected(FilterItem data);
    }

    public FilterSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<FilterItem> data) {
        this.data = data;
        // A new list always starts on its first entry, so getSelectedData needs a non-empty list.
        selectedIndex = 0;
        setAdapter(new ArrayAdapter<FilterItem>(getContext(), R.layout.filter_option, data) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Selection and colour are set on every bind because rows are recycled; a reused
                // view would otherwise keep the state of its previous position.
                view.setSelected(position == selectedIndex);
                view.setTextColor(position == selectedIndex ? ToastUtils.getColor(R.color.white) : ToastUtils.getColor(R.color.footIsn));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position);
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected(getSelectedData());
                        }
                    }
                });
                return view;
            }
        });
    }

    public FilterItem getSelectedData() {
        return data.get(selectedIndex);
    }

    /**
     * indexOf uses equals, which FilterItem leaves as identity, so the exact instance from data
     * must be passed; any other item gives -1, and no row is highlighted.
     */
    public void setSelected(FilterItem item) {
        select(data.indexOf(item));
    }

    public void reset() {
        select(0);
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public final void select(int index) {
        selectedIndex = index;
        ((ArrayAdapter<?>) adapter).notifyDataSetChanged();
    }
}
