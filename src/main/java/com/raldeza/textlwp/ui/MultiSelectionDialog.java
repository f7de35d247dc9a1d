/*
 * Shows FontEntry items with checkboxes in a dialog and makes sure at least one entry ends up
 * selected when it closes. The dialog registers itself as its own cancel listener and keeps the
 * caller's listener aside. The close button calls cancel, so both the button and the back key pass
 * through onCancel, which fixes the selection and then forwards to the caller.
 */
package com.raldeza.textlwp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.options.FontEntry;

import java.util.Iterator;
import java.util.List;

/**
 * Dialog with multiple selection capabilities.
 */
public final class MultiSelectionDialog
        extends Dialog
        implements DialogInterface.OnCancelListener, View.OnClickListener {

    private final OnCancelListener cancelListener;

    private final boolean selectOnCancel;
    private final List items;

    public MultiSelectionDialog(Context context, String title,
            OnCancelListener listener, List items) {
        super(context);
        cancelListener = listener;
        this.setCancelable(true);
        this.setOnCancelListener(this);
        this.items = items;
        // Always true here, so onCancel always runs the selection check.
        this.selectOnCancel = true;

        this.setContentView(LayoutIds.multiselectiondialog);
        this.setTitle(title);
        ListView lv = (ListView) this
                .findViewById(ViewIds.multiselectiondial_list);
        lv.setAdapter(new MultiSelectionAdapter(items, getContext()));

        this.findViewById(ViewIds.multiselectiondial_btn).setOnClickListener(
                this);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.selectOnCancel) {
            boolean itemChecked = false;
            if (items != null) {
                Iterator fontIter = items.iterator();
                // The loop stops at the first selected entry. If none is found, the first item
                // gets selected, so a non-empty list never closes with nothing chosen.
                while (!itemChecked && fontIter.hasNext()) {
                    final FontEntry font = (FontEntry) fontIter
                            .next();
                    itemChecked = font.isSelected();
                }
            }

            if (!itemChecked) {
                if (items != null && items.size() > 0) {
                    ((FontEntry) items.get(0)).setSelected(true);
                }
            }
        }

        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public final void onClick(View v) {
        this.cancel();
    }

}
