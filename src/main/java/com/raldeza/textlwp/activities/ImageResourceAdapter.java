package com.raldeza.textlwp.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.raldeza.textlwp.DrawableResources;

/**
 * A spinner adapter that shows one image per drawable resource id. Items and ids are just their
 * positions.
 */
final class ImageResourceAdapter extends BaseAdapter
    implements SpinnerAdapter
{

    public ImageResourceAdapter(int ai[], Context context1)
    {
        resourceIds = ai;
        context = context1;
    }

    public final int getCount()
    {
        return resourceIds.length;
    }

    /**
     * The item is the position, not the resource id, so callers must look up resourceIds
     * themselves.
     */
    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageView imageview;
        // Reused views are assumed to be ImageViews made here, so the background and scale type
        // are set only once.
        if (view == null)
        {
            imageview = new ImageView(context);
            imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
            imageview.setBackgroundResource(DrawableResources.itembg);
            view = imageview;
        } else
        {
            imageview = (ImageView)view;
        }
        imageview.setImageResource(resourceIds[i]);
        return view;
    }

    private final Context context;
    private final int resourceIds[];
}
