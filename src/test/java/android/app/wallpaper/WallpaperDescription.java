package android.app.wallpaper;

/**
 * For Robolectric 4.18.1 on SDK 35: its ShadowWallpaperManager names this SDK 36 class in method
 * signatures, so WallpaperManager can't load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
