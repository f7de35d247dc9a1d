/*
 * Cancel handler for the animation selection dialog: when the dialog is cancelled, it writes its
 * list back to the text slot as the animation ids. The list is the same object the dialog shows.
 */
package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;

import java.util.ArrayList;

final class AnimationCancelListener
    implements DialogInterface.OnCancelListener
{

    public AnimationCancelListener(DateTimeSettings settings, ArrayList items)
    {
        this.settings = settings;
        this.items = items;
    }

    public final void onCancel(DialogInterface dialog)
    {
        settings.setAnimIds(items);
    }

    private final DateTimeSettings settings;
    private final ArrayList items;
}
