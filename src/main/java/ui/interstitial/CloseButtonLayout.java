/*
 * Builds a frame holding one transparent image button centred in it; taps on either the frame or
 * the button call the listener's onClose. Flags from FlagStore choose the button image, an
 * optional fade-in length and whether the button is disabled during the fade through
 * CloseAnimationListener. setButtonHidden switches the button between GONE and VISIBLE and stops a
 * running fade when hiding.
 */
package ui.interstitial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import mobileads.CloseButtonFlags;
import mobileads.CloseDrawables;
import mobileads.FlagStore;
import mobileads.Logger;
import mobileads.RuntimeServices;
import mobileads.ScreenUtil;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    private final ImageButton closeButton;
    private final CloseListener listener;

    /**
     * Package-level accessor that CloseAnimationListener uses to enable and disable the button.
     */
    static ImageButton getCloseButton(CloseButtonLayout layout) {
        return layout.closeButton;
    }

    public CloseButtonLayout(Context context, CloseButtonInsets insets, CloseListener clickListener) {
        super(context);
        this.listener = clickListener;
        // The frame itself listens too, so taps in the padded area around the image also close.
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        this.applyCloseImage();
        this.closeButton.setBackgroundColor(Color.TRANSPARENT);
        this.closeButton.setOnClickListener(this);
        final int btnL = ScreenUtil.dpToPx(context, insets.leftInset);
        // Top padding is always zero; the insets have no top value.
        final int btnT = ScreenUtil.dpToPx(context, 0);
        final int btnR = ScreenUtil.dpToPx(context, insets.rightInset);
        this.closeButton.setPadding(btnL, btnT, btnR, ScreenUtil.dpToPx(context, insets.bottomInset));
        this.closeButton.setContentDescription("Interstitial close button");
        // Padding equals the insets, leaving the image a sizeDp square; for example sizeDp 32,
        // left 4, right 4, bottom 8 gives a 40 by 40 dp frame, converted to pixels.
        final int layoutWidth = ScreenUtil.dpToPx(context, insets.sizeDp + insets.leftInset + insets.rightInset);
        final int layoutHeight = ScreenUtil.dpToPx(context, insets.sizeDp + insets.bottomInset);
        this.addView(this.closeButton, new FrameLayout.LayoutParams(layoutWidth, layoutHeight, Gravity.CENTER));
        // The flag must hold a Long; zero or less skips the fade and the button shows at full
        // alpha at once.
        final long duration = (Long) FlagStore.getInstance().getValue(CloseButtonFlags.FADE_IN_MILLIS);
        if (duration <= 0L) {
            return;
        }
        // When DISABLE_WHILE_FADING is false, the fade runs without a listener and the button stays
        // clickable throughout.
        final CloseAnimationListener listener = ((Boolean) FlagStore.getInstance().getValue(CloseButtonFlags.DISABLE_WHILE_FADING)).booleanValue()
                ? new CloseAnimationListener(this)
                : null;
        // Starts fully transparent and animates to opaque over the flag's duration.
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(duration).setListener(listener);
    }

    private final void applyCloseImage() {
        final String closeImage = (String) FlagStore.getInstance().getValue(CloseButtonFlags.CLOSE_IMAGE);
        // A custom image is used only on Lollipop or later and for a non-empty value other than
        // "default"; "white" and "black" pick drawables, and any other value leaves the drawable
        // null and falls back to the system dialog button image.
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastLollipop()
                && !TextUtils.isEmpty(closeImage)
                && !"default".equals(closeImage)) {
            final Resources resources = RuntimeServices.getResourceProvider().getResources();
            if (resources != null) {
                Drawable drawable = null;
                try {
                    if ("white".equals(closeImage)) {
                        drawable = resources.getDrawable(CloseDrawables.white);
                    } else if ("black".equals(closeImage)) {
                        drawable = resources.getDrawable(CloseDrawables.black);
                    }
                } catch (Resources.NotFoundException ex) {
                    // A missing resource is logged and the drawable stays null, so the fallback
                    // below applies.
                    Logger.log("Close button resource not found, falling back to default.");
                }
                if (drawable == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(drawable);
                    // Centre scaling applies only to the custom drawables.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        }
    }

    public final void setButtonHidden(boolean hidden) {
        if (hidden) {
            this.closeButton.setVisibility(View.GONE);
            // With no fade configured there is no animation to stop; otherwise cancelling fires
            // onAnimationCancel, which re-enables the button.
            if ((Long) FlagStore.getInstance().getValue(CloseButtonFlags.FADE_IN_MILLIS) <= 0L) {
                return;
            }
            this.closeButton.animate().cancel();
            this.closeButton.clearAnimation();
        } else {
            this.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        // A null listener makes taps do nothing.
        if (listener != null) {
            listener.onClose();
        }
    }
}
