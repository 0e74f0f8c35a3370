/*
 * Generic one-method callback that hands a single result item back to its caller.
 */
package unnamed;

public interface ItemCallback<T> {
    void onResult(T item);
}
