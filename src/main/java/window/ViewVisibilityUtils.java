package window;

import android.view.View;

/**
 * Extension functions for managing View visibility.
 */
public abstract class ViewVisibilityUtils {

    /**
     * Sets the [View.getVisibility] attribute to [View.GONE],
     * making the view neither visible nor taking up space.
     */
    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Sets the [View.getVisibility] attribute to [View.VISIBLE],
     * making the view visible.
     */
    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
