/*
 * Exercises the shape model against a Material Components light theme: building it from a style
 * and from the builder, checking isRoundRect, and mapping every corner size through
 * transformCornerSizes. A second test runs ThemeAttrs attribute lookups and colour blending
 * against the same themed context.
 */
package shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.theme.ThemeAttrs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShapeAppearanceModelTest {
    /**
     * The themed wrapper lets the style, dimension and colorPrimary lookups below resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    /**
     * Bounds are 100 by 40, so a relative corner of 0.5 comes to half of 40, which is 20.
     */
    private final RectF bounds = new RectF(0, 0, 100, 40);

    @Test
    public void buildsFromStyleAndBuilderAndTransformsCornerSizes() {
        ShapeAppearanceModel small = ShapeAppearanceModel.fromStyle(context, R.style.ShapeAppearance_MaterialComponents_SmallComponent, 0).build();
        // The dimension is read as whole pixels, so comparing with a delta of 0 expects the model
        // to hold exactly that size.
        float expected = context.getResources().getDimensionPixelSize(R.dimen.mtrl_shape_corner_size_small_component);
        assertEquals(expected, small.getBottomRightCornerSize().getCornerSize(bounds), 0f);
        assertTrue(small.isRoundRect(bounds));

        ShapeAppearanceModel cut = ShapeAppearanceModel.builder().setAllCornerSizes(10).setTopLeftCorner(1, new AbsoluteCornerSize(10)).build();
        // All four sizes are 10, so the false result comes from the top-left corner's family
        // argument, 1.
        assertFalse(cut.isRoundRect(bounds));
        // a treatment made with its own size hands that size to the corner
        ShapeAppearanceModel sized = ShapeAppearanceModel.builder().setTopRightCorner(new RoundedCornerTreatment(7f)).build();
        assertEquals(7f, sized.getTopRightCornerSize().getCornerSize(bounds), 0f);

        ShapeAppearanceModel pill = small.transformCornerSizes(size -> new RelativeCornerSize(0.5f));
        assertEquals(20f, pill.getTopLeftCornerSize().getCornerSize(bounds), 0f);
        assertTrue(pill.isRoundRect(bounds));
    }

    @Test
    public void themeAttrsResolveAttributesAndLayerColours() {
        int primary = context.getColor(R.color.design_default_color_primary);
        assertEquals(primary, ThemeAttrs.resolveIntAttr(context, R.attr.colorPrimary, 0));
        // Passing 7 as the default and getting 7 back shows the lookup falls back when this theme
        // yields no value for cornerFamily.
        assertEquals(7, ThemeAttrs.resolveIntAttr(context, R.attr.cornerFamily, 7));
        View view = new View(context);
        assertEquals(primary, ThemeAttrs.resolveViewAttr(view, R.attr.colorPrimary));
        // half-transparent black over white
        int grey = ThemeAttrs.withAlpha(Color.WHITE, 0x80000000);
        // Alpha 0x80 is 128 of 255, so each white channel drops to 255 × 127 / 255 = 127, which is
        // 0x7F.
        assertEquals(0xFF7F7F7F, grey);
        // Blending black in at 0.5 gives the same colour, so 127.5 per channel comes out as 127
        // here.
        assertEquals(grey, ThemeAttrs.blendWithAlpha(Color.WHITE, Color.BLACK, 0.5f));
        int onPrimaryHalf = ThemeAttrs.blendViewColors(view, R.attr.colorPrimary, R.attr.colorOnPrimary, 0.5f);
        // The expected value is a direct blend of primary with white, so this holds only while
        // colorOnPrimary resolves to white in this theme.
        assertEquals(ThemeAttrs.blendWithAlpha(primary, Color.WHITE, 0.5f), onPrimaryHalf);
    }
}
