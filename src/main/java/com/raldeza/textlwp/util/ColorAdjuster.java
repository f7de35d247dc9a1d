/*
 * Shifts a color's red, green and blue channels by the same amount, clamps each to 0..255, and
 * returns the result with the given alpha. Level codes 0 to 4 select offsets 0, +40, +70, -40 and
 * -70; any other number is used as the offset itself.
 */
package com.raldeza.textlwp.util;

import android.graphics.Color;

public final class ColorAdjuster {

    public static int adjust(int originalColor, int type, int resultAlpha) {
        switch(type) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 40;
                break;
            case 2:
                type = 70;
                break;
            case 3:
                type = -40;
                break;
            case 4:
                type = -70;
                break;
            default:
                // other values are used as the offset itself
                break;
        }
        // For example, a red of 200 at level 2 gives 270, which is clamped to 255.
        int r = Color.red(originalColor) + type;
        if (r > 255) {
            r = 255;
        } else if (r < 0) {
            r = 0;
        }
        int g = Color.green(originalColor) + type;
        if (g > 255) {
            g = 255;
        } else if (g < 0) {
            g = 0;
        }
        int b = Color.blue(originalColor) + type;
        if (b > 255) {
            b = 255;
        } else if (b < 0) {
            b = 0;
        }

        return Color.argb(resultAlpha, r, g, b);
    }
}
