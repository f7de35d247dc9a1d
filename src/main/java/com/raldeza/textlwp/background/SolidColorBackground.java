/*
 * Fills the whole canvas with one fixed ARGB color on every draw, ignoring the offset.
 */
package com.raldeza.textlwp.background;

import android.graphics.Canvas;

/**
 * A solid monochrome color background.
 */
public final class SolidColorBackground extends Background {
    private final int color;

    public SolidColorBackground(int color) {
        this.color = color;
    }

    @Override public final void reset() {}

    @Override public final void draw(Canvas canvas, int offset) {
        canvas.drawColor(color);
    }

    @Override public final boolean isAnimated() {
        return true;
    }
}
