package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.util.ArrayList;

/**
 * Saves the font selection when the dialog is cancelled. It shares the preview list with the
 * dialog, so its edits are what gets applied.
 */
final class FontCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    public FontCancelListener(DateTimeSettings datetimesettings, ArrayList arraylist)
    {
        settings = datetimesettings;
        items = arraylist;
    }

    public final void onCancel(DialogInterface dialoginterface)
    {
        DateTimeSettings datetimesettings = settings;
        ArrayList arraylist = items;
        datetimesettings.setFontIds(arraylist);
    }

    private final DateTimeSettings settings;
    private final ArrayList items;
}
