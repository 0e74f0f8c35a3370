/*
 * Callback that a screen implements to learn whether a file import succeeded.
 */
package unnamed;

public interface FileView {
    /**
     * Called on the main thread once the picked file is read: true when it held numbers.
     */
    void onImportResult(boolean success);
}
