/*
 * Holds no data; an instance carries nothing beyond its type.
 */
package unnamed;

public class DailyReportEvent {
}
