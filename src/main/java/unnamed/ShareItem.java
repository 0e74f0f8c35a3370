/*
 * Plain holder for one share choice: a title, an int icon and an int type, set by the constructor
 * and readable as public fields or through getters, with no checks.
 */
package unnamed;

/**
 * One share target: its title, icon and the type ShareAdapter dispatches on.
 */
public class ShareItem {
    public String title;
    public int icon;
    public int type;

    public ShareItem(String title, int icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
