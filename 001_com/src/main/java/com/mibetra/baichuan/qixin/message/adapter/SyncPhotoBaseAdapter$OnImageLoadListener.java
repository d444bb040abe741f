package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;

/**
 * Finds the row by its ImageObjectVO tag and updates the child image view. If the row now shows
 * another item, no view matches and the result is dropped.
 */
public class SyncPhotoBaseAdapter$OnImageLoadListener
    implements SyncPhotoLoader$OnImageLoadListener
{

    public void setListView(AbsListView listview)
    {
        listView = listview;
    }

    @Override
    public void onLoadSucceeded(ImageObjectVO imageobjectvo, Drawable drawable)
    {
        // findViewWithTag compares tags with equals, so ImageObjectVO equality decides the match.
        // listView must be set first.
        View view = listView.findViewWithTag(imageobjectvo);
        // A null drawable leaves the current image in place.
        if(view != null && drawable != null)
        {
            ImageView imageView = (ImageView)view.findViewById(viewId);
            if(imageView != null)
            {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void onLoadFailed(ImageObjectVO imageobjectvo)
    {
        View view = listView.findViewWithTag(imageobjectvo);
        if(view != null)
        {
            ImageView imageView = (ImageView)view.findViewById(viewId);
            if(imageView != null)
            {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                // Failure restores the centered placeholder, matching bindImage.
                imageView.setImageResource(placeholderResId);
            }
        }
    }

    int placeholderResId;
    int viewId;
    AbsListView listView;

    /**
     * This constructor leaves listView null. bindImage sets it through setListView before any
     * load.
     */
    public SyncPhotoBaseAdapter$OnImageLoadListener(int i, int j)
    {
        placeholderResId = i;
        viewId = j;
    }

    public SyncPhotoBaseAdapter$OnImageLoadListener(AbsListView abslistview, int i, int j)
    {
        listView = abslistview;
        placeholderResId = i;
        viewId = j;
    }
}
