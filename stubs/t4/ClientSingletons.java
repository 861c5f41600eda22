// Stand-in for the Google Mobile Ads SDK's client singletons (internal, not served), as
// ui/interstitial/CloseButtonLayout calls them.
package t4;

import x4.ScreenUtil;

public final class ClientSingletons {
    private static final ScreenUtil UTIL = new ScreenUtil();

    private ClientSingletons() {
    }

    public static ScreenUtil getUtil() {
        return UTIL;
    }
}
