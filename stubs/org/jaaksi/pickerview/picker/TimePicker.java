/*
 * Stand-in for PickerView's TimePicker (org.jaaksi.pickerview, not served by any registry): one
 * wheel per field that type names (bits 1 year, 2 month, 4 day, 8 hour, 16 minute; tag = bit),
 * each wheel limited so that the date stays within the range; 确定 passes the date on.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePicker extends BasePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final OnTimeSelectListener listener;
    private final int[] start = new int[5];
    private final int[] end = new int[5];
    private final int[] value = new int[5];
    private final int[] low = new int[5];
    private final PickerView[] pickerViews = new PickerView[5];

    private TimePicker(Builder builder) {
        super(builder.context, builder.interceptor);
        listener = builder.listener;
        split(builder.startDate, start);
        split(builder.endDate, end);
        System.arraycopy(start, 0, value, 0, 5);
        for (int i = 0; i < 5; i++) {
            if ((builder.type & 1 << i) != 0) {
                final int field = i;
                pickerViews[i] = createPickerView(1 << i, new PickerView.OnSelectedListener() {
                    @Override
                    public void onSelected(PickerView pickerView, int position) {
                        value[field] = low[field] + position;
                        update();
                    }
                });
            }
        }
        update();
    }

    private static void split(long time, int[] fields) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        for (int i = 0; i < 5; i++) {
            fields[i] = calendar.get(FIELDS[i]);
        }
    }

    /** Limits each field to what the range allows after the fields before it, and refills the wheels. */
    private void update() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 5; i++) {
            int high;
            if (i == 2) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(value[0], value[1], 1);
                high = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                high = i == 1 ? 11 : i == 3 ? 23 : 59;
            }
            low[i] = atStart ? start[i] : i == 2 ? 1 : 0;
            high = atEnd ? end[i] : high;
            value[i] = Math.max(low[i], Math.min(high, value[i]));
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
            if (pickerViews[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low[i]; v <= high; v++) {
                    items.add(String.format(i == 0 ? "%d%s" : "%02d%s", i == 1 ? v + 1 : v, UNITS[i]));
                }
                pickerViews[i].setItems(items, value[i] - low[i]);
            }
        }
    }

    @Override
    protected void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1], value[2], value[3], value[4]);
        listener.onTimeSelect(this, calendar.getTime());
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startDate = System.currentTimeMillis();
        private long endDate = startDate;
        private Interceptor interceptor;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startDate, long endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
