package ui.interstitial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.tw;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    private final ImageButton closeButton;
    private final CloseListener listener;

    static ImageButton getCloseButton(CloseButtonLayout layout) {
        return layout.closeButton;
    }

    /**
     * Both the layout and the button send clicks to onClick, so a tap on the padding also closes.
     */
    public CloseButtonLayout(Context context, CloseButtonInsets insets, CloseListener clickListener) {
        super(context);
        this.listener = clickListener;
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        this.applyCloseImage();
        this.closeButton.setBackgroundColor(0);
        this.closeButton.setOnClickListener(this);
        t4.ClientSingletons.getUtil();
        final int btnL = x4.ScreenUtil.dpToPx(context, insets.leftInset);
        t4.ClientSingletons.getUtil();
        // Top padding is always zero; only left, right and bottom insets apply.
        final int btnT = x4.ScreenUtil.dpToPx(context, 0);
        t4.ClientSingletons.getUtil();
        final int btnR = x4.ScreenUtil.dpToPx(context, insets.rightInset);
        t4.ClientSingletons.getUtil();
        this.closeButton.setPadding(btnL, btnT, btnR, x4.ScreenUtil.dpToPx(context, insets.bottomInset));
        this.closeButton.setContentDescription("Interstitial close button");
        t4.ClientSingletons.getUtil();
        // Before conversion the size is in dp. For example, 32 dp size with 4 dp left and right
        // insets gives 40 dp wide, and 4 dp bottom gives 36 dp high.
        final int layoutWidth = x4.ScreenUtil.dpToPx(context, insets.sizeDp + insets.leftInset + insets.rightInset);
        t4.ClientSingletons.getUtil();
        final int layoutHeight = x4.ScreenUtil.dpToPx(context, insets.sizeDp + insets.bottomInset);
        // Gravity 17 is CENTER_HORIZONTAL | CENTER_VERTICAL.
        this.addView(this.closeButton, new FrameLayout.LayoutParams(layoutWidth, layoutHeight, 17));
        final long duration = (Long) t4.FlagStore.getInstance().getValue(tw.c1);
        // A duration of zero or less means no fade: the button stays fully opaque and no listener
        // is attached.
        if (duration <= 0L) {
            return;
        }
        // When the tw.d1 flag is false, the fade runs without a listener and the button stays
        // clickable throughout.
        final CloseAnimationListener listener = ((Boolean) t4.FlagStore.getInstance().getValue(tw.d1)).booleanValue()
                ? new CloseAnimationListener(this)
                : null;
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(duration).setListener(listener);
    }

    /**
     * Falls back to btn_dialog in several cases: the platform is unsupported, the flag is empty or
     * "default", resources are null, the value is neither "white" nor "black", or the lookup
     * throws.
     */
    private final void applyCloseImage() {
        final String closeImage = (String) t4.FlagStore.getInstance().getValue(tw.b1);
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastLollipop()
                && !TextUtils.isEmpty(closeImage)
                && !"default".equals(closeImage)) {
            final Resources resources = s4.RuntimeServices.getResourceProvider().getResources();
            if (resources != null) {
                Drawable drawable = null;
                try {
                    if ("white".equals(closeImage)) {
                        drawable = resources.getDrawable(q4.CloseDrawables.white);
                    } else if ("black".equals(closeImage)) {
                        drawable = resources.getDrawable(q4.CloseDrawables.black);
                    }
                } catch (Resources.NotFoundException ex) {
                    x4.Logger.log("Close button resource not found, falling back to default.");
                }
                if (drawable == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(drawable);
                    // CENTER scaling applies only to the custom drawables, not to the fallback.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        }
    }

    /**
     * Visibility 8 is GONE and 0 is VISIBLE.
     */
    public final void setButtonHidden(boolean hidden) {
        if (hidden) {
            this.closeButton.setVisibility(8);
            // No fade was started when the duration is zero or less, so there is nothing to
            // cancel.
            if ((Long) t4.FlagStore.getInstance().getValue(tw.c1) <= 0L) {
                return;
            }
            // Cancelling fires onAnimationCancel, which re-enables the button.
            this.closeButton.animate().cancel();
            this.closeButton.clearAnimation();
        } else {
            this.closeButton.setVisibility(0);
        }
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
    }
}
