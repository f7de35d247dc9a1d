/*
 * Cancel handler for a vertical-position dialog: when the dialog is cancelled, it reads the
 * dialog's current value and stores it as the slot's vertical position. The cast requires the
 * dialog to be a VerticalPositionDialog.
 */
package com.raldeza.textlwp.activities;

import android.content.DialogInterface;

import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.ui.VerticalPositionDialog;

final class ValueCancelListener
    implements DialogInterface.OnCancelListener
{

    public ValueCancelListener(DateTimeSettings settings)
    {
        this.settings = settings;
    }

    public final void onCancel(DialogInterface dialog)
    {
        settings.setVPos(((VerticalPositionDialog)dialog).getValue(), true);
    }

    private final DateTimeSettings settings;
}
