/*
 * Adapter for a horizontal strip of attachment thumbnails. Each getView reuses a holder, tags the
 * thumbnail with its ThumbnailPath plus a class-wide suffix, and asks MsgDataController to
 * download the thumbnail. The download callback posts a runnable to the view. The runnable decodes
 * the returned file and looks the view up again by tag in the inherited listView before setting
 * the bitmap, so a recycled view now showing another item is left alone.
 */
package com.mibetra.baichuan.notice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.photo.PhotoPoolGridViewAdpter;
import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

import java.io.File;

public class HorizontalScrollViewAdapter extends SyncBaseAdapter
{


    private LinearLayout.LayoutParams layoutParams;
	
    private int itemHeight;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		PhotoPoolGridViewAdpter.Holder holder = null;
		if (convertView == null)
		{
			holder = new PhotoPoolGridViewAdpter.Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_scroll_view_item_layout, null);
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumbIcon);
			convertView.setTag(holder);
		}
		else
				holder = (PhotoPoolGridViewAdpter.Holder) convertView.getTag();
		// The thumb is resized only when layoutParams has been set and its current height differs
		// from itemHeight.
		if (holder.thumb.getLayoutParams().height != itemHeight && layoutParams != null)
			holder.thumb.setLayoutParams(layoutParams);
		
		final AttachInfo item = (AttachInfo) getItem(position);
		
		// Example: path x.jpg gives the key x.jpg-HorizontalScrollViewAdapter.
		String key = item.ThumbnailPath + "-" + keySuffix;
		SyncImageLoader.DownLoadMessage downLoadMessage = new SyncImageLoader.DownLoadMessage(
				item.ThumbnailPath, position, key);
		
		holder.thumb.setTag(key);
		final ImageView tempView = holder.thumb;
		
		// The bitmap arrives through the listener below, not through displayImage.
		MsgDataController.getInstance(context).downloadNotice(item.ThumbnailPath,
				new ThumbnailDownloadListener(this, tempView, key));
		
		return convertView;
	}

	private static String keySuffix = "HorizontalScrollViewAdapter";

	protected HorizontalScrollViewAdapter()
	{
		// Protected, so instances come from subclasses; all three base arguments are null here.
		super(null, null, null);
	}

	static class ThumbnailDownloadListener implements ITaskListener
	{
		final HorizontalScrollViewAdapter adapter;
		final ImageView view;
		final String tag;

		ThumbnailDownloadListener(HorizontalScrollViewAdapter horizontalscrollviewadapter, ImageView imageview,
				String s)
		{
			super();
			adapter = horizontalscrollviewadapter;
			view = imageview;
			tag = s;
		}

		@Override
		public void onTaskStart(Object result)
		{
			// Posting moves the decoding and view update onto the view's UI thread.
			view.post(new ApplyThumbnailRunnable(this, result));
		}

		@Override
		public void onTaskProgress(Object obj, int i, int j)
		{

		}

		@Override
		public void onTaskComplete(Object obj)
		{

		}

		static class ApplyThumbnailRunnable implements Runnable
		{
			final ThumbnailDownloadListener parent;
			final Object result;

			ApplyThumbnailRunnable(ThumbnailDownloadListener listener, Object obj)
			{
				super();
				this.parent = listener;
				this.result = obj;
			}

			@Override
			public void run()
			{
				// The result is read as a file path; null, a missing file or an undecodable image
				// leave the view unchanged.
				if (result != null)
				{
					String filePath = result.toString();
					File file = new File(filePath);
					if (file.exists())
					{
						Bitmap bitMap = BitmapFactory.decodeFile(file.getAbsolutePath());
						if (bitMap != null)
						{
							// The view is looked up by tag instead of using the captured one. If
							// that view was rebound to another item, its tag changed and no view
							// matches.
							ImageView imageView = (ImageView) parent.adapter.listView.findViewWithTag(parent.tag);
							if (imageView != null)
								imageView.setImageBitmap(bitMap);
						}
					}
				}
			}
		}
	}
}
