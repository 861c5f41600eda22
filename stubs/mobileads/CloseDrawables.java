// Stand-in for the Google Mobile Ads SDK's close-button drawables (not served): the framework's
// drawables, which RuntimeServices' system resources hold.
package mobileads;

public final class CloseDrawables {
    /** White circle, black cross. */
    public static final int white = android.R.drawable.ic_menu_close_clear_cancel;
    /** Black circle, white cross. */
    public static final int black = android.R.drawable.ic_delete;

    private CloseDrawables() {
    }
}
