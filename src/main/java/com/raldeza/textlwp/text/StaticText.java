/*
 * Wraps a fixed string as a character array that getText returns unchanged on every call, the same
 * array each time.
 */
package com.raldeza.textlwp.text;

/**
 * Text that does not change over time.
 */
public final class StaticText extends TextSource {
    private final char[] chars;

    public StaticText(String s) {
        chars = s.toCharArray();
    }

    @Override public final char[] getText() {
        return chars;
    }

    @Override public final boolean isDynamic() {
        return false;
    }

    @Override public final boolean uses24HourFormat() {
        return true;
    }
}
