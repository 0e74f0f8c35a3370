/*
 * Date callback that writes the chosen day into CustomFragment.startDate and shows it in
 * startDateTv; the fragment's binding must exist by the time a date is set.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.yy.dial.custom.CustomFragment;

import java.util.GregorianCalendar;

/**
 * Keeps the picked day, from its midnight, as the start of CustomFragment's custom range.
 */
public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CustomFragment fragment;

    public StartDateSetListener(CustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // GregorianCalendar uses the default time zone and takes the same zero-based month that
        // DatePicker reports.
        fragment.startDate = new GregorianCalendar(year, month, dayOfMonth).getTime();
        fragment.binding.startDateTv.setText(DateFormatter.format(fragment.startDate, "yyyy-MM-dd"));
    }
}
