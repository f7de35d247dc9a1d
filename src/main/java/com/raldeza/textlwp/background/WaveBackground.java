/*
 * Paints a solid background color and then five scrolling wave strips on top of it each frame. The
 * strips are drawn in array order, so later waves overlap earlier ones. Each WaveSprite gets a
 * random vertical position, its own speed and starting phase, and the shared semi-transparent
 * paint. reset rebuilds all five sprites, which gives new heights and restarts their scroll
 * positions.
 */
package com.raldeza.textlwp.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.textlwp.background.wave.WaveSprite;

import java.util.Random;

/**
 * Displays animated waves on screen.
 */
public final class WaveBackground extends Background {
    private final int backgroundColor;
    private final Paint wavePaint;
    private final WaveSprite[] waves;
    private final WallpaperContext screen;
    private Random random;
    /**
     * Loop index kept as a field and reused by each draw call.
     */
    private int i;

    public WaveBackground(WallpaperContext screen, int bgColor) {
        this.screen = screen;
        backgroundColor = bgColor;
        waves = new WaveSprite[5];
        wavePaint = new Paint();
        wavePaint.setColor(0xA0000000);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setFilterBitmap(true);
        // Seeded with the current time, so wave heights differ between runs.
        random = new Random(System.currentTimeMillis());
        createWaves();
    }

    private void createWaves() {
        // Each y is screenHeight/2 - 60 plus a random 0..79, so with a 1280-pixel screen the wave
        // tops fall between 580 and 659; the last two arguments are the per-frame speed and the
        // starting position in pixels.
        waves[0] = new WaveSprite(screen.loadBitmapByName("wave_white"),
                screen.getScreenHeight() / 2 - 60 + random.nextInt(80), screen.getScreenWidth(),
                3, 0, wavePaint);
        waves[1] = new WaveSprite(screen.loadBitmapByName("wave_yellow"),
                screen.getScreenHeight() / 2 - 60 + random.nextInt(80), screen.getScreenWidth(),
                6, 120, wavePaint);
        waves[2] = new WaveSprite(screen.loadBitmapByName("wave_blue"),
                screen.getScreenHeight() / 2 - 60 + random.nextInt(80), screen.getScreenWidth(),
                7, 60, wavePaint);
        waves[3] = new WaveSprite(screen.loadBitmapByName("wave_red"),
                screen.getScreenHeight() / 2 - 60 + random.nextInt(80), screen.getScreenWidth(),
                5, 30, wavePaint);
        waves[4] = new WaveSprite(screen.loadBitmapByName("wave_green"),
                screen.getScreenHeight() / 2 - 60 + random.nextInt(80), screen.getScreenWidth(),
                4, 90, wavePaint);
    }

    /**
     * Replaces all five sprites, reloading their bitmaps and drawing fresh random heights.
     */
    @Override public final void reset() {
        createWaves();
    }

    @Override public final void draw(Canvas canvas, int xOffset) {
        // The full-screen color clears the previous frame, so waves with partial alpha blend over
        // a fresh background.
        canvas.drawColor(backgroundColor);
        for (i = 0; i < 5; i++) {
            waves[i].draw(canvas, xOffset);
        }
    }

    @Override public final boolean isAnimated() {
        return true;
    }
}
