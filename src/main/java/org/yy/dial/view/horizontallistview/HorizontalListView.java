/*
 * Puts every adapter view into one LinearLayout inside a HorizontalScrollView. fill() rebuilds
 * that row when setAdapter is called and whenever the adapter reports a change.
 */
package org.yy.dial.view.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays out the views of an adapter in one scrolling row.
 */
public class HorizontalListView extends HorizontalScrollView {
    public LinearLayout row;
    public ListAdapter adapter;
    /**
     * The same observer is registered with whichever adapter is current.
     */
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        // The row is the scroll view's single child; every item view goes into it.
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter keeps its later changes from rebuilding this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public final void fill() {
        // The row is rebuilt from nothing each time, and getView gets a null convertView, so every
        // item view is created anew.
        row.removeAllViews();
        // A null adapter leaves the row empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }
}
