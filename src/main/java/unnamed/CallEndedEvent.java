/*
 * An empty class with no fields or methods; only its type can carry meaning.
 */
package unnamed;

public class CallEndedEvent {
}
