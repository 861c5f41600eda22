package ui.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeAttrs {

    /**
     * Returns defaultValue when the attribute can't be resolved, i.e. when no TypedValue comes
     * back.
     */
    public static int resolveIntAttr(Context context, int attr, int defaultValue) {
        TypedValue ty = MaterialAttributes.resolve(context, attr);

        return ty != null ? ty.data : defaultValue;
    }

    public static int resolveNamedAttr(Context context, int attr, String name) {
        return  MaterialAttributes.resolveOrThrow(context, attr, name);
    }

    public static int resolveViewAttr(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    /**
     * Resolves against the view's context and falls back to defaultValue.
     */
    public static int resolveViewAttrOr(View view, int attr, int defaultValue) {
        return resolveIntAttr(view.getContext(), attr, defaultValue);
    }

    /**
     * Arguments are alpha first, then color; the helper receives them in the reverse order.
     */
    public static int withAlpha(int alpha, int baseColor) {

        return ColorUtils.compositeColors(baseColor, alpha);
    }

    /**
     * Scales baseColor's own alpha by ratio before applying alpha. For example, alpha 200 with
     * ratio 0.5 gives round(100.0) = 100.
     */
    public static int blendWithAlpha(int alpha, int baseColor, float ratio) {

        return withAlpha(
                alpha,
                ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * ratio))
        );
    }

    public static int blendViewColors(View view, int base, int target, float ratio) {
        int baseColor = resolveViewAttr(view, base);
        int targetColor = resolveViewAttr(view, target);

        return blendWithAlpha(baseColor, targetColor, ratio);
    }
}
