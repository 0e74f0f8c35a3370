/*
 * Turns dates into text in the device's default locale and time zone, to the minute by default or
 * as a plain day.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, since the class keeps mutable state and one
        // shared instance could mix up results across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Today's date, the key of the daily report rows.
     */
    public static String today() {
        return format(new Date(), "yyyy-MM-dd");
    }
}
