/*
 * Returns the system wallpaper as a Bitmap through the deprecated Context.getWallpaper call. It
 * returns null when there is no wallpaper drawable or when that drawable is not a BitmapDrawable;
 * otherwise it returns the drawable's own bitmap.
 */
package com.raldeza.basetlw.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

@SuppressWarnings("deprecation")
public final class WallpaperLoader {

    public static Bitmap getWallpaperBitmap(Context context) {
        final Drawable wallpaperDrawable = context.getWallpaper();
        if (wallpaperDrawable != null && wallpaperDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) wallpaperDrawable).getBitmap();
        }
        return null;
    }
}
