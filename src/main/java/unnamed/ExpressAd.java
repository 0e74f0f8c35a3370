/*
 * showIn removes whatever views the container holds; destroy does no work.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for a template ad: it leaves its container empty.
 */
public class ExpressAd {

    public void showIn(ViewGroup container) {
        container.removeAllViews();
    }

    public void destroy() {
    }
}
