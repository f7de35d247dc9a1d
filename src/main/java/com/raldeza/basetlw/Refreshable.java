/*
 * Callback that WallpaperContext invokes after every updateDimensions call, letting the listener
 * rebuild size-dependent state.
 */
package com.raldeza.basetlw;

public interface Refreshable {
    public void onDimensionsChanged();
}
