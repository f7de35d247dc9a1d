package com.raldeza.textlwpfree;

import com.raldeza.basetlw.AbstractThemeLiveWallpaper;
import com.raldeza.textlwp.TextTheme;

/**
 * Binds the shared theme wallpaper engine to the text theme, the "config" name and this package's
 * resource id table.
 */
public class TextFreeLiveWallpaper extends AbstractThemeLiveWallpaper {
	public TextFreeLiveWallpaper() {
		super(new TextTheme(), "config", ThemeResourceIds.class);
	}	
}
