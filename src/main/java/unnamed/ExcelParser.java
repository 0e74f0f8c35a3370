/*
 * Opens the stream as a workbook and turns each row of the first sheet into a list of cell texts.
 * Each list goes to addRow, inherited from TextFileParser, along with the shared contact list.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.yy.dial.bean.Contact;

/**
 * Reads numbers from the first sheet of an .xls or .xlsx, one row like one line of text.
 */
public class ExcelParser extends TextFileParser {

    @Override
    public List<Contact> parse(InputStream in) throws IOException {
        List<Contact> contacts = new ArrayList<>();
        // DataFormatter returns each cell's text as formatted in the sheet rather than its raw
        // stored value.
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(in)) {
            for (Row row : workbook.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                // The cell iterator skips cells that were never defined in the file, so a blank
                // column shifts the cells after it one place left in the list.
                for (Cell cell : row) {
                    cells.add(formatter.formatCellValue(cell));
                }
                addRow(contacts, cells);
            }
        }
        return contacts;
    }
}
