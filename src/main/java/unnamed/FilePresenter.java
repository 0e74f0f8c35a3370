/*
 * Receives the file the user picked; DefaultFilePresenter implements it.
 */
package unnamed;

public interface FilePresenter {
    void onFileSelected(FileSelection file);
}
