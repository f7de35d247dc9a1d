/*
 * Locates the background image file in a fixed folder on external storage, creating the folder and
 * an empty file when they are missing. It returns null when external storage is not mounted. If
 * creating the file fails, it still returns the File, so callers must check for null and whether
 * the file holds any data.
 */
package com.raldeza.textlwp.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class WallpaperImageFile {

    public static File getImageFile() {
        return resolveImageFile();
    }

    private static File resolveImageFile() {
        File f = null;
        String state = Environment.getExternalStorageState();
        if (state != null && state.equals(Environment.MEDIA_MOUNTED)) {
            File sdRoot = Environment.getExternalStorageDirectory();
            File dir = new File(sdRoot, "YourTextLiveWallpaper");
            if (!dir.exists())
                dir.mkdir();

            f = new File(dir, "bgimage.jpg");

            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                }
            }
        }
        return f;
    }
}
