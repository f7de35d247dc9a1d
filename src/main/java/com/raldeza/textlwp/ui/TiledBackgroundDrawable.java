/*
 * Fills its area with a repeated bitmap texture loaded from a drawable resource, optionally washes
 * it with a tint color, and outlines it with a white 5 px border. setTint may be called at any
 * time, because draw reads the tint flag and color on every pass. The tile bitmap is fixed at
 * construction.
 */
package com.raldeza.textlwp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.background.TiledBackground;

public final class TiledBackgroundDrawable
        extends Drawable {
    private Bitmap tileBitmap;
    private Paint borderPaint;
    private boolean tintEnabled;
    private int tintColor;

    public TiledBackgroundDrawable(Context context) {
        super();

        Drawable tileDrawable = context.getResources().getDrawable(
                DrawableResources.jean);
        this.tileBitmap = ((BitmapDrawable) tileDrawable).getBitmap();

        borderPaint = new Paint();
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);

        this.tintEnabled = false;
        this.tintColor = 0xFF000000;
    }

    public final void setTint(boolean enable, int color) {
        this.tintEnabled = enable;
        // The stored color is passed through TiledBackground.withAlpha, not kept raw.
        this.tintColor = TiledBackground.withAlpha(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(0xFF000000);

        // tile image
        int right = canvas.getWidth();
        int bottom = canvas.getHeight();
        int left = 0;
        int top = 0;

        Rect r = canvas.getClipBounds();
        // Clip bounds are used only when their left or right edge is non-zero; otherwise the whole
        // canvas size is tiled.
        if (r != null && ((r.left != 0) || (r.right != 0))) {
            left = r.left;
            right = r.right;
            top = r.top;
            bottom = r.bottom;
        }

        if (this.tileBitmap != null) {
            int tileWidth = tileBitmap.getWidth();
            int tileHeight = tileBitmap.getHeight();

            // Both tile sizes must be positive, since a zero width or height would never advance x
            // or y and the loop would not end.
            if (tileBitmap != null && tileHeight > 0 && tileWidth > 0) {
                int x = left;
                int y = top;

                // Tiles are drawn until x passes right, so the last tile in a row may overflow.
                // Each new row restarts at left.
                do {
                    // With a left of 0, a right of 100 and 64 px tiles, tiles land at x 0 and 64.
                    // x then reaches 128, passes 100, and the next row starts at y 64. The do loop
                    // draws at least one tile even when the bounds are empty.
                    canvas.drawBitmap(tileBitmap, x, y, borderPaint);
                    x += tileWidth;

                    if (x > right) {
                        x = left;
                        y += tileHeight;
                        if (y >= bottom) {
                            break;
                        }
                    }
                } while (true);
            }
        }

        // tint
        if (tintEnabled) {
            // drawColor blends the tint over the tiles, so the tint's alpha decides how strongly
            // the texture shows through.
            canvas.drawColor(tintColor);
        }

        canvas.drawRect(left, top, right, bottom, borderPaint);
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
