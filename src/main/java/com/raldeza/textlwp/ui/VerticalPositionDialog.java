/*
 * Hosts a VerticalPositionSelector in a cancelable dialog, seeded with an initial percentage. The
 * close button cancels the dialog, so the caller's cancel listener fires for both the button and
 * the back key. The listener can then read the chosen percentage through getValue.
 */
package com.raldeza.textlwp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.ViewIds;

public final class VerticalPositionDialog
        extends Dialog
        implements View.OnClickListener {

    private VerticalPositionSelector selector;

    public VerticalPositionDialog(Context context,
            String title,
            DialogInterface.OnCancelListener listener,
            int initialValue) {
        super(context, true, listener);
        this.setTitle(title);
        this.setContentView(LayoutIds.verticalpositiondialog);

        this.findViewById(ViewIds.verticalPositionDial_btn)
                .setOnClickListener(this);
        selector = (VerticalPositionSelector) this
                .findViewById(ViewIds.verticalPositionDial_vpselector);

        // setValue stores the number unchecked; only dragging clamps it to 0..100.
        selector.setValue(initialValue);
    }

    public final int getValue() {
        return selector.getValue();
    }

    @Override
    public final void onClick(View v) {
        this.cancel();
    }

}
