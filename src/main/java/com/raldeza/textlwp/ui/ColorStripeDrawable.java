/*
 * Paints a color swatch as five equal-width vertical stripes, darkest on the left and lightest on
 * the right, each a shade of the color passed to the constructor. The constructor computes every
 * shade once through ColorAdjuster with full alpha. After that, draw only lays out rectangles and
 * switches the shared paint's color. It reuses one stripeRect and carries each stripe's right edge
 * over as the next stripe's left edge.
 */
package com.raldeza.textlwp.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.raldeza.textlwp.util.ColorAdjuster;

/**
 * Drawable composed by 5 vertical stripes showing darker and lighter shades
 * of a color
 */
public final class ColorStripeDrawable
        extends Drawable {

    private Paint paint;
    private Rect stripeRect, clipBounds;
    private int stripeWidth;
    /**
     * Levels 4, 3, 0, 1, 2 passed to ColorAdjuster map to per-channel offsets of -70, -40, 0, +40
     * and +70, so drawing them in that order runs from dark to light. With a gray of 100 the
     * stripes are 30, 60, 100, 140 and 170.
     */
    private int stripeColor0, stripeColor1, stripeColor2, stripeColor3,
            stripeColor4;

    public ColorStripeDrawable(int initialColor) {
        super();

        stripeColor4 = ColorAdjuster
                .adjust(initialColor, 4, 0xFF);
        stripeColor3 = ColorAdjuster
                .adjust(initialColor, 3, 0xFF);
        stripeColor0 = ColorAdjuster
                .adjust(initialColor, 0, 0xFF);
        stripeColor1 = ColorAdjuster
                .adjust(initialColor, 1, 0xFF);
        stripeColor2 = ColorAdjuster
                .adjust(initialColor, 2, 0xFF);

        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        stripeRect = new Rect(0, 0, 0, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The black fill comes first because the width is split with integer division. With a
        // width of 103, each stripe is 20 px and the last 3 px on the right stay black.
        canvas.drawColor(0xFF000000);

        clipBounds = canvas.getClipBounds();

        if (clipBounds != null) {
            stripeRect.top = clipBounds.top;
            stripeRect.bottom = clipBounds.bottom;
            stripeWidth = clipBounds.width() / 5;
            stripeRect.left = clipBounds.left;

        } else {
            stripeRect.left = 0;
            stripeRect.top = 0;
            stripeRect.bottom = canvas.getHeight();
            stripeWidth = canvas.getWidth() / 5;
        }

        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(stripeColor4);
        canvas.drawRect(stripeRect, paint);

        // Each next stripe starts where the previous one ended.
        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(stripeColor3);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(stripeColor0);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(stripeColor1);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(stripeColor2);
        canvas.drawRect(stripeRect, paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }
}
