package com.raldeza.textlwp;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import com.raldeza.textlwpfree.TextFreeLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServiceTest {

    @Test
    public void serviceStartsAndDrawsTextOverTheBackground() throws Exception {
        Reset.config().getSharedPreferences("config", 0).edit().putInt("bg.Type", 0).commit();
        TextFreeLiveWallpaper service = Robolectric.setupService(TextFreeLiveWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
        engine.onVisibilityChanged(true);

        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int most = 0;
        for (int frame = 0; frame < 300; frame++) {
            service.draw(canvas);
            if (frame % 30 == 29) {
                most = Math.max(most, litPixels(bitmap));
            }
        }
        assertTrue("text pixels: " + most, most > 500);
    }

    static int litPixels(Bitmap bitmap) {
        int lit = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) & 0xFFFFFF) != 0) {
                    lit++;
                }
            }
        }
        return lit;
    }
}
