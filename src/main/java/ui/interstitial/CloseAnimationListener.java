/*
 * Disables the close layout and its button while the fade-in runs and re-enables both when it ends
 * or is cancelled, so taps during the fade do not close.
 */
package ui.interstitial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CloseAnimationListener extends AnimatorListenerAdapter {
    final CloseButtonLayout owner;

    CloseAnimationListener(CloseButtonLayout owner) {
        this.owner = owner;
    }

    private final void updateEnabled(boolean enabled) {
        owner.setEnabled(enabled);
        CloseButtonLayout.getCloseButton(owner).setEnabled(enabled);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        updateEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        updateEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        updateEnabled(false);
    }
}
