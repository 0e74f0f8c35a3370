/*
 * Stores the option as an int under leadin_option through PrefUtil, defaulting to 0; Importer
 * reads it after each import.
 */
package unnamed;

/**
 * The import option: 0 imports into a task, 1 adds the numbers as customers too.
 */
public class LeadinPreferences {

    public int getSelectedIndex() {
        return PrefUtil.getInt("leadin_option", 0);
    }

    public void setSelectedIndex(int index) {
        PrefUtil.putInt("leadin_option", index);
    }
}
