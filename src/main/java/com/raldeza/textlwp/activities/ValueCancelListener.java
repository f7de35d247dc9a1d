package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.ui.VerticalPositionDialog;

/**
 * Saves the vertical-position dialog's value to the slot when the dialog is cancelled. It assumes
 * it is attached to a VerticalPositionDialog.
 */
final class ValueCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    public ValueCancelListener(DateTimeSettings datetimesettings)
    {
        settings = datetimesettings;
    }

    public final void onCancel(DialogInterface dialoginterface)
    {
        // The cast fails with ClassCastException if this listener is attached to any other dialog
        // type.
        VerticalPositionDialog dialog = (VerticalPositionDialog)dialoginterface;
        DateTimeSettings datetimesettings = settings;
        int i = dialog.getValue();
        datetimesettings.setVPos(i, true);
    }

    private final DateTimeSettings settings;
}
