/*
 * Collects a remark and a future time and hands both to a listener. The constructor sets the
 * picker colors before any view exists, and onCreate wires the buttons. The time row opens a
 * picker whose choice is stored in selectedTime and shown on the row. OK accepts only a non-empty
 * remark with a positive time, then dismisses the dialog and calls onSave.
 */
package unnamed;

import org.yy.dial.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Date;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class TimePickerDialog extends Dialog {
    public TimeDialogBinding binding;
    public OnSaveListener listener;
    /**
     * Starts at 0 and is set only by the picker callback, so OK shows the empty tip until a time
     * has been picked.
     */
    public long selectedTime;
    public TimePicker timePicker;

    public interface OnSaveListener {
        void onSave(String remark, long time);
    }

    public TimePickerDialog(Context context, OnSaveListener listener) {
        super(context);
        this.listener = listener;

        initColors();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_dialog);
        binding = TimeDialogBinding.bind(findViewById(R.id.layout_bg));

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.itemTime.setOnClickListener(v -> {
            showTimePicker();
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = binding.etTitle.getText().toString();
                // A remark made only of spaces is not empty, so it passes this check.
                if (TextUtils.isEmpty(remark) || selectedTime <= 0) {
                    ToastUtils.show(R.string.empty_tip);
                    return;
                }
                // The dialog is dismissed before onSave runs. With a null listener the entered
                // values are dropped.
                dismiss();
                if (listener != null) {
                    listener.onSave(remark, selectedTime);
                }
            }
        });
    }

    /**
     * Each call builds and shows a new picker and overwrites timePicker. The range end is now plus
     * 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms. The int product 31,536,000 is widened by the
     * 1000L factor before it could overflow.
     */
    public final void showTimePicker() {
        long currentTimeMillis = System.currentTimeMillis();
        TimePicker.Builder builder = new TimePicker.Builder(getContext(), 31, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker timePicker, Date date) {
                selectedTime = date.getTime();
                binding.itemTime.setContent(DateFormatter.format(date, "yyyy年MM月dd日 HH:mm"));
            }
        });
        // selectable from now up to one year ahead
        builder.setRangDate(currentTimeMillis, currentTimeMillis + 365 * 24 * 60 * 60 * 1000L);
        builder.setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView view, LinearLayout.LayoutParams params) {
                // The view's tag is unboxed to int, so a column without an Integer tag throws
                // here. Only columns tagged 1 or 2 wrap around.
                view.setVisibleItemCount(5);
                int mode = (int) view.getTag();
                if (mode == 1 || mode == 2) {
                    view.setIsCirculation(true);
                }
            }
        });
        timePicker = builder.create();
        timePicker.show();
    }

    public final void initColors() {
        // These are static fields, so the theme color applies to every picker created afterwards
        // in the process, not only to this dialog's.
        PickerView.sCenterColor = ToastUtils.getColor(R.color.theme_color);
        DefaultCenterDecoration.sDefaultLineColor = ToastUtils.getColor(R.color.theme_color);
    }
}
