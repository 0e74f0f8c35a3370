/*
 * A popup body that shows the given adapter in a four-column grid and reports closing through
 * DismissListener. init inflates the layout and routes both a tap on the root and the btn_ok
 * button to the same onDismiss call.
 */
package org.yy.dial.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.dial.R;

public class HListPopupView extends LinearLayout {
    public RecyclerView recyclerView;
    public DismissListener dismissListener;

    public HListPopupView(Context context, RecyclerView.Adapter adapter,
                          DismissListener listener) {
        super(context);
        // Must run before the adapter is set because it is what assigns recyclerView; storing the
        // listener afterwards still works since the click handlers read the field only when
        // tapped.
        init();

        recyclerView.setAdapter(adapter);
        this.dismissListener = listener;
    }

    private void init() {
        // Inflated with attachToRoot false so the returned view is the layout root itself, which
        // takes the click listener and is then added once by addView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.h_list_popup, this, false);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the view be built without a listener; taps then do nothing.
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            }
        });

        root.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            }
        });
        addView(root);
        recyclerView = root.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

    }

    public interface DismissListener {
        void onDismiss();
    }
}
