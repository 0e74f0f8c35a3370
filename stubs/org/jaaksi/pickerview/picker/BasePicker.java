/*
 * Stand-in for PickerView's BasePicker (org.jaaksi.pickerview, not served by any registry): a row
 * of wheels shown in a dialog with 取消/确定; the interceptor styles each wheel as it is made.
 */
package org.jaaksi.pickerview.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context context;
    private final Interceptor interceptor;
    private final LinearLayout container;

    protected BasePicker(Context context, Interceptor interceptor) {
        this.context = context;
        this.interceptor = interceptor;
        container = new LinearLayout(context);
    }

    /** tag: read back through pickerView.getTag(), e.g. by the interceptor. */
    protected PickerView createPickerView(Object tag, PickerView.OnSelectedListener listener) {
        PickerView pickerView = new PickerView(context);
        pickerView.setTag(tag);
        pickerView.setOnSelectedListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) {
            interceptor.intercept(pickerView, params);
        }
        container.addView(pickerView, params);
        return pickerView;
    }

    protected abstract void onConfirm();

    public void show() {
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // A plain AlertDialog stands in for the library's own picker dialog, and cancelling only
        // dismisses it.
        new AlertDialog.Builder(context)
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                })
                .show();
    }
}
