/*
 * Opens a date picker on the given day. When the fragment has a start date, days before it cannot
 * be chosen.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import org.yy.dial.custom.CustomFragment;

/**
 * Picks the last day of CustomFragment's custom range, no earlier than its start when one is set.
 */
public class EndDatePickerDialog extends DatePickerDialog {

    public EndDatePickerDialog(CustomFragment fragment, Context context, EndDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
        // month is zero-based, as DatePickerDialog expects. With no startDate, the picker has no
        // lower limit.
        if (fragment.startDate != null) {
            getDatePicker().setMinDate(fragment.startDate.getTime());
        }
    }
}
