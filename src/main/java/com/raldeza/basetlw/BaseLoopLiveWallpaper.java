/*
 * Base wallpaper service that creates one LoopEngine per engine request and declares the offset,
 * size and draw callbacks that engine forwards to. The engine also reads the package-private
 * touchEnabled flag and frameRate (30 frames per second).
 */
package com.raldeza.basetlw;

import android.content.Context;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

public abstract class BaseLoopLiveWallpaper extends WallpaperService {

    final boolean touchEnabled;

    int frameRate = 30;

    public BaseLoopLiveWallpaper() {
        touchEnabled = true;
    }

    @Override
    public Engine onCreateEngine() {
        return new LoopEngine(this, this);
    }

    public abstract void onOffsetChanged(int x);
    public abstract void onSizeChanged(int width, int height, Context context);
    public abstract void draw(Canvas canvas);
}
