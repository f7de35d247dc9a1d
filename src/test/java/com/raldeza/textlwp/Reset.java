package com.raldeza.textlwp;

import android.content.Context;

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
}
