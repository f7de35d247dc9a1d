/*
 * Cancel handler for the font selection dialog: when the dialog is cancelled, it writes its list
 * back to the text slot as the font ids. The list is the same object the dialog shows.
 */
package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.util.ArrayList;

final class FontCancelListener
    implements DialogInterface.OnCancelListener
{

    public FontCancelListener(DateTimeSettings settings, ArrayList items)
    {
        this.settings = settings;
        this.items = items;
    }

    public final void onCancel(DialogInterface dialog)
    {
        settings.setFontIds(items);
    }

    private final DateTimeSettings settings;
    private final ArrayList items;
}
