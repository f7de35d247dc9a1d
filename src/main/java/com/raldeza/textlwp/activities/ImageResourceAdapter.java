/*
 * Spinner adapter that shows one image for each entry of a drawable resource id array, reusing
 * recycled ImageViews so that each row only swaps its image.
 */
package com.raldeza.textlwp.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.raldeza.textlwp.DrawableResources;

final class ImageResourceAdapter extends BaseAdapter
    implements SpinnerAdapter
{

    public ImageResourceAdapter(int resourceIds[], Context context)
    {
        this.resourceIds = resourceIds;
        this.context = context;
    }

    public final int getCount()
    {
        return resourceIds.length;
    }

    public final Object getItem(int position)
    {
        // Returns the position itself, boxed, not the resource id, so a caller that wants the
        // drawable must index the array itself.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        ImageView imageView;
        // A new ImageView gets its scale type and item background once; a recycled view keeps both
        // and only has its image replaced below.
        if (view == null)
        {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundResource(DrawableResources.itembg);
            view = imageView;
        } else
        {
            imageView = (ImageView)view;
        }
        imageView.setImageResource(resourceIds[position]);
        return view;
    }

    private final Context context;
    private final int resourceIds[];
}
