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
     * Arguments are background color first, then overlay color; the helper receives them in reverse order.
     */
    public static int withAlpha(int backgroundColor, int overlayColor) {

        return ColorUtils.compositeColors(overlayColor, backgroundColor);
    }

    /**
     * Scales overlayColor's own alpha by overlayAlpha before layering it over backgroundColor. For
     * example, an overlayColor alpha of 200 with overlayAlpha 0.5 gives round(100.0) = 100.
     */
    public static int blendWithAlpha(int backgroundColor, int overlayColor, float overlayAlpha) {

        return withAlpha(
                backgroundColor,
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha))
        );
    }

    public static int blendViewColors(View view, int base, int target, float ratio) {
        int baseColor = resolveViewAttr(view, base);
        int targetColor = resolveViewAttr(view, target);

        return blendWithAlpha(baseColor, targetColor, ratio);
    }
}
