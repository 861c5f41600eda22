/*
 * Checks the Kotlin helpers that turn a comma-separated id string into Wallpaper objects and file
 * them by type in the WallpaperHolder singleton. It also checks how Gson fills ServerResponse's ad
 * interval field. These are plain JVM tests with no Android runner.
 */
package com.eltevel.core.models.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltevel.core.communication.wallpapers.WallpaperHolder;
import com.eltevel.core.models.Wallpaper;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WallpaperListHelperTest {

    @Test
    public void idListBecomesWallpapersHeldByType() {
        List<Wallpaper> list = WallpaperListHelperKt.getWallpapers("3,7,12");
        assertEquals(Arrays.asList(new Wallpaper(3), new Wallpaper(7), new Wallpaper(12)), list);
        assertEquals(7, list.get(1).mId);
        // A null id string gives an empty list instead of throwing.
        assertTrue(WallpaperListHelperKt.getWallpapers(null).isEmpty());

        WallpaperHolder.INSTANCE.addWallpapers("new", list);
        assertEquals(list, WallpaperHolder.INSTANCE.getWallpapersFor("new"));
        // Asking for a type that was never added gives an empty list, not null.
        assertTrue(WallpaperHolder.INSTANCE.getWallpapersFor("unknown").isEmpty());
    }

    @Test
    public void configWithABadAdIntervalGivesZero() {
        // A non-numeric string in this field still parses, and the getter reports 0, the same as a
        // ServerResponse built without any JSON.
        ServerResponse config = new Gson().fromJson("{\"reklama_full_opcja_przerwa_sekund\":\"x\"}", ServerResponse.class);
        assertEquals(0, (int) config.getReklama_full_opcja_przerwa_sekund());
        assertEquals(0, (int) new ServerResponse().getReklama_full_opcja_przerwa_sekund());
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericIdFails() {
        // Each id is parsed on its own, so one bad entry after a valid id still throws
        // NumberFormatException.
        WallpaperListHelperKt.getWallpapers("3,x");
    }
}
