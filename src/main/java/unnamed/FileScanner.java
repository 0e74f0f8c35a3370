/*
 * Walks the tree under the shared storage root depth-first and collects every file whose whole
 * name matches the filter.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the shared storage for files whose name matches the filter, a regular expression
 * (case-insensitive), e.g. ".*\\.(xls|xlsx|txt)". Hidden folders are skipped.
 */
public class FileScanner {

    public static List<ScannedFile> scan(Context context, String filter) {
        List<ScannedFile> files = new ArrayList<>();
        // The (?i) prefix makes the whole pattern ignore case, so a file named a.XLS still matches
        // a pattern written for xls.
        scan(Environment.getExternalStorageDirectory(), "(?i)" + filter, files);
        return files;
    }

    public static void scan(File dir, String filter, List<ScannedFile> files) {
        File[] children = dir.listFiles();
        // listFiles gives null when dir cannot be read or is not a directory, and that branch is
        // dropped without notice.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Hidden files are skipped as well as hidden folders.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, filter, files);
            } else if (child.getName().matches(filter)) {
                files.add(new ScannedFile(child));
            }
        }
    }
}
