/*
 * A one-method callback taking a single item; FileAdapter calls it with the tapped file.
 */
package unnamed;

public interface DeleteCallback<T> {
    void onCallback(T item);
}
