/*
 * Checks that CloseButtonLayout builds its close button from FlagStore values. Size, gravity and
 * padding come from the insets, the image from the close-image flag, and a fade-in from the
 * millisecond flag. The test then checks hiding, that clicks on both the layout and the button
 * reach the listener, and the default button once the flags are reset.
 */
package ui.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mobileads.CloseButtonFlags;
import mobileads.FlagStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloseButtonLayoutTest {
    /**
     * FlagStore is a shared instance, so both flags go back to their defaults after each test; the
     * test also calls this part-way through.
     */
    @After
    public void resetFlags() {
        FlagStore.getInstance().setValue(CloseButtonFlags.CLOSE_IMAGE, "default");
        FlagStore.getInstance().setValue(CloseButtonFlags.FADE_IN_MILLIS, 0L);
    }

    @Test
    public void buildsTheButtonTheFlagsDescribeHidesItAndReportsClicks() {
        Activity context = Robolectric.setupActivity(Activity.class);
        float density = context.getResources().getDisplayMetrics().density;
        FlagStore.getInstance().setValue(CloseButtonFlags.CLOSE_IMAGE, "white");
        FlagStore.getInstance().setValue(CloseButtonFlags.FADE_IN_MILLIS, 300L);
        CloseButtonInsets insets = new CloseButtonInsets();
        insets.leftInset = 4;
        insets.rightInset = 6;
        insets.bottomInset = 2;
        // A one-element array lets the lambda count clicks.
        int[] closed = {0};
        CloseButtonLayout layout = new CloseButtonLayout(context, insets, () -> closed[0]++);
        ImageButton button = CloseButtonLayout.getCloseButton(layout);
        context.setContentView(layout);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        // 42 by 34 dp, scaled by density and truncated to int.
        assertEquals((int) (42 * density), params.width);
        assertEquals((int) (34 * density), params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals((int) (4 * density), button.getPaddingLeft());
        // The left inset, 4 dp, shows as left padding, while top padding stays 0 with no top inset
        // set.
        assertEquals(0, button.getPaddingTop());
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(0f, button.getAlpha(), 0f);
        // 400 ms passes the 300 ms fade, so alpha has gone from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, button.getAlpha(), 0f);
        assertTrue(button.isEnabled());

        layout.setButtonHidden(true);
        assertEquals(View.GONE, button.getVisibility());
        layout.setButtonHidden(false);
        layout.performClick();
        button.performClick();
        // One click on the layout and one on the button give a count of 2.
        assertEquals(2, closed[0]);

        resetFlags();
        ImageButton plain = CloseButtonLayout.getCloseButton(new CloseButtonLayout(context, insets, null));
        assertEquals(android.R.drawable.btn_dialog, shadowOf(plain.getDrawable()).getCreatedFromResId());
        // With a fade of 0 the button is fully opaque at once, and a null listener is accepted.
        assertEquals(1f, plain.getAlpha(), 0f);
    }
}
