package unnamed;

import java.util.regex.Pattern;

public class RegexPatterns {
    /**
     * An http or https address: scheme, host and an optional port, path and query.
     */
    public static final Pattern URL = Pattern.compile("https?://[\\w.-]+(:\\d+)?([/?#]\\S*)?");
}
