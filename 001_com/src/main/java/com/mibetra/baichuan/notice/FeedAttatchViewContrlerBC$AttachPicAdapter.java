package com.mibetra.baichuan.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.adapter.SyncGridViewLoader;
import com.mibetra.baichuan.adapter.SyncImageLoader$DownLoadMessage;
import com.mibetra.baichuan.photo.MultiImageLookActivity;
import com.mibetra.baichuan.qixin.beans.AttachInfo;

import java.util.List;

/**
 * Grid adapter that displays picItems (at most nine) while keeping allPics for the full-screen
 * viewer.
 */
class FeedAttatchViewContrlerBC$AttachPicAdapter extends SyncBaseAdapter
{

	final FeedAttatchViewContrlerBC owner;
	List<AttachInfo> allPics;
	List<AttachInfo> picItems;
	 Context context2;

	// lets the click listeners reach the private startImageActivity
	static void launchImageActivity(FeedAttatchViewContrlerBC$AttachPicAdapter adapter, String pathList, String index)
	{
		adapter.startImageActivity(pathList, index);
	}

	public FeedAttatchViewContrlerBC$AttachPicAdapter(FeedAttatchViewContrlerBC bc, Context context,
			AbsListView gridView, List<AttachInfo> picList, List<AttachInfo> allPicList)
	{
		super(context, gridView, picList, 2130837746, 2131165199);
		owner = bc;
		allPics = allPicList;
		picItems = picList;
		context2 = context;
		imageLoader = new SyncGridViewLoader();
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		// RGB_565 takes two bytes per pixel and has no alpha channel. A sample size of 1 decodes
		// thumbnails at full size.
		bitmapOptions.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
		bitmapOptions.inSampleSize = 1;
		imageLoadListener.setDecodeOptions(bitmapOptions);
		imageLoadListener.enabled = true;
		imageLoadListener.setMaxRetries(3);
		setUseImageView(true);
	}

	@Override
	public int getCount()
	{
		// A null list shows an empty grid.
		return picItems == null ? 0 : picItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return picItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return (long) position;
	}

	private void startImageActivity(String pathList, String index)
	{
		Intent intent = new Intent(context, com.mibetra.baichuan.photo.MultiImageLookActivity.class);
		intent.putExtra(MultiImageLookActivity.picPathList, pathList);
		intent.putExtra(MultiImageLookActivity.currentIndex, index);
		context2.startActivity(intent);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ImageView imageView2 = null;
		// The ImageView is stored as the row's tag so recycled rows skip findViewById. The image's
		// own tag is set separately below.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context2).inflate(2130903285, null);
			imageView2 = (ImageView) convertView.findViewById(2131165968);
			convertView.setTag(imageView2);
		}
		else
		{
			imageView2 = (ImageView) convertView.getTag();
		}
		AttachInfo itemData = (AttachInfo) picItems.get(position);
		String url = ((AttachInfo) (itemData)).ThumbnailPath;
		// The key is the thumbnail path plus "-tag", e.g. "x.jpg" gives "x.jpg-tag". It is set as
		// the image's tag before displayImage.
		String imageKey = (new StringBuilder()).append(itemData.ThumbnailPath).append("-tag").toString();
		SyncImageLoader$DownLoadMessage downLoadMessage = new SyncImageLoader$DownLoadMessage(
				url, position, imageKey);
		imageView2.setTag(imageKey);
		displayImage(imageView2, imageLoadListener, downLoadMessage);
		imageView2.setOnClickListener(new FeedAttatchViewContrlerBC$AttachPicAdapter$1(this, position));
		imageView2.setOnClickListener(new FeedAttatchViewContrlerBC$AttachPicAdapter$2(this, position));
		return convertView;
	}
}
