/*
 * Pins resource ids that code reaches under other names to their entries: each one is resolved
 * back to its entry name through the test application's Resources, the appcore and app R classes
 * must share the id_app value, and that string must parse to 1.
 */
package com.eltevel.appcore;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.wallpaper.DrawableIds;
import app.wallpaper.LayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsNameTheResourcesTheCodeMeans() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("id_app", res.getResourceEntryName(R.string.id_app));
        assertEquals(R.string.id_app, com.fenneza.eltevel.R.string.id_app);
        assertEquals("etb_page", res.getResourceEntryName(R.id.etb_page));
        assertEquals("fancy_button_left", res.getResourceEntryName(R.layout.fancy_button_left));
        // DrawableIds and LayoutIds are checked by the entry each id resolves to, whatever their
        // field names say.
        assertEquals("exit_view_container_with_rate", res.getResourceEntryName(DrawableIds.drawableIdR));
        assertEquals("activity_main", res.getResourceEntryName(LayoutIds.layoutIdE));
        assertEquals(1, Integer.parseInt(res.getString(R.string.id_app)));
    }
}
