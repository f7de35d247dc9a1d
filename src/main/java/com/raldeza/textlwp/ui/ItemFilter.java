/*
 * Narrows an ItemListAdapter's list to entries whose lowercased search text, or any
 * space-separated word of it, begins with the lowercased prefix. On the first filtering it
 * snapshots the adapter's current items into allItems. Every later pass filters that snapshot
 * rather than the already narrowed list. performFiltering builds a new list off the UI thread, and
 * publishResults swaps it into the adapter and notifies observers.
 */
package com.raldeza.textlwp.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Constrains the content of the adapter with a prefix. An item is kept when
 * its search text, or one of its words, starts with the supplied prefix.
 * </p>
 */
final class ItemFilter extends Filter {
    private ItemListAdapter adapter;

    ItemFilter(ItemListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // The snapshot is taken only once, under the adapter's lock, so later passes still see the
        // full list after items has been replaced by a narrowed one.
        if (this.adapter.allItems == null) {
            synchronized (this.adapter.lock) {
                this.adapter.allItems =
                        new ArrayList(this.adapter.items);
            }
        }

        if ((prefix != null) && (prefix.length() > 0)) {
            String prefixString = prefix.toString().toLowerCase();

            ArrayList values = this.adapter.allItems;
            int count = values.size();

            ArrayList newValues = new ArrayList(count);

            for (int i = 0; i < count; i++) {
                Object item = values.get(i);

                String search = this.adapter.getSearchText(item).toLowerCase();

                // A whole-text match skips the word split. Otherwise, for search text "droid sans
                // mono" and prefix "sa", the word "sans" keeps the item, and the break stops it
                // being added twice.
                if (!search.startsWith(prefixString)) {
                    String[] words = search.split(" ");

                    for (String word : words) {
                        if (word.startsWith(prefixString)) {
                            newValues.add(item);
                            break;
                        }
                    }
                } else {
                    newValues.add(item);
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        } else {
            // A null or empty prefix restores a copy of the full snapshot.
            synchronized (this.adapter.lock) {
                ArrayList list = new ArrayList(this.adapter.allItems);
                results.values = list;
                results.count = list.size();
            }
        }
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List) results.values;

        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
