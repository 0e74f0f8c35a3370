/*
 * Reads and writes dial settings through PrefUtil. Each prefix list is a JSON array under its own
 * key, and every change re-reads and re-writes the whole list. getPrefix picks a list by the shape
 * of the number and returns its first entry. One instance is shared through getInstance, and
 * dialCount is the only value kept in memory rather than in the preferences.
 */
package unnamed;

import java.util.List;

import org.yy.dial.bean.Prefix;

/**
 * Dial settings kept in the preferences: the dial method and the two prefix lists. The prefixes
 * go before mobile numbers, the other prefixes before any other number; the first of each is used.
 */
public class DialConfig {

    public static DialConfig instance;
    /**
     * Calls placed since start, for the method that alternates the SIM cards.
     */
    public int dialCount;

    /**
     * Synchronized so that two threads calling first cannot each create an instance.
     */
    public static synchronized DialConfig getInstance() {
        if (instance == null) {
            instance = new DialConfig();
        }
        return instance;
    }

    public int getDialMethod() {
        // Returns 0 when no method has been saved.
        return PrefUtil.getInt("dial_method", 0);
    }

    public void setDialMethod(int method) {
        PrefUtil.putInt("dial_method", method);
    }

    public List<Prefix> getPrefixes() {
        return load("prefixes");
    }

    public List<Prefix> getOtherPrefixes() {
        return load("other_prefixes");
    }

    public Prefix addPrefix(String number) {
        return add("prefixes", number);
    }

    public Prefix addOtherPrefix(String number) {
        return add("other_prefixes", number);
    }

    public void removePrefix(Prefix prefix) {
        remove("prefixes", prefix);
    }

    public void removeOtherPrefix(Prefix prefix) {
        remove("other_prefixes", prefix);
    }

    public String getPrefix(String number) {
        // An 11-digit number starting with 1 uses the first list and anything else uses the other:
        // 12345678901 matches, 0101234567 does not. An empty list gives an empty prefix.
        List<Prefix> prefixes = number.matches("1\\d{10}") ? getPrefixes() : getOtherPrefixes();
        return prefixes.isEmpty() ? "" : prefixes.get(0).number;
    }

    public final List<Prefix> load(String key) {
        // A key that was never written reads as the JSON text [].
        return JsonParser.fromJson(PrefUtil.getPreferences().getString(key, "[]"), Prefix.class);
    }

    /**
     * An empty number or one already in the list is not added, and gives null.
     */
    public final Prefix add(String key, String number) {
        // The number is trimmed first, so the duplicate check, the empty check and the stored
        // value all use the trimmed form.
        number = number.trim();
        List<Prefix> prefixes = load(key);
        for (Prefix prefix : prefixes) {
            if (prefix.number.equals(number)) {
                return null;
            }
        }
        if (number.isEmpty()) {
            return null;
        }
        Prefix prefix = new Prefix();
        prefix.number = number;
        prefixes.add(prefix);
        PrefUtil.putString(key, JsonParser.toJson(prefixes));
        return prefix;
    }

    /**
     * Matches by number, removes only the first match, and writes the list back even when nothing
     * matched.
     */
    public final void remove(String key, Prefix prefix) {
        List<Prefix> prefixes = load(key);
        for (int i = 0; i < prefixes.size(); i++) {
            if (prefixes.get(i).number.equals(prefix.number)) {
                prefixes.remove(i);
                break;
            }
        }
        PrefUtil.putString(key, JsonParser.toJson(prefixes));
    }
}
