/*
 * A singleton whose getConfig always returns null, so callers must treat a missing AdConfig as the
 * normal case.
 */
package unnamed;

import org.yy.dial.ad.api.bean.AdConfig;

/**
 * Stand-in for the maker's remote ad configuration: this build has none, so no ad slot loads.
 */
public class ConfigManager {
    public static ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public AdConfig getConfig() {
        return null;
    }
}
