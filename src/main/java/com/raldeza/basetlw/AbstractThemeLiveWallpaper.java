/*
 * Connects the looping wallpaper service to a ThemeRenderer by forwarding the engine's offset,
 * size and draw callbacks to it, and passing changed keys from the named SharedPreferences file on
 * to it as well. The first size change builds a WallpaperContext for the given resource class,
 * registers for preference changes and hands the context to the renderer. Later size changes only
 * update the context's dimensions. The wallpaper width comes from WallpaperManager, or from a
 * fallback when that reports no positive value.
 */
package com.raldeza.basetlw;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldeza.basetlw.renderer.ThemeRenderer;

public abstract class AbstractThemeLiveWallpaper extends BaseLoopLiveWallpaper
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final Paint paint;
    private ThemeRenderer renderer;
    private WallpaperContext theme;
    private final Class resourceClass;
    private final String prefsName;

    public AbstractThemeLiveWallpaper(ThemeRenderer renderer,
            String prefsName, Class resourceClass) {
        super();
        this.renderer = renderer;
        this.prefsName = prefsName;
        this.resourceClass = resourceClass;

        paint = new Paint();
        paint.setColor(0xFFFF2020);
        paint.setTextSize(30);
    }

    @Override
    public final void onOffsetChanged(int x) {
        renderer.onOffsetChanged(x);
    }

    @Override
    public final void onSizeChanged(int width, int height, final Context context) {
        final WallpaperManager manager =
            WallpaperManager.getInstance(AbstractThemeLiveWallpaper.this);
        int wallpaperWidth = manager.getDesiredMinimumWidth();

        // For example, a 480x854 portrait surface with no desired width has 480 as its shorter
        // side, so the wallpaper becomes 960 wide; the height is always the surface height.
        if (wallpaperWidth <= 0) {
            // Fall back to twice the shorter screen side
            wallpaperWidth = (width > height) ? height * 2 : width * 2;
        }

        // Only the first call creates the context and registers the listener, so registration
        // happens once per service. Dimensions are set before setResources, so the context already
        // holds real sizes when the renderer receives it.
        if (theme == null) {
            theme = new WallpaperContext(getResources(), context, resourceClass);

            final SharedPreferences prefs = getSharedPreferences(prefsName, 0);
            prefs.registerOnSharedPreferenceChangeListener(this);

            theme.updateDimensions(wallpaperWidth, height, width, height);

            renderer.setResources(theme);
        } else {
            theme.updateDimensions(wallpaperWidth, height, width, height);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        renderer.draw(canvas);
    }

    @Override
    public void onDestroy() {
        theme = null;
        renderer = null;
        // Uses the same file name as the registration in onSizeChanged, so the same preferences
        // object loses the listener.
        getSharedPreferences(prefsName, 0).unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        renderer.onPreferenceChanged(key);
    }
}
