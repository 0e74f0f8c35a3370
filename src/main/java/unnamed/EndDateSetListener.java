/*
 * Stores the picked day in fragment.endDate and shows it in the end date field as yyyy-MM-dd.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.yy.dial.custom.CustomFragment;

import java.util.GregorianCalendar;

/**
 * Keeps the picked day's midnight as the last day of CustomFragment's custom range.
 */
public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CustomFragment fragment;

    public EndDateSetListener(CustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // GregorianCalendar takes the zero-based month the picker delivers and uses the default
        // time zone, with the time at 00:00:00.000.
        fragment.endDate = new GregorianCalendar(year, month, dayOfMonth).getTime();
        fragment.binding.endDateTv.setText(DateFormatter.format(fragment.endDate, "yyyy-MM-dd"));
    }
}
