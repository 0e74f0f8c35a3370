/*
 * Builds a Dialog from a layout resource through a fluent Builder: set the layout, the size and
 * one click listener per view id, then call build. build applies the content view first, then
 * wires each listener to its view, then sizes the window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog on any layout, built by Builder: its size and a click listener per view id.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public Context context;
        public int layout;
        // Sizes in dp; a negative value is a ViewGroup.LayoutParams constant such as WRAP_CONTENT.
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Keyed by view id; registering a second listener for the same id replaces the first.
         */
        public SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(context);
            // Set before the lookups below, which search this content; every registered id must
            // exist in the layout.
            dialog.setContentView(layout);
            for (int i = 0; i < listeners.size(); i++) {
                dialog.findViewById(listeners.keyAt(i)).setOnClickListener(listeners.valueAt(i));
            }
            dialog.getWindow().setLayout(toPixels(width), toPixels(height));
            return dialog;
        }

        /**
         * Example: 300 at density 2.0 gives 600 px, and the int cast truncates fractions. A
         * negative value such as WRAP_CONTENT passes through unchanged.
         */
        public final int toPixels(int size) {
            return size < 0 ? size : (int) (size * context.getResources().getDisplayMetrics().density);
        }
    }
}
