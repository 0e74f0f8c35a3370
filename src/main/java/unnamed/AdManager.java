/*
 * Hands out one shared instance whose loadExpressAd ignores all its arguments and always returns a
 * new ExpressAd.
 */
package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad network: the ads it hands out show nothing.
 */
public class AdManager {
    public static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public ExpressAd loadExpressAd(Activity activity, String adId, ExpressAdSize size) {
        return new ExpressAd();
    }
}
