package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which SDK 35 lacks, so
 * WallpaperManager can't load under SDK 35 without it. Tests only; never instantiated.
 */
public final class WallpaperDescription {
}
