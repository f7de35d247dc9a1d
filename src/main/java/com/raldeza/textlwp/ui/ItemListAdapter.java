/*
 * Base list adapter that handles row view creation and reuse plus prefix filtering, leaving
 * subclasses to supply the text matched by the filter and to fill each row. getView and
 * getDropDownView both go through getItemView. It inflates the layout only when no recycled view
 * is offered, then calls bindView with the row position. items is the list currently shown;
 * allItems and lock are package-visible so ItemFilter can keep the unfiltered snapshot and replace
 * items with its results.
 */
package com.raldeza.textlwp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter
        extends BaseAdapter
        implements Filterable {
    /**
     * List backing the rows; it may be null, in which case getCount reports 0.
     */
    List items;
    final Object lock = new Object();
    ArrayList allItems;
    private ItemFilter itemFilter;
    private LayoutInflater inflater;
    private boolean dataChanged = true;
    private View recycledView = null;
    private int layoutResource;
    private int dropDownLayoutResource;

    private Context context;

    public ItemListAdapter(int layoutResource, List items, Context context) {
        super();
        this.context = context;
        this.inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The same layout serves the drop-down rows.
        this.dropDownLayoutResource = layoutResource;
        this.layoutResource = layoutResource;
        this.items = items;
    }

    private View getItemView(int position, View convertView, ViewGroup parent,
            int layoutResource) {
        if (convertView == null) {
            this.recycledView =
                    this.inflater.inflate(layoutResource, parent, false);
        } else {
            this.recycledView = convertView;
        }
        bindView(this.recycledView, position);

        return this.recycledView;
    }

    protected abstract String getSearchText(Object item);

    protected abstract void bindView(View cellView, int position);

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent,
                dropDownLayoutResource);
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused afterwards.
        if (itemFilter == null) {
            itemFilter = new ItemFilter(this);
        }
        return itemFilter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Positions serve as ids, so an item's id changes when filtering moves it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, layoutResource);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
    }
}
