/*
 * Animates a full-screen color that walks around the hue wheel one channel step per frame, drawing
 * the current color on every draw call.
 */
package com.raldeza.textlwp.background;

import android.graphics.Canvas;

/**
 * Cycles through the color spectrum over time.
 */
public final class ColorCycleBackground extends Background {
    /**
     * Upper bound for each channel, taken from the brightness setting; the cycle starts at pure
     * red (steps, 0, 0).
     */
    private final int steps;
    private int phase;
    private int red;
    private int green;
    private int blue;

    public ColorCycleBackground(int brightness) {
        steps = brightness;
        red = steps;
        green = 0;
        blue = 0;
        phase = 0;
    }

    @Override public final void reset() {}

    /**
     * Each of the six phases moves one channel toward 0 or steps by one unit per call, and spends
     * one extra call switching phase. A full cycle therefore takes 6*(steps+1) frames; with
     * steps=255 that is 1536 frames: red to magenta, blue, cyan, green, yellow, and back to red.
     */
    @Override public final void draw(Canvas canvas, int offset) {
        switch (phase) {
            case 0:
                if (blue == steps) {
                    phase = 1;
                } else {
                    blue++;
                }
                break;
            case 1:
                if (red == 0) {
                    phase = 2;
                } else {
                    red--;
                }
                break;
            case 2:
                if (green == steps) {
                    phase = 3;
                } else {
                    green++;
                }
                break;
            case 3:
                if (blue == 0) {
                    phase = 4;
                } else {
                    blue--;
                }
                break;
            case 4:
                if (red == steps) {
                    phase = 5;
                } else {
                    red++;
                }
                break;
            case 5:
                if (green == 0) {
                    phase = 0;
                } else {
                    green--;
                }
                break;
        }
        // Packs the channels into opaque ARGB with red in bits 16-23, green in 8-15 and blue in
        // 0-7, so each channel is meant to stay within 0..255.
        canvas.drawColor(0xff000000 | red << 16 | green << 8 | blue);
    }

    @Override public final boolean isAnimated() {
        return true;
    }
}
