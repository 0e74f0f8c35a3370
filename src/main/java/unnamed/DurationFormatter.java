/*
 * Formats times as text: formatTime passes a millisecond timestamp to DateFormatter, and
 * formatDuration turns seconds into a clock-style length.
 */
package unnamed;

import java.util.Date;
import java.util.Locale;

public class DurationFormatter {

    public static String formatTime(long time, String pattern) {
        return DateFormatter.format(new Date(time), pattern);
    }

    /**
     * A call duration in seconds, as m:ss or h:mm:ss.
     */
    public static String formatDuration(long seconds) {
        // Example: 3725 seconds gives hours 1, minutes 2 and seconds 5, so 1:02:05, while 125
        // seconds gives 02:05. Hours are not padded.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
