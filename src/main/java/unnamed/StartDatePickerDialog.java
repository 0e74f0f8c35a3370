/*
 * Date dialog for the start of CustomFragment's range; the month argument is zero-based, as
 * DatePickerDialog expects, and the given listener saves the choice.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import org.yy.dial.custom.CustomFragment;

/**
 * Picks the start of CustomFragment's custom range, no later than its end when one is set.
 */
public class StartDatePickerDialog extends DatePickerDialog {

    public StartDatePickerDialog(CustomFragment fragment, Context context, StartDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
        // With no end date set, the picker has no upper bound.
        if (fragment.endDate != null) {
            getDatePicker().setMaxDate(fragment.endDate.getTime());
        }
    }
}
