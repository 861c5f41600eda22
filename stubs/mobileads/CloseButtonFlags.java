// Stand-in for the Google Mobile Ads SDK's flag holder (internal, not served): the close-button
// flags ui/interstitial/CloseButtonLayout reads, with their defaults.
package mobileads;

public final class CloseButtonFlags {
    /** Close-button image: "default", "white" or "black". */
    public static final FlagStore.Flag CLOSE_IMAGE = new FlagStore.Flag("default");
    /** Fade-in duration of the close button in ms; 0 or less means no fade. */
    public static final FlagStore.Flag FADE_IN_MILLIS = new FlagStore.Flag(0L);
    /** Whether the button stays disabled while it fades in. */
    public static final FlagStore.Flag DISABLE_WHILE_FADING = new FlagStore.Flag(Boolean.TRUE);

    private CloseButtonFlags() {
    }
}
