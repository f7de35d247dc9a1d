/*
 * Supplies the current time as an HH:MM character buffer, with a trailing " AM"/" PM" in 12-hour
 * mode, following the device's 24-hour setting read at construction. getText rereads the clock at
 * most once per two seconds and rewrites the same buffer in place, so callers always get one
 * shared array whose contents change over time.
 */
package com.raldeza.textlwp.text;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.GregorianCalendar;

/**
 * A clock readout.
 */
public final class ClockText extends TextSource {
    /**
     * Lookup table used to turn each decimal digit into its character without building strings.
     */
    private static final char[] DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    private final char[] buffer;
    private final boolean is24Hour;
    private GregorianCalendar calendar;
    private long now;
    private long lastUpdateTime = 0;
    private boolean needsRefresh;
    private int minute = 0;
    private int hour = 0;

    public ClockText(Context context) {
        is24Hour = DateFormat.is24HourFormat(context);
        // Fixed length, 5 chars for 24-hour and 8 for 12-hour, so the returned array never changes
        // size.
        buffer = is24Hour ? new char[]{'0', '0', ':', '0', '0'} :
                new char[]{'0', '0', ':', '0', '0', ' ', 'A', 'M'};
    }

    @Override public char[] getText() {
        now = System.currentTimeMillis();
        // A lastUpdateTime of 0 marks the first call, which creates the calendar at the current
        // time.
        if (lastUpdateTime == 0) {
            calendar = new GregorianCalendar();
            lastUpdateTime = now;
            needsRefresh = true;
        } else {
            // The calendar advances only after more than 2000 ms, so the readout can lag the real
            // minute change by up to about two seconds.
            if ((now - lastUpdateTime) > 2000) {
                lastUpdateTime = now;
                calendar.setTimeInMillis(now);
                needsRefresh = true;
            }
        }
        if (needsRefresh) {
            if (is24Hour) {
                hour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
            } else {
                // HOUR runs from 0 to 11; noon and midnight show as 12.
                hour = calendar.get(GregorianCalendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }
            }
            // For example, 9:05 PM in 12-hour mode gives hour=9 and minute=5, filling the buffer
            // as "09:05 PM".
            buffer[0] = DIGITS[hour / 10];
            buffer[1] = DIGITS[hour % 10];
            buffer[2] = ':';
            minute = calendar.get(GregorianCalendar.MINUTE);
            buffer[3] = DIGITS[minute / 10];
            buffer[4] = DIGITS[minute % 10];

            if (!is24Hour) {
                buffer[5] = ' ';
                int ampm = calendar.get(GregorianCalendar.AM_PM);
                // AM_PM is 0 for the morning half and 1 for the afternoon.
                if (ampm == 0) {
                    buffer[6] = 'A';
                } else {
                    buffer[6] = 'P';
                }
                buffer[7] = 'M';
            }
        }
        return buffer;
    }

    @Override public boolean isDynamic() {
        return true;
    }

    @Override public boolean uses24HourFormat() {
        return is24Hour;
    }
}
