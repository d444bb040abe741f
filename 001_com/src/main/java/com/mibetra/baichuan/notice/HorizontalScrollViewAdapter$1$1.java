package com.mibetra.baichuan.notice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

class HorizontalScrollViewAdapter$1$1 implements Runnable
{
	final HorizontalScrollViewAdapter$1 parent;
	final Object result;

	HorizontalScrollViewAdapter$1$1(HorizontalScrollViewAdapter$1 listener, Object obj)
	{
		super();
		this.parent = listener;
		this.result = obj;
	}

	@Override
	public void run()
	{
		// The view is looked up again by tag instead of using the captured one. If the row was
		// rebound to another item, its tag changed and the bitmap is dropped. A missing file or
		// undecodable data leaves the view unchanged.
		if (result != null)
		{
			String filePath = result.toString();
			File file = new File(filePath);
			if (file.exists())
			{
				Bitmap bitMap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitMap != null)
				{
					ImageView imageView = (ImageView) parent.adapter.listView.findViewWithTag(parent.tag);
					if (imageView != null)
						imageView.setImageBitmap(bitMap);
				}
			}
		}
	}
}
