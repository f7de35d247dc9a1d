package com.raldeza.textlwp.text;

/**
 * A source of text for a text wallpaper.
 */
public abstract class TextSource {
    /**
     * Implementations may return a shared array.
     */
    public abstract char[] getText();
    public abstract boolean isDynamic();
    public abstract boolean uses24HourFormat();
}
