/*
 * Pairs a placed DialRequest with its CallResult in one object.
 */
package unnamed;

/**
 * A finished call handed to the auto-dial screen: the request it placed and how it ended.
 */
public class DialAction {
    public DialRequest request;
    public CallResult result;

    public DialAction(DialRequest request, CallResult result) {
        this.request = request;
        this.result = result;
    }
}
