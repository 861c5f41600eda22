/*
 * Close-button insets and size in dp; defaults are zero insets and a 32 dp square.
 */
package ui.interstitial;

public final class CloseButtonInsets {
    public CloseButtonInsets() {
        this.leftInset = 0;
        this.rightInset = 0;
        this.bottomInset = 0;
        this.sizeDp = 32;
    }

    public int leftInset;
    public int rightInset;
    public int bottomInset;
    public int sizeDp;
}
