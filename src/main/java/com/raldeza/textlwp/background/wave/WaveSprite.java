/*
 * Draws one horizontal strip of a wave bitmap at a fixed height. Each draw advances an internal
 * scroll position by the speed, subtracts the wallpaper offset, and copies a screen-wide window of
 * the bitmap. When that window runs past the bitmap's right edge, the remainder is filled from the
 * bitmap's start so the strip wraps seamlessly.
 */
package com.raldeza.textlwp.background.wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A single wave that is on screen.
 */
public final class WaveSprite {
    private final int bottom;
    private final Bitmap image;
    private final int imageHeight;
    private final int imageWidth;
    private final Paint paint;
    private final int speed;
    private final Rect dstRect;
    private final Rect srcRect;
    private final int width;
    private final int y;
    private int position;
    private int x;
    private int offset = 0;

    public WaveSprite(Bitmap image, int y, int width, int speed, int position, Paint paint) {
        this.image = image;
        this.y = y;
        this.width = width;
        this.speed = speed;
        this.position = position;
        this.paint = paint;
        srcRect = new Rect();
        dstRect = new Rect();
        imageWidth = (image == null) ? 0 : image.getWidth();
        imageHeight = (image == null) ? 0 : image.getHeight();
        // Bottom edge on screen; the strip is drawn at the bitmap's own height without vertical
        // scaling.
        bottom = imageHeight + y;
    }

    /**
     * Position wraps to 0 once it passes imageWidth. x is then the window start in bitmap pixels,
     * pulled back by one imageWidth if it overshoots.
     */
    public final void draw(Canvas canvas, int offset) {
        if (image != null) {
            position += speed;
            if (position > imageWidth) {
                position = 0;
            }
            x = position - offset;
            if (x > imageWidth) {
                x -= imageWidth;
            }
            // Wrapped case, for example with imageWidth=1000, width=720 and x=600: source
            // 600..1000 fills screen 0..400, then source 0..320 fills screen 400..720.
            if (x + width > imageWidth) {
                srcRect.set(x, 0, imageWidth, imageHeight);
                dstRect.set(0, y, srcRect.width(), bottom);
                canvas.drawBitmap(image, srcRect, dstRect, paint);
                dstRect.set(srcRect.width(), y, width, bottom);
                srcRect.set(0, 0, x + width - imageWidth, imageHeight);
                canvas.drawBitmap(image, srcRect, dstRect, paint);
            } else {
                srcRect.set(x, 0, x + width, imageHeight);
                dstRect.set(0, y, width, bottom);
                canvas.drawBitmap(image, srcRect, dstRect, paint);
            }
        }
    }
}
