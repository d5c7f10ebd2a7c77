/*
 * Stand-in, for the tests only: Robolectric's shadow of WallpaperManager names this SDK 36 class,
 * which android-all 15 lacks.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
