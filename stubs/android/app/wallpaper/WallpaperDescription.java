/*
 * Host stand-in, on the test class path only: Robolectric 4.18.1's WallpaperManager shadow names
 * this class, which android-all 15 lacks. Nothing calls it; it only lets the shadow load.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
