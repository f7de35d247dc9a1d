/*
 * Wallpaper engine that redraws on a timer. drawFrame locks the surface canvas, lets the owning
 * wallpaper draw, posts the canvas, and then reschedules itself through a Handler and
 * FrameRunnable while the wallpaper is visible. Visibility changes and surface destruction start
 * and stop that loop. Offset and surface-size changes are forwarded to the wallpaper.
 */
package com.raldeza.basetlw;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public final class LoopEngine extends WallpaperService.Engine {

    private final Context context;
    private final Handler handler = new Handler();
    private final FrameRunnable frameRunnable = new FrameRunnable(this);

    private BaseLoopLiveWallpaper wallpaper;
    private boolean visible = false;

    public LoopEngine(BaseLoopLiveWallpaper wallpaper, Context context) {
        // Engine is an inner class of WallpaperService, so the enclosing service instance must be
        // supplied through this qualified super call.
        wallpaper.super();
        this.wallpaper = wallpaper;
        this.context = context;
    }

    protected final void drawFrame() {
        final SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            // lockCanvas can return null; that frame is skipped, but the next one is still
            // scheduled below.
            if (canvas != null) {
                wallpaper.draw(canvas);
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

        // Removing any pending frame first keeps at most one frame queued, even when
        // onVisibilityChanged calls drawFrame while a frame is already scheduled. At 30 frames per
        // second the delay is 1000 / 30 = 33 ms by integer division; a frameRate of zero would
        // throw on the division.
        handler.removeCallbacks(frameRunnable);
        if (visible) {
            handler.postDelayed(frameRunnable, 1000 / wallpaper.frameRate);
        }
    }

    @Override
    public Bundle onCommand(String action, int x, int y, int z,
            Bundle extras, boolean resultRequested) {
        // Tap commands return null without reaching the superclass; every other command gets the
        // default handling.
        return action.equals(WallpaperManager.COMMAND_TAP) ? null :
            super.onCommand(action, x, y, z, extras, resultRequested);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);

        setTouchEventsEnabled(wallpaper.touchEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(frameRunnable);
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset,
            float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        wallpaper.onOffsetChanged(xPixelOffset);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder,
            int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);

        wallpaper.onSizeChanged(width, height, context);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // Clearing visible first means any later drawFrame will not reschedule itself on the
        // surface that is going away.
        visible = false;
        handler.removeCallbacks(frameRunnable);

        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        this.visible = visible;
        if (visible) {
            drawFrame();
        } else {
            handler.removeCallbacks(frameRunnable);
        }
    }

}
