/*
 * Draws a fixed bitmap as the background, sliding a screen-sized window across it by the
 * horizontal wallpaper offset, or fills black when no bitmap was given.
 */
package com.raldeza.textlwp.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.raldeza.basetlw.WallpaperContext;

/**
 * Displays a background image on screen.
 */
public final class ImageBackground extends Background {
    private final Paint paint;
    private final Rect dstRect;
    private final Rect srcRect;
    private Bitmap image;

    public ImageBackground(WallpaperContext screen, Bitmap img) {
        image = img;
        // An image smaller than the wallpaper in either dimension is stretched to the exact
        // wallpaper size, ignoring its aspect ratio; larger images are kept as they are.
        if (image != null && (image.getWidth() < screen.getWallpaperWidth() ||
                image.getHeight() < screen.getWallpaperHeight())) {
            image = Bitmap.createScaledBitmap(image, screen.getWallpaperWidth(), screen.getWallpaperHeight(), true);
        }
        paint = new Paint();
        paint.setColor(0xFF000000);
        srcRect = new Rect(0, 0, 0, 0);
        dstRect = new Rect(0, 0, 0, 0);
    }

    @Override public final void reset() {}

    /**
     * Only right and bottom of the destination and the source's left, right and bottom are set, so
     * top and left of dst and top of src stay 0 from the constructor. For example, with
     * xOffset=-360 and a 720-wide canvas, the source columns are 360..1080.
     */
    @Override public final void draw(Canvas canvas, int xOffset) {
        if (image != null) {
            srcRect.bottom = canvas.getHeight();
            srcRect.left = -xOffset;
            srcRect.right = canvas.getWidth() - xOffset;
            dstRect.right = canvas.getWidth();
            dstRect.bottom = canvas.getHeight();
            canvas.drawBitmap(image, srcRect, dstRect, paint);
        } else {
            canvas.drawColor(0xFF000000);
        }
    }

    @Override public final boolean isAnimated() {
        return false;
    }
}
