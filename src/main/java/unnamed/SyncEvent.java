/*
 * Carries an int type and a long lastUpdate, both set once.
 */
package unnamed;

public class SyncEvent {
    public int type;
    public long lastUpdate;

    public SyncEvent(int type, long lastUpdate) {
        this.type = type;
        this.lastUpdate = lastUpdate;
    }
}
