/*
 * Adapter for the image grid, built on SyncPhotoBaseAdapter. It shows each image in the activity's
 * mImageList plus a trailing add cell, and applies the cell height that the grid's layout listener
 * passes to setItemHeight.
 */
package com.mibetra.baichuan.notice;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;

import java.util.List;

public class BCBaseFsSendActivity$GridViewAdapter extends SyncPhotoBaseAdapter
{
  /**
   * Cell height from the last setItemHeight call; it stays 0 until the first call.
   */
  private int itemHeight;
  /**
   * Created on the first setItemHeight call with that height, then reused for any cell whose
   * height differs from itemHeight.
   */
  private LinearLayout.LayoutParams layoutParams;
  final BCBaseFsSendActivity activity;

  public BCBaseFsSendActivity$GridViewAdapter(BCBaseFsSendActivity activity, Context context, AbsListView listView, List list)
  {
    super(context, listView, list, R.drawable.photo_placeholder, R.id.pic_item_image);
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    int i;
    if (this.activity.mImageList == null)
      i = 0;
    else
      i = this.activity.mImageList.size();
    // one extra cell for adding a picture unless the grid is full
    int j;
    // Ten images fill the grid and leave no add cell, and an empty list shows no cells. For
    // example, 3 images give 4 cells, the last one being the add cell.
    if (i == 10)
      j = i;
    else if (i == 0)
      j = 0;
    else
      j = i + 1;
    return j;
  }

  @Override
  public Object getItem(int position)
  {
    // Positions at or past the image count, such as the add cell, return null, which getView draws
    // as the add icon.
    return position >= (this.activity.mImageList == null ? 0 : this.activity.mImageList.size()) ? null : super.getItem(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = View.inflate(this.activity, R.layout.pic_item_layout, null);
    ImageView imageView = (ImageView)convertView.findViewById(R.id.pic_item_image);
    // A new or recycled view gets the shared params only when its height differs from itemHeight
    // and those params already exist.
    if ((imageView.getLayoutParams() != null) && (imageView.getLayoutParams().height != this.itemHeight) && (this.layoutParams != null))
      imageView.setLayoutParams(this.layoutParams);
    Log.e("basefsactivity", "getView");
    ImageObjectVO imageObject = (ImageObjectVO)getItem(position);
    if (imageObject != null)
    {
      String data = imageObject.data;
      setImage(imageObject, imageView, data);
    }
    else
    {
      imageView.setImageResource(R.drawable.pic_add);
    }
    return convertView;
  }

  public void setItemHeight(int height)
  {
    // Only a changed height refreshes the grid, so repeated layout callbacks with the same width
    // do not redraw it.
    if (this.itemHeight != height)
    {
      this.itemHeight = height;
      if (this.layoutParams == null)
        this.layoutParams = new LinearLayout.LayoutParams(-1, height);
      notifyDataSetChanged();
    }
  }
}
