package com.raldeza.textlwp;

import android.content.Context;

import com.raldeza.basetlw.WallpaperContext;
import com.raldeza.textlwpfree.ThemeResourceIds;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Drops the process-wide settings between tests and gives a clean "config" file. */
public final class Reset {
    public static Context config() throws Exception {
        Field f = WallpaperSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", 0).edit().clear().commit();
        return app;
    }

    /** The wallpaper's context on a 480x800 portrait screen, as the service builds it. */
    public static WallpaperContext screen(Context app) {
        WallpaperContext screen = new WallpaperContext(app.getResources(), app, ThemeResourceIds.class);
        screen.updateDimensions(960, 800, 480, 800);
        return screen;
    }
}
