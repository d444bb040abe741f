/*
 * Base for list adapters that show per-row images through a SyncImageLoader, loading them only
 * while the list is at rest. It takes over the list's scroll listener: touch scrolling and
 * flinging disable loading, and going idle loads the range of visible rows and resumes the loader.
 * displayImage shows a cached bitmap at once, or shows the default image while a load is queued.
 * When a load ends, the nested OnImageLoadListener finds the row by tag and sets either the result
 * or the default image.
 */
package com.mibetra.baichuan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mibetra.baichuan.R;

import java.util.List;

/**
 * ListView Adapter 基类，同步显示图片
 */
public abstract class SyncBaseAdapter extends BaseAdapter{
    protected LayoutInflater inflater;
    /**
     * Raw row data; null gives a count of 0.
     */
    protected List items;
    public AbsListView listView;
    protected SyncImageLoader imageLoader;
    public Context context;

    public SyncBaseAdapter(Context context,AbsListView listView, List items) {
        this(context, listView, items,
                R.drawable.ic_default_avatar,R.id.imagevie_avatar);
    }
    /**
     * The constructor overwrites these defaults, because field initializers run before the
     * constructor body.
     */
    protected int defaultImageRes = R.drawable.ic_default_avatar;
    protected int imageViewId = R.id.imagevie_avatar;

    //是否使用ImageView来显示图片
    protected boolean useImageView = false;
    /**
     * The decode options ask for RGB_565, which uses 2 bytes per pixel instead of 4, so a 100 by
     * 100 image takes 20,000 bytes instead of 40,000. The options go to the shared listener.
     */
    public SyncBaseAdapter(Context context,AbsListView listView, List items,int defaultImageRes,int imageViewId) {
        this.inflater = LayoutInflater.from(context);

        this.context = context;
        this.items = items;
        this.listView = listView;
        this.defaultImageRes = defaultImageRes;
        this.imageViewId = imageViewId;

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565; //默认为ARGB8888,最消耗内存，如果能接受可以使用这个配置
        imageLoadListener = new OnImageLoadListener(listView,defaultImageRes,imageViewId);
        imageLoadListener.setDecodeOptions(decodeOptions);
        imageLoader  = new SyncImageLoader();
        // onScrollListener is already set here because field initializers run before this body.
        // This call replaces any listener the list already had.
        this.listView.setOnScrollListener(onScrollListener);
    }

    /**
     * Pauses the loader, and loadVisibleImages resumes it.
     */
    public void cancelLoading() {
    	imageLoader.pause();
    }
    
    /**
     * Shared listener for rows that use the default image and view id; its null initializer runs
     * before the constructor, so the constructor's assignment stays in place.
     */
    protected OnImageLoadListener imageLoadListener = null;
    /**
     * Turns loading back on after a touch scroll or fling may have turned it off; it does not
     * notify the list itself.
     */
    public void setItems(List items) {
        this.items = items;
        imageLoader.enableLoading();
    }

    /**
     * Suppose the first visible row is 5, the last is 12 and the count is 10: end is clamped to 9
     * and the range is 4 to 9, starting one row before the first visible one.
     */
    public void loadVisibleImages() {
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        if(end >= getCount()){
            end = getCount() -1;
        }
        imageLoader.setRange(start-1, end);
        imageLoader.resumeLoading();
    }
    
    /**
     * Outside code should set its scroll callbacks here, because the list's own listener slot
     * belongs to this adapter.
     */
    public OnMyScrollListener scrollListener; 

    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (scrollListener != null) {
				scrollListener.onScroll(view, firstVisibleItem,
						visibleItemCount, totalItemCount);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(view, scrollState);
			}
			// Touch scrolling or flinging stops new loads; at idle the visible range is loaded and
			// a garbage collection is requested.
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				imageLoader.disableLoading();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

				loadVisibleImages();
				Runtime.getRuntime().gc();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				imageLoader.disableLoading();
				break;
			}

		}
	};

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The passed listener's useImageView picks the mode: true sets the ImageView's image and false
     * sets its background. The listener is first rebound to this adapter's list so that later
     * callbacks search the right list.
     */
    public void displayImage(ImageView view,
                                   OnImageLoadListener listLoadListner,
                                   SyncImageLoader.DownLoadMessage message) {
        listLoadListner.setListView(listView);
        // With no URL only the default image is shown and nothing is loaded.
        if (message.url == null) {
            if(listLoadListner.useImageView)
                view.setImageResource(listLoadListner.defaultImageRes);
            else{
                view.setBackgroundResource(listLoadListner.defaultImageRes);
            }
            return;
        }

        //如果已经缓存，从缓存中获取，否则开启显示默认图片
        Bitmap bitmap =  imageLoader.getCachedBitmap(message.url);
        if (bitmap != null) {
            if(listLoadListner.useImageView)
                view.setImageBitmap(bitmap);
            else
                view.setBackgroundDrawable(new BitmapDrawable(bitmap));
            // With the tag cleared, a later load callback that searches by tag does not match this
            // view.
            view.setTag(null);
        } else {
            if(listLoadListner.useImageView)
                view.setImageResource(listLoadListner.defaultImageRes);
            else
                view.setBackgroundResource(listLoadListner.defaultImageRes);
            // The view shows the default image until the listener gets the bitmap.
            imageLoader.loadImage(
            		message, listLoadListner);
        }
    }
    
    /**
     * Changes only the adapter's shared listener; listeners created elsewhere keep their own
     * setting.
     */
    public void setUseImageView(boolean value){
        useImageView = value;
        imageLoadListener.setUseImageView(useImageView);
    }

    /**
     * The first row gets the top background and every other row gets the center one.
     */
    public void setItemBackground(View v, int position){
        if(position == 0){
            v.setBackgroundResource(R.drawable.cell_list_top_bg);
        }else{
            v.setBackgroundResource(R.drawable.cell_list_center_bg);
            
        }
    }

    /**
     * Load callback that finds the target row by the loader's tag through findViewWithTag on the
     * list. It puts the bitmap or the default image into the ImageView with id imageViewId. Its
     * public fields let an adapter or a row tune each load.
     */
    public static class OnImageLoadListener implements SyncImageLoader.OnImageLoadListener {
        public AbsListView listView;
        public boolean useImageView = false;
        public int defaultImageRes;
        public int imageViewId;

        //以下属性用户可以自由改变
        public boolean enabled = true;
        public boolean cacheEnabled = true;
        public int maxRetries = 4;
        public String key = null;

        public int priority = 1;
        /**
         * -1 keeps the bitmap's own density, and any other value is applied before display.
         */
        public int density = -1;

        protected BitmapFactory.Options decodeOptions=new BitmapFactory.Options();

        /**
         * This form leaves listView null, so setListView, which displayImage calls, must run
         * before a callback arrives.
         */
        public OnImageLoadListener(
        		int defaultImageRes,
        		int imageViewId) {
        	this.defaultImageRes = defaultImageRes;
        	this.imageViewId = imageViewId;
        }

        public OnImageLoadListener(
        		AbsListView listView,
        		int defaultImageRes,
        		int imageViewId) {
        	this.listView = listView;
        	this.defaultImageRes = defaultImageRes;
        	this.imageViewId = imageViewId;
        }


        public void setUseImageView(boolean useImageView) {
            this.useImageView = useImageView;
        }


        public void setListView(AbsListView listView) {
            this.listView = listView;
        }

        @Override
        public void onLoadFailed(Object tag){
            // If no view in the list carries the tag any more, nothing changes.
            View view = listView.findViewWithTag(tag);
            if(view != null){
                ImageView iv = (ImageView)(view.findViewById(imageViewId));
                if(iv != null){
                    if(useImageView)
                        iv.setImageResource(defaultImageRes);
                    else
                        iv.setBackgroundResource(defaultImageRes);
                    iv.setTag(null);      //加载失败，清除TAG缓存的URL
                }
            }
        }

        @Override
        public boolean needsTransform() {
            return enabled;
        }

        @Override
        public void onImageLoaded(Object tag, Bitmap bitmap) {
            View view = listView.findViewWithTag(tag);
            ImageView iv = null;
            // The tagged view may be the ImageView itself or a row that contains it.
            if(view != null && bitmap != null){
                if(view instanceof ImageView){
                    iv = (ImageView)view;
                }else{
                    iv = (ImageView)(view.findViewById(imageViewId));
                }

                if(bitmap != null && iv != null) {
                    if(density != -1){
                        bitmap.setDensity(density);
                    }
                	// Only ImageView mode clears the tag here; background mode leaves it set.
                	if(useImageView){
                        iv.setImageBitmap(bitmap);
                        iv.setTag(null);
                    }
                	else {
                        iv.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }
                 }
            }
        }

        /**
         * 可以同过设置inPreferredConfig = RGB565减少内存占用
         */
        @Override
        public BitmapFactory.Options getDecodeOptions() {
            return decodeOptions;
        }

        public void setDecodeOptions(BitmapFactory.Options decodeOptions) {
            this.decodeOptions = decodeOptions;
        }

        public void setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        /**
         * 获取此次下载是否允许写入到本地Cache
         */
        @Override
        public boolean shouldCache() {
            return cacheEnabled;
        }

        public void setCacheEnabled(boolean value){
            cacheEnabled = value;
        }



        /**
         * The loader gets the priority field through getType.
         */
        @Override
        public int getType() {
            return priority;
        }
    }
}
