/*
 * Stand-in for SwipeMenuRecyclerView (com.aitsuki.swipe, not served by any registry): the app
 * uses it as a plain list and adds no swipe menus, so it is a RecyclerView.
 */
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
