package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.util.ArrayList;

/**
 * Saves the animation selection when the dialog is cancelled. It reads the same list the dialog
 * toggles, so its entries hold the user's choices.
 */
final class AnimationCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    public AnimationCancelListener(DateTimeSettings datetimesettings, ArrayList arraylist)
    {
        settings = datetimesettings;
        items = arraylist;
    }

    public final void onCancel(DialogInterface dialoginterface)
    {
        DateTimeSettings datetimesettings = settings;
        ArrayList arraylist = items;
        datetimesettings.setAnimIds(arraylist);
    }

    private final DateTimeSettings settings;
    private final ArrayList items;
}
