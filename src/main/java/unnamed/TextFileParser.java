/*
 * Turns text lines or spreadsheet cells into Contact rows: parse reads UTF-8 lines, addLine splits
 * each line into cells, and addRow makes one Contact per cell that holds a digit, each marked
 * state 1.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yy.dial.bean.Contact;

/**
 * Reads numbers from text: each line holds numbers and an optional name, split by blanks, commas
 * or semicolons. ExcelParser reads the rows of a sheet the same way.
 */
public class TextFileParser {

    /**
     * An empty list when the file cannot be read.
     */
    public List<Contact> parse(String path) {
        // A failure part-way through discards the contacts already read, because the list is
        // returned only at the end.
        try (InputStream in = new FileInputStream(path)) {
            return parse(in);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<Contact> parse(InputStream in) throws IOException {
        List<Contact> contacts = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Drops the byte order mark that an editor may put at the start of a file, which would
            // otherwise cling to the first cell.
            addLine(contacts, line.replace("\uFEFF", ""));
        }
        return contacts;
    }

    public static void addLine(List<Contact> contacts, String line) {
        // Trimming keeps leading blanks from producing an empty first cell; the full-width comma
        // and semicolon count as separators too.
        addRow(contacts, Arrays.asList(line.trim().split("[\\s,，;；]+")));
    }

    /**
     * Each cell with a digit is a number; the first cell without one is their name. A row without
     * digits (a header, a blank line) gives nothing.
     */
    public static void addRow(List<Contact> contacts, List<String> cells) {
        String name = null;
        for (String cell : cells) {
            if (name == null && !cell.trim().isEmpty() && !cell.matches(".*\\d.*")) {
                name = cell.trim();
            }
        }
        // A second pass lets numbers that come before the name cell still get the name. Example:
        // cells 138-0000, sales, (01)23 give numbers 1380000 and 0123, both named sales.
        for (String cell : cells) {
            if (cell.matches(".*\\d.*")) {
                Contact contact = new Contact();
                contact.setNumber(cell.replaceAll("[\\s\\-()]", ""));
                contact.setName(name);
                // 未拨打
                contact.setState(1);
                contacts.add(contact);
            }
        }
    }
}
