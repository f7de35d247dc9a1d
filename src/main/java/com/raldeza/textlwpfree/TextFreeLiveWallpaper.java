/*
 * A wallpaper that only hands its base class a new TextRenderer, the name "config" and the
 * id-holder class.
 */
package com.raldeza.textlwpfree;

import com.raldeza.basetlw.AbstractThemeLiveWallpaper;
import com.raldeza.textlwp.TextRenderer;

public class TextFreeLiveWallpaper extends AbstractThemeLiveWallpaper {
	public TextFreeLiveWallpaper() {
		super(new TextRenderer(), "config", ThemeResourceIds.class);
	}	
}
