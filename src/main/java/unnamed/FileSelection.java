/*
 * Holds one picked file's Uri in a single public mutable field.
 */
package unnamed;

import android.net.Uri;

/**
 * A file the user picked.
 */
public class FileSelection {
    public Uri uri;
}
