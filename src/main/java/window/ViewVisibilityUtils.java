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
    public static final void hide(View $this$hide) {
        // 8 is the value of View.GONE.
        $this$hide.setVisibility(8);
    }

    /**
     * Sets the [View.getVisibility] attribute to [View.VISIBLE],
     * making the view visible.
     */
    public static final void show(View $this$show) {
        // 0 is the value of View.VISIBLE.
        $this$show.setVisibility(0);
    }
}
