/*
 * Base adapter for lists whose rows show thumbnails loaded asynchronously by SyncPhotoLoader. A
 * row binds through setImage, which tags the ImageView with its ImageObjectVO. bindImage then
 * shows a cached drawable at once, or a placeholder while a load is started. When a load finishes,
 * the nested OnImageLoadListener finds the row again by calling findViewWithTag with that same
 * ImageObjectVO. ScrollListener turns scroll-state changes into loadVisibleImages calls, which
 * pass the visible position range to the loader.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;

import java.util.List;

/**
 * 异步加载缩略图的适配器基类
 *
 */
public abstract class SyncPhotoBaseAdapter extends BaseAdapter
{

    protected LayoutInflater inflater;
    public List items;
    protected Context context;

    protected SyncPhotoLoader photoLoader;
    protected int placeholderResId = R.drawable.photo_placeholder;
    protected int imageViewId = R.id.thumbnail;

    protected AbsListView listView;
    /**
     * This first instance has no list view; the constructor replaces it with one built from the
     * list view.
     */
    private OnImageLoadListener imageLoadListener = new OnImageLoadListener(placeholderResId, imageViewId);
    private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

    public SyncPhotoBaseAdapter(Context context, AbsListView listView, final List items) {
        this(context, listView, items, R.drawable.photo_placeholder, R.id.thumbnail);
    }

    public SyncPhotoBaseAdapter(Context context, AbsListView listView, final List items, int placeholderResId, int viewId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listView = listView;
        this.placeholderResId = placeholderResId;
        this.imageViewId = viewId;
        imageLoadListener = new OnImageLoadListener(this.listView, this.placeholderResId, viewId);
        photoLoader = new SyncPhotoLoader();
    }

    public void stopLoading() {
        photoLoader.clearCache();
    }

    public void setItems(List items) {
        this.items = items;
        photoLoader.enableLoading();
    }

    public void loadVisibleImages() {
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        // Clamps to the last real index. Example: with 5 items and a reported last position of 6,
        // last becomes 4. With no items, last becomes -1.
        if (last >= this.getCount()) {
            last = this.getCount() - 1;
        }

        photoLoader.setPositionRange(first, last);
        photoLoader.wakeWaiters();
    }

    @Override
    public int getCount()
    {
        return (items == null) ? 0 : items.size();
    }

    public Object getItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return (items == null) ? null : items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public void setImage(ImageObjectVO vo, final ImageView convertView, String filePath) {
        // The tag must be this same vo object for the load callback to find the view later;
        // bindImage on its own sets no tag.
        convertView.setTag(vo);
        bindImage(vo, convertView, filePath, imageLoadListener);
    }

    public void bindImage(ImageObjectVO vo, final ImageView view, String filePath, OnImageLoadListener listener) {

        // Points the listener at this adapter's list view on every bind, so a listener shared
        // between adapters follows whichever adapter bound last.
        listener.setListView(this.listView);
        if (filePath == null) {
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(listener.placeholderResId);
        } else {
            // A cached drawable is shown immediately with CENTER_CROP. Placeholders use CENTER,
            // which keeps the placeholder at its own size.
            Drawable drawable = photoLoader.getDrawable(filePath);
            if (drawable != null) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageDrawable(drawable);
            } else {
                view.setScaleType(ImageView.ScaleType.CENTER);
                view.setImageResource(listener.placeholderResId);
                // vo identifies the request; the listener receives it back and uses it as the tag
                // to look up.
                photoLoader.load(vo, filePath, listener);
            }
        }
    }

    public static class OnImageLoadListener
        implements SyncPhotoLoader.OnImageLoadListener
    {

        public void setListView(AbsListView listview)
        {
            listView = listview;
        }

        @Override
        public void onLoadSucceeded(ImageObjectVO imageobjectvo, Drawable drawable)
        {
            // findViewWithTag searches the list's current views, so a row that has scrolled away
            // or been tagged for another item is not found and the result is discarded. A null
            // drawable also leaves the placeholder in place.
            View view = listView.findViewWithTag(imageobjectvo);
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
                    // Restores the placeholder with CENTER scaling, the same way bindImage shows
                    // it.
                    imageView.setImageResource(placeholderResId);
                }
            }
        }

        int placeholderResId;
        int viewId;
        AbsListView listView;

        /**
         * This form leaves listView null, so setListView must run before any callback arrives;
         * bindImage does that.
         */
        public OnImageLoadListener(int i, int j)
        {
            placeholderResId = i;
            viewId = j;
        }

        public OnImageLoadListener(AbsListView abslistview, int i, int j)
        {
            listView = abslistview;
            placeholderResId = i;
            viewId = j;
        }
    }

    static class ScrollListener implements AbsListView.OnScrollListener
    {

        final SyncPhotoBaseAdapter adapter;

        ScrollListener(SyncPhotoBaseAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                // Every scroll state refreshes the visible range; the idle state also asks the
                // runtime for a garbage collection.
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                    adapter.loadVisibleImages();
                    Runtime.getRuntime().gc();
                    break;
                }
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                    adapter.loadVisibleImages();
                    break;
                }
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                    adapter.loadVisibleImages();
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }
}
