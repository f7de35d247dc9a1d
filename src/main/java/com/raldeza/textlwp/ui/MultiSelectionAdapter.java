/*
 * Shows FontEntry items as rows with a checkbox, an icon and the name rendered in the entry's own
 * typeface. Checkbox clicks are written straight back into the entry's selected flag. bindView
 * stores each row's entry as the checkbox tag, so the single shared onClick handler can tell which
 * entry a click belongs to.
 */
package com.raldeza.textlwp.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.options.FontEntry;

import java.util.List;

public final class MultiSelectionAdapter
        extends ItemListAdapter
        implements View.OnClickListener, ListAdapter {
    private Typeface typeface;

    private CheckBox checkBox;

    private TextView label;

    private ImageView icon;

    public MultiSelectionAdapter(List items, Context context) {
        super(LayoutIds.multiselection_item, items, context);
    }

    @Override
    protected final String getSearchText(Object item) {
        // A null entry yields empty search text, so it stays listed only while no prefix is set.
        String result = "";
        FontEntry f = (FontEntry) item;

        if (f != null) {
            result = f.getName();
        }

        return result;
    }

    @Override
    protected final void bindView(View cellView, int position) {
        this.checkBox = (CheckBox)
                cellView.findViewById(ViewIds.multiselectionItem_check);
        this.checkBox.setOnClickListener(this);

        this.label = (TextView) cellView
                .findViewById(ViewIds.multiselectionItem_txt);

        // The label's typeface from the first bound row is kept as the default. A recycled row
        // that showed a custom font is then reset for entries that have none.
        if (typeface == null) {
            this.typeface = this.label.getTypeface();
        }

        this.icon = (ImageView)
                cellView.findViewById(ViewIds.multiselectionItem_icon);

        FontEntry item = (FontEntry) this.getItem(position);
        this.checkBox.setTag(item);

        if (item != null) {
            this.checkBox.setChecked(item.isSelected());
            this.label.setText(item.getName());
            this.icon.setImageDrawable(item.getDrawable());
            if (item.getTypeface() != null) {
                this.label.setTypeface(item.getTypeface());
            } else {
                this.label.setTypeface(typeface);
            }

        } else {
            this.checkBox.setChecked(false);
            this.label.setText("");
            this.icon.setImageDrawable(null);
        }
    }

    @Override
    public final void onClick(View v) {
        // The tag set in bindView identifies the entry. The checkbox has already toggled its state
        // by the time the click arrives.
        FontEntry item = (FontEntry) v.getTag();

        if (item != null) {
            item.setSelected(((CheckBox) v).isChecked());
        }
    }
}
