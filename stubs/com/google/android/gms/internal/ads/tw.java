// Stand-in for the Google Mobile Ads SDK's flag holder (internal, not served): the close-button
// flags ui/interstitial/CloseButtonLayout reads, with their defaults.
package com.google.android.gms.internal.ads;

import t4.FlagStore;

public final class tw {
    /** Close-button image: "default", "white" or "black". */
    public static final FlagStore.Flag b1 = new FlagStore.Flag("default");
    /** Fade-in duration of the close button in ms; 0 or less means no fade. */
    public static final FlagStore.Flag c1 = new FlagStore.Flag(0L);
    /** Whether the button stays disabled while it fades in. */
    public static final FlagStore.Flag d1 = new FlagStore.Flag(Boolean.TRUE);

    private tw() {
    }
}
