/*
 * Holds the width and height requested for an ad slot.
 */
package unnamed;

/**
 * Width and height of an ad slot; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
 */
public class ExpressAdSize {
    public int width;
    public int height;

    public ExpressAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
