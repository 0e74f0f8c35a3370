/*
 * Carries two flags, running and success, for subscribers that track an import.
 */
package unnamed;

/**
 * Posted by the importers: while an import runs, and when it has finished.
 */
public class LeadinEvent {
    public boolean running;
    public boolean success;
}
