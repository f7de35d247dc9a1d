/*
 * Holds the current wallpaper and screen sizes and loads bitmaps matched to them. updateDimensions
 * stores the sizes, derives an orientation flag and a size suffix from the longer screen side, and
 * then notifies the single Refreshable listener, if one is set. loadBitmapByName builds a field
 * name from a base name, the orientation and the suffix. It finds the raw resource id by
 * reflection on the supplied resource class and decodes that resource. When no such resource
 * exists, it falls back to the FWVGA image scaled to the screen.
 */
package com.raldeza.basetlw;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

@SuppressWarnings("rawtypes")
public final class WallpaperContext {

    private final Resources resources;
    private final Context context;
    private final Class resourceClass;

    private int wallpaperWidth;
    private int wallpaperHeight;

    private int screenWidth;
    private int screenHeight;

    private String sizeSuffix;
    private boolean landscape;

    private Refreshable dimensionsListener;

    public WallpaperContext(Resources resources, Context context,
            @SuppressWarnings("rawtypes") Class resourceClass) {
        this.context = context;
        this.resources = resources;
        this.resourceClass = resourceClass;
    }

    /**
     * @return the screenWidth
     */
    public final int getScreenWidth() {
        return screenWidth;
    }

    /**
     * @return the screenHeight
     */
    public final int getScreenHeight() {
        return screenHeight;
    }

    /**
     * @return the wallpaperWidth
     */
    public final int getWallpaperWidth() {
        return wallpaperWidth;
    }

    public final int getWallpaperHeight() {
        return wallpaperHeight;
    }

    /**
     * @param wpWidth the wallpaper width
     * @param wpHeight the wallpaper height
     * @param screenWidth the screen width
     * @param screenHeight the screen height
     */
    public final void updateDimensions(int wpWidth, int wpHeight, int screenWidth, int screenHeight) {
        this.wallpaperWidth = wpWidth;
        this.wallpaperHeight = wpHeight;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        // The longer side selects the suffix: above 854 gives _xlarge, exactly 854 gives _fwvga,
        // 800 to 853 gives _wvga, and so on down to _qvga below 400. For example, 480x800 gives
        // _wvga and 320x480 gives _hvga.
        final int max = Math.max(screenHeight, screenWidth);
        landscape = screenWidth > screenHeight;
        if (max > 854) {
            sizeSuffix = "_xlarge";
        } else if (max == 854) {
            sizeSuffix = "_fwvga";
        } else if (max >= 800) {
            sizeSuffix = "_wvga";
        } else if (max >= 640) {
            sizeSuffix = "_vga";
        } else if (max >= 480) {
            sizeSuffix = "_hvga";
        } else if (max >= 432) {
            sizeSuffix = "_fwqvga";
        } else if (max >= 400) {
            sizeSuffix = "_wqvga";
        } else {
            sizeSuffix = "_qvga";
        }

        // The listener runs only after every field is set, so it sees the new sizes, orientation
        // and suffix.
        if (dimensionsListener != null) {
            dimensionsListener.onDimensionsChanged();
        }
    }

    /**
     * Loads the raw bitmap for the current orientation and screen size,
     * scaling the FWVGA one when no specific version exists.
     */
    public final Bitmap loadBitmapByName(String name) {
        // For base name bg, a landscape 480x854 screen looks up bg_land_fwvga, and a portrait
        // 480x800 screen looks up bg_wvga.
        Bitmap bmp = loadRawBitmap(name + (landscape ? "_land" : "") + sizeSuffix);
        if (bmp == null) {
            // Image not found for this resolution, falling back to 480x854

            bmp = loadRawBitmap(name + (landscape ? "_land_fwvga" : "_fwvga"));
            // In landscape, the _land_fwvga name is tried first, then the portrait _fwvga one.
            if (landscape && bmp == null) {
                bmp = loadRawBitmap(name + "_fwvga");
            }

            if (bmp != null) {
                // The fallback art is scaled by the shorter screen side over 480: screenWidth in
                // portrait, screenHeight in landscape. On a 720x1280 portrait screen, a 480x854
                // bitmap becomes 720x1281 through integer division; images found under the exact
                // name are never scaled.
                final int maxDim = this.landscape ? this.screenHeight : this.screenWidth;
                if (maxDim != 480) {
                    bmp = Bitmap.createScaledBitmap(bmp,
                            (maxDim * bmp.getWidth()) / 480,
                            (maxDim * bmp.getHeight()) / 480,
                            true);
                }
            }
        }

        return bmp;
    }

    /**
     * Looks up the raw resource id by field name and decodes it.
     */
    private final Bitmap loadRawBitmap(String rsrc) {
        // A missing field, or any other reflection failure, is logged and leaves the id at 0, so
        // the method returns null instead of throwing.
        int resId = 0;
        try {
            Field field = resourceClass.getDeclaredField(rsrc);
            resId = (Integer) field.get(null);
        } catch (Exception e) {
            Log.e("BASE_THEME_LWP", "Recurso raw [" + rsrc + "] no encontrado");
        }

        if (resId == 0) {
            return null;
        }
        try (InputStream in = resources.openRawResource(resId)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public final Bitmap loadResourceBitmap(int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public final AssetManager getAssets() {
        return resources.getAssets();
    }

    /**
     * @return the larger screen dimension
     */
    public final int getMaxDimension() {
        return screenHeight > screenWidth ? screenHeight : screenWidth;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public final void setDimensionsListener(Refreshable listener) {
        dimensionsListener = listener;
    }

    /**
     * @return the context
     */
    public final Context getContext() {
        return context;
    }
}
