/*
 * Holds the text of one report cell.
 */
package unnamed;

/**
 * One cell of the report grid.
 */
public class ReportItem {
    public String text;

    public ReportItem(String text) {
        this.text = text;
    }
}
