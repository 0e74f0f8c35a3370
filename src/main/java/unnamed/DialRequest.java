/*
 * Describes one call to place; source says whether id refers to a contact or to a customer.
 */
package unnamed;

/**
 * A call to place: the number, the id of the contact or customer it belongs to, and which of the
 * two it is.
 */
public class DialRequest {

    public enum Source {
        CONTACT, CUSTOM
    }

    public String number;
    /**
     * Boxed, so it may hold null.
     */
    public Long id;
    public Source source;
    /**
     * When the call was placed, set by BaseDialActivity.dial.
     */
    public long time;

    public DialRequest(String number, Long id, Source source) {
        this.number = number;
        this.id = id;
        this.source = source;
    }
}
