/*
 * Builds the wallpaper's Background from the stored settings, choosing one of six kinds by an
 * integer type: solid color, color cycle, waves, the device wallpaper image, a bundled example
 * image, or a tiled image. The constructor caches the screen sizes through readScreenSize, and
 * createBackground reads the settings afresh on each call, so calling it again after a preference
 * changes yields a matching new background. For the example image, the bitmap is scaled to cover
 * the wallpaper and then center-cropped to the exact wallpaper size before it is handed to
 * ImageBackground.
 */
package com.raldeza.textlwp.background;

import android.graphics.Bitmap;

import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.basetlw.wallpaper.WallpaperLoader;
import com.raldeza.textlwp.WallpaperSettings;

/**
 * Creates a background for a live wallpaper based on current preferences.
 */
public final class BackgroundFactory {
    /**
     * Supplies sizes, the context and bitmap loading for every background kind that needs them.
     */
    private final WallpaperContext screen;
    private final WallpaperSettings settings;

    /**
     * Cached screen and wallpaper sizes, refreshed only when readScreenSize runs.
     */
    private int desiredWidth;
    private int screenHeight;
    private int screenWidth;

    public BackgroundFactory(WallpaperContext screen, WallpaperSettings settings) {
        this.screen = screen;
        this.settings = settings;
        readScreenSize();
    }

    /**
     * Returns a new instance on each call; nothing is cached between calls.
     */
    public final Background createBackground() {
        Background bg = null;

        int bgType = settings.getBgType();
        // out-of-range types fall back to the color cycle
        if (bgType < 0 || bgType >= 6) {
	        bgType = 1;
        }
        switch (bgType) {
            case 0:
                int plainColor = settings.getBgPlainColor();
                bg = new SolidColorBackground(plainColor);
                break;
            case 1:
                int dynBright = settings.getBgDynBright();
                bg = new ColorCycleBackground(dynBright);
                break;
            case 2:
                bg = new WaveBackground(screen, settings.getBgWavesColor());
                break;
            case 3:
                // Type 3 passes the loaded bitmap unchanged; ImageBackground itself upscales it if
                // it is smaller than the wallpaper.
                Bitmap image = WallpaperLoader.getWallpaperBitmap(screen.getContext());
                bg = new ImageBackground(screen, image);
                break;
            case 4:
                // The stored index selects a resource id from the example table, so it must lie
                // within that array.
                int exampleID = WallpaperSettings.getExampleIds()[settings.getBgExampleIndex()];
                image = screen.loadResourceBitmap(exampleID);
                if (image != null) {
                    // Comparing width/height ratios picks which dimension must fill the wallpaper
                    // so that the scaled image covers it with no gaps.
                    double imageAspectRatio = (double) image.getWidth() / (double) image.getHeight();
                    double screenAspectRatio = (double) screen.getWallpaperWidth() / (double) screen.getWallpaperHeight();

                    // For example, a 1440x1280 wallpaper (1.125) and a 1000x1000 image (1.0) give
                    // w=1440 and h=1440, then yOffset=(1440-1280)/2=80, so rows 80 to 1359 are
                    // kept.
                    if (screenAspectRatio > imageAspectRatio) {
                        // 'fill width'
                        int w = screen.getWallpaperWidth();
                        int h = (int) Math.round(screen.getWallpaperWidth() / imageAspectRatio);
                        image = Bitmap.createScaledBitmap(image, w, h, true);
                        int yOffset = (image.getHeight() - screen.getWallpaperHeight()) / 2;
                        image = Bitmap.createBitmap(image, 0, yOffset, screen.getWallpaperWidth(), screen.getWallpaperHeight());
                    } else if (screenAspectRatio < imageAspectRatio) {
                        // 'fill height'
                        int w = (int) Math.round(imageAspectRatio * screen.getWallpaperHeight());
                        int h = screen.getWallpaperHeight();
                        image = Bitmap.createScaledBitmap(image, w, h, true);
                        int xOffset = (image.getWidth() - screen.getWallpaperWidth()) / 2;
                        image = Bitmap.createBitmap(image, xOffset, 0, screen.getWallpaperWidth(), screen.getWallpaperHeight());
                    } else {
                        // aspect ratios match
                        image = Bitmap.createScaledBitmap(image, screen.getWallpaperWidth(), screen.getWallpaperHeight(), true);
                    }
                }
                // A null image, when the resource failed to load, still yields an ImageBackground,
                // which then draws black.
                bg = new ImageBackground(screen, image);
                break;
            case 5:
                bg = new TiledBackground(screen);
                break;
            default:
                dynBright = settings.getBgDynBright();
                bg = new ColorCycleBackground(dynBright);
                break;
        }
        return bg;
    }

    /**
     * Public so the owner can re-read sizes, for instance after a surface change, before creating
     * the next background.
     */
    public final void readScreenSize() {
        screenHeight = screen.getScreenHeight();
        screenWidth = screen.getScreenWidth();
        desiredWidth = screen.getWallpaperWidth();
    }
}
