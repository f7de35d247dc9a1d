/*
 * Covers the screen with a repeating bitmap taken from a drawable resource, row by row from the
 * top-left, and optionally lays a translucent tint color over it. The screen size and tint
 * settings are read once in the constructor, so later setting changes take effect only in a new
 * instance. The horizontal offset passed to draw is ignored, so the tiles do not scroll.
 */
package com.raldeza.textlwp.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.WallpaperSettings;

/**
 * Displays a tiled background image on screen.
 */
public final class TiledBackground extends Background {
    private final Paint tilePaint;
    private int offsetX;
    private int offsetY;
    private int screenHeight;
    private int screenWidth;
    private Bitmap tile;
    private int tileHeight;
    private boolean hasTint;
    private int tintColor;
    private int tileWidth;

    public TiledBackground(WallpaperContext screen) {
        Context context = screen.getContext();
        Drawable drawable = context.getResources().getDrawable(DrawableResources.jean);
        // Assumes the resource is a BitmapDrawable; any other drawable type would make this cast
        // throw.
        tile = ((BitmapDrawable) drawable).getBitmap();
        tileHeight = tile.getHeight();
        tileWidth = tile.getWidth();
        tilePaint = new Paint();
        tilePaint.setColor(Color.BLACK);
        screenWidth = screen.getScreenWidth();
        screenHeight = screen.getScreenHeight();

        // Tint settings come from the shared settings instance at construction time, not on each
        // draw.
        WallpaperSettings settings = WallpaperSettings.getInstance(screen.getContext(), null);
        hasTint = settings.isBgDenimTint();
        if (hasTint) {
            tintColor = settings.getBgDenimColor();
            tintColor = withAlpha(tintColor);
        }
    }

    /**
     * Returns the given color value with an alpha of 50.
     */
    public static int withAlpha(int color) {
        // An alpha of 50 out of 255 is about 20% opacity, so the tiles stay visible under the
        // tint.
        return Color.argb(50, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override public final void reset() {}

    @Override public final void draw(Canvas canvas, int xOffset) {
        // The size check keeps the loop from running forever when a tile has zero width or height.
        if (tile != null && tileHeight > 0 && tileWidth > 0) {
            offsetX = 0;
            offsetY = 0;
            while (true) {
                canvas.drawBitmap(tile, offsetX, offsetY, tilePaint);
                offsetX += tileWidth;
                // Using > instead of >= draws one more column whose left edge sits exactly at
                // screenWidth. For example, with screenWidth=720 and tileWidth=240 tiles go at
                // x=0, 240, 480 and 720, and rows continue until offsetY reaches screenHeight.
                if (offsetX > screenWidth) {
                    offsetX = 0;
                    offsetY += tileHeight;
                    if (offsetY >= screenHeight) {
                        break;
                    }
                }
            }
        }
        // The tint is drawn after the tiles so that it blends over the whole tiled image.
        if (hasTint) {
            canvas.drawColor(tintColor);
        }
    }

    @Override public final boolean isAnimated() {
        return false;
    }
}
