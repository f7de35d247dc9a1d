package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.util.ArrayList;

/**
 * Writes the list's selection to the slot as fonts when the dialog is cancelled. The same list
 * instance the dialog edits is what gets passed.
 */
final class ListCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    public ListCancelListener(DateTimeSettings datetimesettings, ArrayList arraylist)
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
