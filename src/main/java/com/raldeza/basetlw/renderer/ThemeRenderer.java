/*
 * Contract for the drawing side of a theme wallpaper: the service passes in the WallpaperContext
 * once, then forwards scroll offsets, draw calls and changed preference keys.
 */
package com.raldeza.basetlw.renderer;

import android.graphics.Canvas;

import com.raldeza.basetlw.WallpaperContext;

public abstract class ThemeRenderer {

    public abstract void onOffsetChanged(int x);
    public abstract void draw(Canvas canvas);

    public abstract void onPreferenceChanged(String key);

    public abstract void setResources(WallpaperContext resources);
}
