/*
 * Wraps a File found on storage and derives a MIME type from its lowercased extension, so ".XLSX"
 * matches as well.
 */
package unnamed;

import java.io.File;

/**
 * A file found on the storage; the type follows its name's ending.
 */
public class ScannedFile {
    public File file;

    public ScannedFile(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }

    public String getMimeType() {
        // ".xls" does not match "book.xlsx", so the order of checks is safe. Every name that is
        // neither .xls nor .xlsx, including .csv, is typed text/plain.
        String name = getName().toLowerCase();
        if (name.endsWith(".xls")) {
            return "application/vnd.ms-excel";
        } else if (name.endsWith(".xlsx")) {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }
        return "text/plain";
    }
}
