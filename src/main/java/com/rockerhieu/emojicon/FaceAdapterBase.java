/*
 * ArrayAdapter base that stores the cell height subclasses apply when they inflate new grid cells.
 * setItemHeight only records the value and does not refresh cells already built.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.widget.ArrayAdapter;

public class FaceAdapterBase<T> extends ArrayAdapter<T> {
    int mItemHeight;


    public FaceAdapterBase(Context context, int resource, T[] data) {
        super(context, resource, data);
    }

    public void setItemHeight(int h) {
        mItemHeight = h;
    }

    public int getItemHeight(){
        return mItemHeight;
    }



}
