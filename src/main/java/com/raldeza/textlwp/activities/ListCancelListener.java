/*
 * Cancel handler that, when its dialog is cancelled, writes the list it was given back to the text
 * slot through the font-id setter.
 */
package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.util.ArrayList;

final class ListCancelListener
    implements DialogInterface.OnCancelListener
{

    public ListCancelListener(DateTimeSettings settings, ArrayList items)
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
