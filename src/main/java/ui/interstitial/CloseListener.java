package ui.interstitial;

/**
 * Told when the interstitial's close button (or the layout around it) is tapped.
 */
public interface CloseListener {
    void onClose();
}
