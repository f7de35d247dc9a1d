/*
 * Paints five equal vertical stripes alternating white, black, white, black, white. Over them it
 * draws a horizontal red bar, centered vertically, across the full width. The bar's alpha comes
 * from setSliderAlpha, so a caller can fade it and redraw. The field starts at 0, which keeps the
 * bar invisible until a value is set.
 */
package com.raldeza.textlwp.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawable composed by 5 vertical color stripes (black and white) and a central
 * level selector
 */
public final class StripeDrawable
        extends Drawable {

    private Paint paint = new Paint();
    private Rect stripeRect, clipBounds;
    private int stripeWidth, left, right, centerY;
    /**
     * Alpha from 0 to 255 for the red bar only; the stripes are always drawn opaque.
     */
    private int sliderAlpha;

    public StripeDrawable() {
        super();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        stripeRect = new Rect(0, 0, 0, 0);
    }

    public final void setSliderAlpha(int a) {
        this.sliderAlpha = a;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(0xFF000000);

        paint.setAlpha(0xFF);

        // stripes:
        clipBounds = canvas.getClipBounds();

        if (clipBounds != null) {
            stripeRect.top = clipBounds.top;
            stripeRect.bottom = clipBounds.bottom;
            // Integer division can leave up to four pixels at the right edge uncovered, where the
            // black fill from above shows through.
            stripeWidth = clipBounds.width() / 5;
            stripeRect.left = clipBounds.left;

            left = clipBounds.left;
            right = clipBounds.right;
            // Midpoint of the clip bounds. With top 0 and bottom 100, the bar drawn below spans y
            // 34 to 66.
            centerY = (clipBounds.bottom + clipBounds.top) / 2;

        } else {
            stripeRect.left = 0;
            stripeRect.top = 0;
            stripeRect.bottom = canvas.getHeight();
            stripeWidth = canvas.getWidth() / 5;

            left = 0;
            right = canvas.getWidth();
            centerY = canvas.getHeight() / 2;
        }

        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(0xFF000000);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(0xFF000000);
        canvas.drawRect(stripeRect, paint);

        stripeRect.left = stripeRect.right;
        stripeRect.right = stripeRect.left + stripeWidth;
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(stripeRect, paint);

        // central line
        paint.setColor(0xFFFF0000);
        // The alpha is set after the color because setColor also replaces the paint's alpha.
        paint.setAlpha(this.sliderAlpha);
        canvas.drawRect(left, centerY - 16, right, centerY + 16, paint);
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
