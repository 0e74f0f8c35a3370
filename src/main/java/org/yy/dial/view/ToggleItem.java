/*
 * Builds a row in code: a title read from the toggle styleable, then a SwitchView. Tapping the row
 * forwards to the switch's performClick. The switch flips itself and then runs its click listener,
 * which passes the new state to ToggleListener. setOpened changes the state without telling the
 * listener.
 */
package org.yy.dial.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.dial.R;

/**
 * Settings row: a title (app:title) and a SwitchView. A tap on the row or the switch flips it and
 * tells the listener the new state.
 */
public class ToggleItem extends LinearLayout {
    public TextView title;
    public SwitchView switchView;
    public ToggleListener listener;

    public ToggleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);

        // TypedArray must be recycled after reading, which is why recycle follows the getString.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.toggle);
        title = new TextView(context);
        title.setText(ta.getString(R.styleable.toggle_title));
        title.setTextSize(15);
        ta.recycle();
        // Zero width with weight 1 gives the title all spare width and pushes the switch to the
        // end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // A null attribute set leaves the switch at the default size from its onMeasure.
        switchView = new SwitchView(context, null);
        addView(switchView);
        // Runs after SwitchView has flipped in performClick, so isOpened already holds the new
        // state.
        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(switchView.isOpened());
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through performClick rather than setOpened, so a row tap flips the switch
                // and notifies the listener like a direct tap.
                switchView.performClick();
            }
        });
    }

    public interface ToggleListener {
        void onToggle(boolean opened);
    }

    /**
     * Changes only the switch; the listener is not called.
     */
    public void setOpened(boolean opened) {
        switchView.setOpened(opened);
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }
}
