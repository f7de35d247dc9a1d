package com.raldeza.textlwp.background;

import android.graphics.Canvas;

/**
 * The background of a live wallpaper can be an image, color, etc.
 */
public abstract class Background {
    /**
     * Drawing contract; the offset is the horizontal scroll position in pixels.
     */
    public abstract void reset();

    public abstract void draw(Canvas canvas, int offset);

    public abstract boolean isAnimated();
}
